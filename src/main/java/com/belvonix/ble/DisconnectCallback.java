/*
 * Callback receiving a disconnected device together with a BleValue.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DisconnectCallback {
    void onDeviceDisconnected(BluetoothDevice device, BleValue value);
}
