/*
 * Runs the platform BluetoothLeScanner. startScan restarts scanning with scanCallback and arms a
 * main-looper timeout, and stopScan cancels both. Every result is wrapped in a NoLoDevice and
 * passed to the inherited onDeviceFound. scanCallback must be assigned before startScan, because
 * it is handed to the scanner as is.
 */
package com.belvonix.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvonix.bean.NoLoDevice;
import com.belvonix.core.sdk.config.Config;
import com.belvonix.core.sdk.utils.NoLoLog;

import java.util.List;

/**
 * Scans with the system BLE scanner until Config's scan timeout; every result goes through
 * ScanHelper.onDeviceFound (name filter, auto-connect, listener).
 */
@SuppressLint("MissingPermission")
public class ScanHelperImpl extends ScanHelper {

    public ScanCallbackImpl scanCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner scanner;
    /**
     * Fires once per startScan after the configured interval. It stops the scan first, so the
     * scanner is released before onScanTimeout reports the end.
     */
    private final Runnable timeout = () -> {
        stopScan();
        onScanTimeout();
    };

    public ScanHelperImpl(Context context, ScanHelperListener listener) {
        super(context, listener);
    }

    @Override
    public void startScan() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        BluetoothLeScanner leScanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        // A missing system service, a missing adapter, or a missing LE scanner (for example, with
        // Bluetooth off) aborts here without touching a scan that is already running.
        if (leScanner == null) {
            NoLoLog.e("ScanHelper", "no BLE scanner");
            return;
        }
        // Ends any previous scan and pending timer, so repeated calls never leave two scans or two
        // timeouts running.
        stopScan();
        scanner = leScanner;
        scanner.startScan(scanCallback);
        handler.postDelayed(timeout, Config.getScanTimeoutInterval());
    }

    @Override
    public void stopScan() {
        handler.removeCallbacks(timeout);
        if (scanner != null) {
            scanner.stopScan(scanCallback);
            scanner = null;
        }
    }

    public static class ScanCallbackImpl extends ScanCallback {
        private final ScanHelperImpl helper;

        public ScanCallbackImpl(ScanHelperImpl helper) {
            this.helper = helper;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Only the device is passed on; the RSSI and scan record are not used.
            helper.onDeviceFound(new NoLoDevice(result.getDevice()));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                // Batched results go one by one through the single-result path, with callbackType
                // 0.
                onScanResult(0, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            NoLoLog.e("ScanHelper", "scan failed: " + errorCode);
            // Clearing the scanner means a later stopScan skips the platform stop call. The
            // timeout stays armed and still runs onScanTimeout.
            helper.scanner = null;
        }
    }
}
