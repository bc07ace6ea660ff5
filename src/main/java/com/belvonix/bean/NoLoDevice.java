package com.belvonix.bean;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

/**
 * A ring or controller found by the scan: the Bluetooth device with its name and address.
 */
public class NoLoDevice {
    private final BluetoothDevice bluetoothDevice;

    public NoLoDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    @SuppressLint("MissingPermission")
    public String getName() {
        return bluetoothDevice.getName();
    }

    public String getAddress() {
        return bluetoothDevice.getAddress();
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    @Override
    public String toString() {
        return getName() + "(" + getAddress() + ")";
    }
}
