/*
 * Builds scan settings as its parent does for report delay, but always applies scanMode as given,
 * and leaves retryPending unchanged.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanSettings;

public class ExtendedScanner extends ModernScanner {
    @Override
    public ScanSettings buildScanSettings(BluetoothAdapter adapter, ScanParams params, boolean force) {
        ScanSettings.Builder builder = new ScanSettings.Builder();

        if (force || adapter.isOffloadedScanBatchingSupported() && params.useOffloadBatch)
            builder.setReportDelay(params.reportDelayMs);
        // Callback type, match mode and match count are applied only when forced or when
        // retryPending is set.
        if(force || params.retryPending)
        {
            builder.setCallbackType(params.callbackType)
                    .setMatchMode(params.matchMode)
                    .setNumOfMatches(params.numOfMatches);
        }
        builder.setScanMode(params.scanMode);
        return builder.build();
    }
}
