/*
 * Holds one scan client's filters, settings, callback and handler. deliver drops every result
 * after close, and, when softwareFilter is on, any result that no filter accepts. belongsTo lets
 * RegistrationList find the entry from either the caller's adapter or its wrapper.
 */
package com.belvonix.ble;

import android.os.Handler;

import java.util.List;

/**
 * One caller's scan: its filters, settings, callback and the handler results are delivered on.
 * Filters the controller can't apply are applied here (softwareFilter).
 */
public class ScanRegistration {
    public final List<ScanFilterSpec> filters;
    public final ScanParams params;
    public final ScanListenerAdapter callback;
    public final Handler handler;
    public final boolean softwareFilter;
    public volatile boolean stopped;

    public ScanRegistration(boolean supportsOffloadBatching, boolean supportsOffloadFiltering,
                            List<ScanFilterSpec> filters, ScanParams params,
                            BleCallbackAdapter callback, Handler handler) {
        this.filters = filters;
        this.params = params;
        // A callback that is already wrapped is reused. Otherwise a new wrapper keeps the caller's
        // adapter reachable through target.
        this.callback = callback instanceof ScanListenerAdapter ? (ScanListenerAdapter) callback : new ScanListenerAdapter(callback);
        this.handler = handler;
        // Filtering is done here only when there are filters and the controller either cannot
        // filter or was told not to. An empty filter list matches everything anyway.
        this.softwareFilter = !filters.isEmpty() && (!supportsOffloadFiltering || !params.useOffloadFilter);
        // This changes the params object that was passed in, not a copy.
        if (!supportsOffloadBatching) params.useOffloadBatch = false;
    }

    public boolean matches(BleResult result) {
        if (filters.isEmpty()) return true;
        for (ScanFilterSpec filter : filters) {
            if (filter.matches(result)) return true;
        }
        return false;
    }

    public void deliver(int callbackType, BleResult result) {
        // stopped is volatile, so a close from another thread is seen by this check.
        if (stopped || (softwareFilter && !matches(result))) return;
        callback.onResult(callbackType, result);
    }

    public void close() {
        stopped = true;
    }

    public boolean belongsTo(BleCallbackAdapter adapter) {
        return callback == adapter || callback.target == adapter;
    }
}
