package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;

/**
 * Runs after a request finished, whether it succeeded or failed.
 */
public interface AfterCallback {
    void onAfter(BluetoothDevice device);
}
