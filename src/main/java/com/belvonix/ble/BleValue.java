package com.belvonix.ble;

/**
 * Bytes a device sent (a notification or a read value).
 */
public class BleValue {
    public final byte[] value;

    public BleValue(byte[] value) {
        this.value = value;
    }

    public int size() {
        return value == null ? 0 : value.length;
    }
}
