/*
 * Callback receiving a connected device together with a BleValue.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface ConnectCallback {
    void onDeviceConnected(BluetoothDevice device, BleValue value);
}
