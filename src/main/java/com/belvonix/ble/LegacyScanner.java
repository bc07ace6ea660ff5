/*
 * Runs BLE scanning through the adapter's older startLeScan/stopLeScan API, sharing one platform
 * scan among all registered callbacks. Each result is parsed into a BleEvent and posted to every
 * registration's handler. The first registration starts the scan, and removing the last one stops
 * it and ends the worker thread. When any registration asks for both a pause and a window, the two
 * runnables alternate on that thread, scanning for the smallest window and pausing for the
 * smallest pause; updateScanTiming recomputes this after every add and remove.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.List;

public class LegacyScanner extends BaseScanner {
    public final BluetoothAdapter.LeScanCallback leScanCallback;

    /**
     * Guarded by synchronizing on itself: read on the scan callback thread and changed in
     * startScan and stopScan.
     */
    public final RegistrationList<ScanRegistration> registrations;
    public final Runnable stopScanTask;
    public final Runnable startScanTask;
    public HandlerThread scanThread;
    public Handler scanHandler;
    public long scanPauseMs;   // 当前生效pauseMs
    public long scanWindowMs;  // 当前生效windowMs

    public LegacyScanner() {
        registrations = new RegistrationList<>();

        stopScanTask = new Runnable() {
            @Override
            public void run() {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // Cycling off zeroes both values, so a task still queued does nothing and the
                // chain of reposts ends.
                if (adapter == null || scanPauseMs <= 0 || scanWindowMs <= 0)
                    return;
                //停止扫描，保持暂停
                adapter.stopLeScan(leScanCallback);
                scanHandler.postDelayed(startScanTask, scanPauseMs);
            }
        };
        startScanTask = new Runnable() {
            @Override
            public void run() {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null || scanPauseMs <= 0 || scanWindowMs <= 0)
                    return;
                adapter.startLeScan(leScanCallback);
                scanHandler.postDelayed(stopScanTask, scanWindowMs);
            }
        };
        this.leScanCallback = this::onLeScan;
    }

    /**
     * Every result goes to every registration as CALLBACK_TYPE_ALL_MATCHES; this method applies no
     * filters or params.
     */
    private void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        BleEvent bleEvent = new BleEvent(
                bluetoothDevice,
                ScanRecordParser.parse(scanRecord),
                rssi,
                SystemClock.elapsedRealtimeNanos());
        synchronized (registrations) {
            for (ScanRegistration reg : registrations.items) {
                reg.handler.post(() -> reg.deliver(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, bleEvent));
            }
        }
    }

    //重新根据holder的参数刷新扫描参数
    public final void updateScanTiming() {
        long pauseMillis;
        long windowMillis;

        synchronized (registrations) {
            // Each minimum is taken separately: registrations (pause 2000, window 500) and (1000,
            // 800) give pause 1000 and window 500. A registration is skipped unless both of its
            // values are above zero.
            pauseMillis = Long.MAX_VALUE;
            windowMillis = Long.MAX_VALUE;
            for (ScanRegistration holder : registrations.items) {
                if (holder.params.pauseMs > 0 && holder.params.windowMs > 0) {   //启用间歇扫描
                    if (pauseMillis > holder.params.pauseMs) {
                        pauseMillis = holder.params.pauseMs;
                    }
                    if (windowMillis > holder.params.windowMs) {
                        windowMillis = holder.params.windowMs;
                    }
                }
            }
        }
        //有timing注册参数
        if (pauseMillis < Long.MAX_VALUE && windowMillis < Long.MAX_VALUE) {
            this.scanPauseMs = pauseMillis;
            this.scanWindowMs = windowMillis;
            // Pending starts and stops are removed so only one cycle runs; the scan now on runs
            // one window before the first stop.
            if (scanHandler != null) {
                scanHandler.removeCallbacks(startScanTask);
                scanHandler.removeCallbacks(stopScanTask);
                //开始先停止，并根据参数重新执行扫描
                scanHandler.postDelayed(stopScanTask, this.scanWindowMs);
            }
        } else {
            // Cycling counted as on only if both old values were positive; the scan may then be
            // paused, so it is restarted to run without pauses for the remaining registrations.
            boolean wasCycling = this.scanPauseMs > 0 && this.scanWindowMs > 0;
            this.scanWindowMs = 0;
            this.scanPauseMs = 0;
            if (scanHandler != null) {
                scanHandler.removeCallbacks(startScanTask);
                scanHandler.removeCallbacks(stopScanTask);
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (wasCycling && adapter != null && !registrations.items.isEmpty()) {
                adapter.startLeScan(leScanCallback);
            }
        }
    }

    @Override
    public void startScan(List<ScanFilterSpec> filters,
                          ScanParams params,
                          BleCallbackAdapter scanCallbackAdapter,
                          Handler handler) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        boolean shouldStart;

        synchronized (registrations) {
            // A callback adapter may be registered only once; a second start with it throws.
            if (registrations.contains(scanCallbackAdapter))
                throw new IllegalArgumentException("scanner already started with given scanCallback");


            ScanListenerAdapter listenerAdapter = new ScanListenerAdapter(scanCallbackAdapter);
            ScanRegistration registration = new ScanRegistration(
                    false,
                    false,
                    filters,
                    params,
                    listenerAdapter,
                    handler);

            // Only the first registration starts the platform scan; later ones share it.
            shouldStart = registrations.items.isEmpty();
            registrations.items.add(registration);
        }

        // The worker thread is created lazily, before updateScanTiming, so the timing tasks have a
        // handler to post to.
        if (scanThread == null) {
            scanThread = new HandlerThread(LegacyScanner.class.getName());
            scanThread.start();
            scanHandler = new Handler(scanThread.getLooper());
        }

        updateScanTiming();

        if (shouldStart) {
            adapter.startLeScan(leScanCallback);
        }
    }

    @Override
    public void stopScan(BleCallbackAdapter scanCallbackAdapter) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        ScanRegistration registration = null;
        boolean shouldStop;

        synchronized (registrations) {
            // takeRegistration returns null for an unknown callback, which makes stopScan do
            // nothing.
            registration = registrations.takeRegistration(scanCallbackAdapter);
            shouldStop = registrations.items.isEmpty();
        }

        if (registration == null)
            return;

        registration.close(); // 停止所有回调

        updateScanTiming();

        // With no registrations left, the scan stops, all pending timing tasks are cleared, and
        // the worker thread exits after its queued work.
        if (shouldStop) {
            adapter.stopLeScan(leScanCallback);
            if (scanHandler != null)
                scanHandler.removeCallbacksAndMessages(null);

            if (scanThread != null) {
                scanThread.quitSafely();
                scanThread = null;
            }
        }
    }
}
