package com.belvonix.ble;

/**
 * What a ScanHelper reports to (the BLE manager, BleImpl).
 */
public interface ScanHelperListener {
}
