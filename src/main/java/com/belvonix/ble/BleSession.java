/*
 * Wraps one BluetoothGatt connection together with the characteristic that outgoing commands are
 * sent to. write only succeeds once writeCharacteristic has been set, and config carries the ATT
 * MTU for this connection.
 */
package com.belvonix.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;

/**
 * One GATT connection and the characteristic commands are written to.
 */
public class BleSession {
    public static class SessionConfig {
        /** ATT MTU; payloads are mtu - 3 bytes. */
        public int mtu = 23;
    }

    public final SessionConfig config = new SessionConfig();
    public final BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;

    public BleSession(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    public boolean write(byte[] data) {
        // The field is read once into a local, so the null check and the write both use the same
        // characteristic.
        BluetoothGattCharacteristic c = writeCharacteristic;
        if (c == null || data == null) return false;
        // From API 33 the value is passed with the call and a status code comes back, where 0
        // means success. Older versions store the value on the characteristic first and return a
        // boolean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return gatt.writeCharacteristic(c, data, c.getWriteType()) == 0;
        }
        c.setValue(data);
        return gatt.writeCharacteristic(c);
    }
}
