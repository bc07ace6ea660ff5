/*
 * Maps scan parameters onto Android ScanSettings and turns each platform ScanResult into a
 * BleEvent. The event's flag word packs the data status, legacy and connectable bits, and
 * ScanRecordParser parses the raw advertising bytes.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.HashMap;

public class BleScanAdapter extends ExtendedScanner {

    @Override
    public ScanSettings buildScanSettings(BluetoothAdapter adapter, ScanParams scanParams, boolean forceUsePreferredValues) {
        ScanSettings.Builder builder = new ScanSettings.Builder();
        if (forceUsePreferredValues || (adapter.isOffloadedScanBatchingSupported() && scanParams.useOffloadBatch)) {
            builder.setReportDelay(scanParams.reportDelayMs);
        }
        if (forceUsePreferredValues || scanParams.retryPending) {
            builder.setCallbackType(scanParams.callbackType)
                    .setMatchMode(scanParams.matchMode)
                    .setNumOfMatches(scanParams.numOfMatches);
        }

        builder.setScanMode(scanParams.scanMode)
                .setLegacy(scanParams.legacy)
                .setPhy(scanParams.phy);
        return builder.build();
    }

    @Override
    public BleEvent parseResult(ScanResult scanResult) {

        int eventType = 0;
        int dataStatus = scanResult.getDataStatus();
        // Bit 0 marks connectable, bit 4 marks legacy, and the data status starts at bit 5. For
        // example, a legacy connectable result with data status 1 gives 32 + 16 + 1 = 49.
        eventType |= (dataStatus << 5);
        if (scanResult.isLegacy()) {
            eventType |= 0x000010;
        }

        if (scanResult.isConnectable()) {
            eventType |= 0x000001;
        }
        // A result without a scan record passes null to the parser.
        byte[] scanRecordB  = null;
        if (scanResult.getScanRecord()!=null){
            scanRecordB=scanResult.getScanRecord().getBytes();
        }
        return new BleEvent(scanResult.getDevice(), eventType,
                scanResult.getPrimaryPhy(),
                scanResult.getSecondaryPhy(),
                scanResult.getAdvertisingSid(),
                scanResult.getTxPower(), scanResult.getRssi(),
                scanResult.getPeriodicAdvertisingInterval(),
                ScanRecordParser.parse(scanRecordB),
                scanResult.getTimestampNanos()
        );
    }

    public BleScanAdapter() {
        new HashMap<>();
    }
}
