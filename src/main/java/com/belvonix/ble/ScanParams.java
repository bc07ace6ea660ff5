package com.belvonix.ble;

import android.bluetooth.le.ScanSettings;

/**
 * Scan settings of one registration.
 */
public class ScanParams {
    public int scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;
    public int callbackType = ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
    public int matchMode = ScanSettings.MATCH_MODE_AGGRESSIVE;
    public int numOfMatches = ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT;
    /** Report in batches when the controller can batch. */
    public boolean useOffloadBatch;
    public long reportDelayMs;
    /** Filter in the controller when it can; otherwise results are filtered here. */
    public boolean useOffloadFilter = true;
    /** Ask for match/lost callbacks; cleared when the controller refuses them once. */
    public boolean retryPending;
    public boolean legacy = true;
    public int phy = ScanSettings.PHY_LE_ALL_SUPPORTED;
    /** Duty cycle of the legacy scanner: scan for windowMs, pause for pauseMs (0 = always on). */
    public long pauseMs;
    public long windowMs;
}
