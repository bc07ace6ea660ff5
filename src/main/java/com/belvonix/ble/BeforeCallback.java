/*
 * Callback that BleRequest.notifyBefore runs, at most once per request, with the device.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface BeforeCallback {
    void onDeviceEvent(BluetoothDevice device);
}
