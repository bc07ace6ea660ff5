package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;

/**
 * 通用的事件回调
 */
@FunctionalInterface
public interface DeviceEventCallback {
    /**
     * 通用的事件回调
     *
     * @param device 蓝牙设备
     * @param type   具体事件
     * @param value  对应事件的值
     */
    void onDeviceEvent(BluetoothDevice device, int type, int value);
}
