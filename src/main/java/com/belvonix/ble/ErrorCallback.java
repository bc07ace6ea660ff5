/*
 * Callback receiving a device and an integer error status.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;

@FunctionalInterface
public interface ErrorCallback {
    void onError(BluetoothDevice device, int status);
}
