/*
 * Records the application context and loads the native bridge when it is built. It then receives
 * parsed controller and device-info data through two callback objects handed to the transfer. Each
 * callback first replaces the stored snapshot and then tells its listener, so the getters return
 * the latest value even when no listener is set.
 */
package com.belvonix.ble;

import android.content.Context;

import com.belvonix.bean.ErrorStatusCallback;
import com.belvonix.bean.NControllerData;
import com.belvonix.bean.NDeviceInfoData;
import com.belvonix.core.sdk.listener.DeviceVersionListener;
import com.belvonix.core.sdk.listener.N3DoFDataListener;
import com.belvonix.sdk.resolv.CustomTransfer;

/**
 * Base of the BLE manager: holds the native transfer and what it parsed from the device (the
 * latest controller data and version info), and passes them to the registered listeners.
 */
public abstract class BleBaseManager {

    public final Context context;
    public CustomTransfer transfer;
    public boolean soInitialized;
    public int scanState;
    /**
     * Minus one means no connection change has been recorded yet.
     */
    public int connectStatus = -1;

    public N3DoFDataListener n3DoFDataListener;
    public DeviceVersionListener deviceVersionListener;
    public ErrorStatusCallback errorStatusCallback;

    /**
     * Volatile, because the callbacks replace the whole object from the transfer's thread while
     * the getters may read it from another thread.
     */
    private volatile NControllerData controllerData = new NControllerData();
    private volatile NDeviceInfoData versionInfo = new NDeviceInfoData();

    public final CustomTransfer.NControllerRefreshData leftHandleCallback = new CustomTransfer.NControllerRefreshData() {
        @Override
        public void refreshNControllerData(NControllerData data) {
            controllerData = data;
            // The listener is copied to a local, so that clearing it between the null check and
            // the call cannot cause a null call.
            N3DoFDataListener listener = n3DoFDataListener;
            if (listener != null) {
                listener.on3DoFData(data);
            }
        }

        // The numeric callback is ignored.
        @Override
        public void onCallback(int i) {
        }
    };

    public final CustomTransfer.NDeviceInfoRefreshData deviceInfoCallback = new CustomTransfer.NDeviceInfoRefreshData() {
        @Override
        public void refreshNDeviceInfoData(NDeviceInfoData deviceInfoData) {
            versionInfo = deviceInfoData;
            DeviceVersionListener listener = deviceVersionListener;
            if (listener != null) {
                listener.onDeviceVersion(deviceInfoData);
            }
        }

        @Override
        public void onCallback(int i) {
        }
    };

    public BleBaseManager(Context context) {
        this.context = context;
        AppContext.context = context.getApplicationContext();
        // Runs in the constructor, so subclasses can count on the native bridge being loaded
        // before they set up the transfer.
        NativeBridge.load();
    }

    public NControllerData getControllerData() {
        return controllerData;
    }

    public NDeviceInfoData getVersionInfo() {
        return versionInfo;
    }

    public abstract void onRelease();
}
