/*
 * Stand-in for JieLi's OTA device-status registry (vendor AAR, not served by Maven Central).
 * Remembers which connected devices are ready for OTA. The vendor's device handshake is not
 * rebuilt: a device counts as authorised once the OTA manager is told it connected.
 */
package com.jieli.jl_bt_ota.tool;

import android.bluetooth.BluetoothDevice;

import java.util.HashSet;
import java.util.Set;

public class DeviceStatusManager {
    private static final DeviceStatusManager INSTANCE = new DeviceStatusManager();

    private final Set<String> authorised = new HashSet<>();

    public static DeviceStatusManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isAuthBtDevice(BluetoothDevice device) {
        return device != null && authorised.contains(device.getAddress());
    }

    public synchronized void setAuthBtDevice(BluetoothDevice device, boolean auth) {
        if (device == null) return;
        if (auth) authorised.add(device.getAddress());
        else authorised.remove(device.getAddress());
    }
}
