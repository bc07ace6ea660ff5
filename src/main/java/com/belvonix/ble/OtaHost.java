package com.belvonix.ble;

/**
 * What runs firmware updates (the BLE manager, BleImpl).
 */
public interface OtaHost {
}
