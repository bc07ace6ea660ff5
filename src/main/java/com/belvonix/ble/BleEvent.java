/*
 * Stores the extended-advertising fields of a scan report on top of the device, record, RSSI and
 * timestamp kept by the base result. The four-argument constructor is for reports that lack these
 * fields. It fills them with fixed values and the ScanResult "not present" constants, so every
 * result exposes the same fields.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

/**
 * A scan result with the advertising details extended advertising reports (event type, PHYs,
 * set id, TX power, periodic interval).
 */
public class BleEvent extends BleResult {
    public final int eventType;
    public final int primaryPhy;
    public final int secondaryPhy;
    public final int advertisingSid;
    public final int txPower;
    public final int periodicAdvertisingInterval;

    public BleEvent(BluetoothDevice device, ScanRecordParser.Record record, int rssi, long timestampNanos) {
        // The secondary PHY, advertising set id, TX power and periodic interval are set to the
        // ScanResult markers for unused or absent values. The event type and primary PHY get fixed
        // numbers.
        this(device, 0x11, 1, ScanResult.PHY_UNUSED, ScanResult.SID_NOT_PRESENT, ScanResult.TX_POWER_NOT_PRESENT,
                rssi, ScanResult.PERIODIC_INTERVAL_NOT_PRESENT, record, timestampNanos);
    }

    public BleEvent(BluetoothDevice device, int eventType, int primaryPhy, int secondaryPhy, int advertisingSid,
                    int txPower, int rssi, int periodicAdvertisingInterval, ScanRecordParser.Record record,
                    long timestampNanos) {
        // The device, record, RSSI and timestamp are kept by the base result.
        super(device, record, rssi, timestampNanos);
        this.eventType = eventType;
        this.primaryPhy = primaryPhy;
        this.secondaryPhy = secondaryPhy;
        this.advertisingSid = advertisingSid;
        this.txPower = txPower;
        this.periodicAdvertisingInterval = periodicAdvertisingInterval;
    }
}
