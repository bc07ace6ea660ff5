/*
 * Runs one platform BluetoothLeScanner scan per registered callback. startScan records a
 * ModernRegistration, builds ScanSettings and, when offload filtering is available and wanted,
 * hardware ScanFilters, then starts the scan with that registration's own ScanCallback. The
 * callback moves each result, batch or failure onto the registration's handler, where results are
 * parsed into BleEvents and delivered. stopScan removes the registration, closes it, and stops its
 * platform scan.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class ModernScanner extends BaseScanner {
    public final RegistrationList<ModernRegistration> registrations;

    public ModernScanner() {
        registrations = new RegistrationList<>();
    }

    @Override
    public void startScan(List<ScanFilterSpec> filters, ScanParams params, BleCallbackAdapter scanCallbackAdapter, Handler handler) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // With no LE scanner, such as when Bluetooth is off, error -1 is reported and nothing is
        // registered.
        if (scanner == null) {
            scanCallbackAdapter.onError(-1);
            return;
        }

        boolean supportsOffloadBatching = adapter.isOffloadedScanBatchingSupported();
        boolean supportsOffloadFiltering = adapter.isOffloadedFilteringSupported();

        ModernRegistration registration;
        synchronized (registrations) {
            // A callback adapter may hold only one registration at a time.
            if (registrations.contains(scanCallbackAdapter))
                throw new IllegalArgumentException("scanner already started with given callback");
            ScanListenerAdapter listenerAdapter = new ScanListenerAdapter(scanCallbackAdapter);

            registration = new ModernRegistration(supportsOffloadBatching, supportsOffloadFiltering, filters, params, listenerAdapter, handler);
            registrations.items.add(registration);
        }

        // force is false, so the report delay is set only with hardware batching support and
        // useOffloadBatch.
        ScanSettings settings = buildScanSettings(adapter, params, false);

        List<ScanFilter> scanFilters = null;
        // Hardware filters are built only when filters exist, offload filtering is supported and
        // useOffloadFilter is set; otherwise null is passed and the platform reports every device.
        if (!filters.isEmpty() && supportsOffloadFiltering && params.useOffloadFilter) {
            scanFilters = new ArrayList<>();
            for (ScanFilterSpec f : filters) {
                ScanFilter.Builder builder = new ScanFilter.Builder();
                builder.setServiceUuid(f.serviceUuid, f.serviceUuidMask)
                        .setManufacturerData(f.manufacturerId, f.manufacturerData, f.manufacturerDataMask);
                if (f.deviceAddress != null)
                    builder.setDeviceAddress(f.deviceAddress);
                if (f.deviceName != null)
                    builder.setDeviceName(f.deviceName);
                if (f.serviceDataUuid != null)
                    builder.setServiceData(f.serviceDataUuid, f.serviceData, f.serviceDataMask);
                scanFilters.add(builder.build());
            }
        }
        // Started outside the lock; registration.scanCallback is the key later used to stop this
        // scan.
        scanner.startScan(scanFilters, settings, registration.scanCallback);

    }

    @Override
    public void stopScan(BleCallbackAdapter scanCallbackAdapter) {
        ModernRegistration registration = null;

        synchronized (registrations) {
            registration = registrations.takeRegistration(scanCallbackAdapter);
        }

        if (registration == null)
            return;

        registration.close();

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter or scanner, the registration is still removed and closed and only the
        // platform stop is skipped.
        if (adapter != null) {
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner != null)
                scanner.stopScan(registration.scanCallback);
        }
    }

    public static class ModernRegistration extends ScanRegistration {
        public final ScanCallback scanCallback = new ScanCallback()
        {
            // Elapsed-real-time milliseconds of the last batch accepted; starts at zero.
            public long lastBatchTime;

            private void handleBatch(List<ScanResult> scanResults)
            {
                long now = SystemClock.elapsedRealtime();
                // Drops a batch arriving less than reportDelayMs minus 5 ms after the last
                // accepted one: with a 1000 ms delay and last 10000, a batch at 10900 is dropped
                // (10000 > 9905) and one at 11000 passes (10000 > 10005 is false).
                if( lastBatchTime > now - params.reportDelayMs + 5)
                    return;
                lastBatchTime = now;
                ModernScanner scanner = (ModernScanner)BaseScanner.getInstance();
                List<BleEvent> events = new ArrayList<>();
                for (ScanResult result : scanResults)
                    events.add(scanner.parseResult(result));
                // Results are parsed even after stop but delivered only while the registration is
                // not stopped.
                if(!stopped)
                {
                    // 需要软件过滤时，只保留匹配的结果
                    if(softwareFilter)
                    {
                        List<BleEvent> filtered = new ArrayList<>();
                        for (BleEvent event : events)
                        {
                            if(matches(event))
                                filtered.add(event);
                        }
                        events = filtered;
                    }
                    callback.onListResult(events);
                }

            }
            private void handleFailure(int errorCode)
            {
                // One retry, only when retryPending is set and the callback type isn't
                // ALL_MATCHES: the flag is cleared first, then the scan is stopped and started
                // again with the same filters, params, callback and handler. Errors from either
                // step are ignored, and onError is not called.
                if(params.retryPending && params.callbackType != ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                {
                    params.retryPending = false;
                    BaseScanner scanner = BaseScanner.getInstance();
                    try {
                        BleCallbackAdapter current = callback;
                        if (current == null)
                            throw new IllegalArgumentException("callback is null");
                        scanner.stopScan(current);
                    }catch (Exception ignore){}

                    try {
                        scanner.startScan(filters,params,callback,handler);
                    }catch (Exception ignore){}
                    return;
                }
                callback.onError(errorCode);
            }

            @Override
            public void onScanResult(int callbackType, ScanResult result)
            {
                // Parsing and delivery run on the registration's handler rather than on the thread
                // that calls onScanResult.
                handler.post(() -> {
                    BleEvent bleEvent = ((ModernScanner)BaseScanner.getInstance()).parseResult(result);
                    deliver(callbackType,bleEvent);
                });

            }

            @Override
            public void onBatchScanResults(List<ScanResult> results)
            {
                handler.post(() -> handleBatch(results));

            }

            @Override
            public void onScanFailed(int errorCode)
            {
                handler.post(() -> handleFailure(errorCode));
            }

        };

        public ModernRegistration(
                boolean supportsOffloadBatching,
                boolean supportsOffloadFiltering,
                List<ScanFilterSpec> filters,
                ScanParams params,
                BleCallbackAdapter scanCallbackAdapter,
                Handler targetHandler) {
            super(supportsOffloadBatching, supportsOffloadFiltering, filters, params, scanCallbackAdapter, targetHandler);
        }
    }

    public BleEvent parseResult(ScanResult result) {
        // A result without a scan record passes null to ScanRecordParser.parse; the timestamp is
        // the platform's nanosecond value.
        byte[] record = result.getScanRecord() != null
                ? result.getScanRecord().getBytes()
                : null;

        return new BleEvent(
                result.getDevice(),
                ScanRecordParser.parse(record),
                result.getRssi(),
                result.getTimestampNanos());
    }

    /**
     * Sets only report delay and scan mode; a scanMode of -1 falls back to SCAN_MODE_LOW_POWER.
     */
    public ScanSettings buildScanSettings(BluetoothAdapter adapter, ScanParams params, boolean force) {
        ScanSettings.Builder builder = new ScanSettings.Builder();

        if (force || (adapter.isOffloadedScanBatchingSupported() && params.useOffloadBatch))
            builder.setReportDelay(params.reportDelayMs);
        if (params.scanMode != -1)
            builder.setScanMode(params.scanMode);
        else
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
        // Clearing retryPending means a later failure with these params takes the onError path in
        // handleFailure unless the flag is set again.
        params.retryPending = false;

        return builder.build();
    }
}
