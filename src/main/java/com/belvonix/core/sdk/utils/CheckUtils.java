/*
 * Reports whether the Bluetooth adapter and the GPS location provider are switched on. Each check
 * answers false when its system service or adapter can't be obtained.
 */
package com.belvonix.core.sdk.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the radios a scan needs are switched on.
 */
public class CheckUtils {
    public static boolean checkBleIsOpen(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled();
    }

    public static boolean checkGPSIsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; other location providers being on does not count.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
