package com.belvonix.ble;

import android.os.Build;
import android.os.Handler;

import java.util.List;

/**
 * Scanner facade: one instance per process, the one this Android version supports best
 * (extended advertising from O, BluetoothLeScanner from L, the legacy LE scan before).
 */
public abstract class BaseScanner {
    private static BaseScanner instance;

    public static synchronized BaseScanner getInstance() {
        if (instance == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) instance = new BleScanAdapter();
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) instance = new ModernScanner();
            else instance = new LegacyScanner();
        }
        return instance;
    }

    public abstract void startScan(List<ScanFilterSpec> filters, ScanParams params, BleCallbackAdapter scanCallbackAdapter, Handler handler);

    public abstract void stopScan(BleCallbackAdapter scanCallbackAdapter);
}
