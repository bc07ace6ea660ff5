package com.belvonix.core.sdk.listener;

/**
 * Raw notification packets as the device sent them.
 */
public interface DeviceRawDataListener {
    void onReceiveRaw(byte[] data);
}
