package com.belvonix.core.sdk.listener;

import com.belvonix.bean.NoLoDevice;

import java.util.List;

/**
 * Devices found by the scan so far, and the end of the scan.
 */
public interface ScanResultListener {
    void onScanResult(List<NoLoDevice> devices);

    void onScanTimeOut();
}
