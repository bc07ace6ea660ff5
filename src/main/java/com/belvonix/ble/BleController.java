package com.belvonix.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvonix.bean.NoLoDevice;
import com.belvonix.core.sdk.listener.ConnectStatusListener;

/**
 * The BLE manager's connection: tells the manager's connect listener (on the main thread) and the
 * native parser about every connection change.
 */
public class BleController extends BleConnectionImpl {

    /** The manager this connection reports to, set by BleImpl.initTransfer. */
    public static class Host {
        public BleImpl bleImpl;
    }

    public final Host mHost = new Host();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BleController(Context context, ConnectionHost owner) {
        super(context, owner);
    }

    @Override
    protected void onConnectionChanged(NoLoDevice target, int status) {
        BleImpl bleImpl = mHost.bleImpl;
        if (bleImpl == null) return;
        bleImpl.connectStatus = status;
        if (status == STATUS_CONNECTED || status == STATUS_DISCONNECTED) {
            bleImpl.setSoConnectedStatus(status == STATUS_CONNECTED ? 1 : 0);
        }
        mainHandler.post(() -> {
            ConnectStatusListener listener = bleImpl.connectListener;
            if (listener != null) listener.onConnectStatusChanged(target, status);
        });
    }
}
