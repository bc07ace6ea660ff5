/*
 * Receives each discovered Bluetooth device with its signal strength.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceFoundListener {
    void onDeviceFound(BluetoothDevice ble,int rssi);
}
