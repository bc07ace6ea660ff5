/*
 * Reacts to two system broadcasts by tearing down BleImpl's Bluetooth work. When the adapter turns
 * off, the scan is stopped and connectHelper's current GATT is disconnected. An ACL disconnect
 * only acts when it concerns the device BleImpl reports as connected.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvonix.bean.NoLoDevice;
import com.belvonix.core.sdk.utils.NoLoLog;

/**
 * Bluetooth switched off: the scan stops and the connection is dropped. The device's ACL link
 * going down drops the connection too.
 */
public class BluetoothStateReceiver extends BroadcastReceiver {
    private final BleImpl bleImpl;

    public BluetoothStateReceiver(BleImpl bleImpl) {
        this.bleImpl = bleImpl;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // ERROR is the default value, so an intent without the extra matches no branch and is
            // only logged.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            NoLoLog.d("BluetoothState", "adapter state " + state);
            if (state == BluetoothAdapter.STATE_OFF) {
                bleImpl.scanHelper.stopScan();
                bleImpl.connectHelper.disconnect(bleImpl.connectHelper.currentGatt);
            }
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            NoLoDevice connected = bleImpl.getConnectedDevice();
            // Link drops of other devices are ignored. Acting needs both a device in the broadcast
            // and a connected device, with equal addresses.
            if (device != null && connected != null && device.getAddress().equals(connected.getAddress())) {
                bleImpl.connectHelper.disconnect(connected);
            }
        }
    }
}
