package com.belvonix.ble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.belvonix.core.sdk.listener.OtaBlockListener;

import java.io.InputStream;

/**
 * Base of a firmware update over a connection. otaPreCheck, when set, runs before the update:
 * a nonzero code refuses it.
 */
public abstract class OtaHelper {

    public interface OtaPreCheck {
        Pair<Integer, String> getResult();
    }

    public final Context context;
    public final BleConnection connection;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public OtaBlockListener blockListener;
    public OtaPreCheck otaPreCheck;

    public OtaHelper(Context context, BleConnection connection) {
        this.context = context;
        this.connection = connection;
    }

    public abstract void startOta(InputStream stream, String fileName, OtaBlockListener listener);

    public abstract void startOta(byte[] firmware, OtaBlockListener listener);

    public abstract void cancel();

    public abstract void release();
}
