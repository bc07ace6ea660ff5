package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;

/**
 * One advertisement seen by a scan: the device, its parsed scan record, signal and time.
 */
public class BleResult {
    public final BluetoothDevice device;
    public final ScanRecordParser.Record record;
    public final int rssi;
    public final long timestampNanos;

    public BleResult(BluetoothDevice device, ScanRecordParser.Record record, int rssi, long timestampNanos) {
        this.device = device;
        this.record = record;
        this.rssi = rssi;
        this.timestampNanos = timestampNanos;
    }
}
