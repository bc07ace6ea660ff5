/*
 * Callback that BleRequest.notifyFail runs with the device and status.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface FailCallback {
    void onFail(BluetoothDevice device, int status);
}
