/*
 * Picks the device's data channel from the services that discovery found. discover skips the four
 * standard services, then takes the first service that has both a writable and a notifying
 * characteristic. It returns one profile whose OTA fields point at the same service and write
 * characteristic as the data fields.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

/**
 * The device's data channel as found by service discovery: the first service (other than the
 * standard GAP/GATT/device-information/battery ones) with a writable and a notifying
 * characteristic. Firmware updates go through the same service.
 */
public class GattProfile {
    public BluetoothGattService dataService;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattService otaService;
    public BluetoothGattCharacteristic otaCharacteristic;

    private static boolean isStandard(BluetoothGattService service) {
        // A 16-bit SIG UUID sits in the top 32 bits of the most significant half. For example,
        // 0000180A-0000-1000-8000-00805F9B34FB shifted right by 32 gives 0x180A.
        long shortUuid = service.getUuid().getMostSignificantBits() >>> 32;
        return shortUuid == 0x1800 || shortUuid == 0x1801 || shortUuid == 0x180A || shortUuid == 0x180F;
    }

    public static GattProfile discover(BluetoothGatt gatt) {
        for (BluetoothGattService service : gatt.getServices()) {
            // Services are tried in the order getServices returns them, so the first qualifying
            // one wins.
            if (isStandard(service)) continue;
            BluetoothGattCharacteristic write = null, notify = null;
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                int p = c.getProperties();
                // Within a service, the first characteristic with write or write-without-response
                // becomes the write one, and the first with notify becomes the notify one. One
                // characteristic can fill both roles.
                if (write == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) write = c;
                if (notify == null && (p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) notify = c;
            }
            if (write != null && notify != null) {
                GattProfile profile = new GattProfile();
                profile.dataService = profile.otaService = service;
                profile.writeCharacteristic = profile.otaCharacteristic = write;
                profile.notifyCharacteristic = notify;
                return profile;
            }
        }
        // Null when no non-standard service has both kinds of characteristic, so callers must
        // check before using the result.
        return null;
    }
}
