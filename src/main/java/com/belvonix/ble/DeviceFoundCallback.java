/*
 * Single-method callback that receives each found BluetoothDevice.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface DeviceFoundCallback {
    void onDeviceFound(BluetoothDevice result);

}
