/*
 * Forwards list results, single results and errors to the wrapped target, and does nothing when
 * target is null. ScanRegistration wraps callers in this class and uses target to recognise the
 * caller's own adapter.
 */
package com.belvonix.ble;

import java.util.List;

/**
 * A registration's callback: passes everything to the caller's adapter.
 */
public class ScanListenerAdapter extends BleCallbackAdapter {
    public final BleCallbackAdapter target;

    public ScanListenerAdapter(BleCallbackAdapter target) {
        this.target = target;
    }

    @Override
    public void onListResult(List<? extends BleResult> data) {
        BleCallbackAdapter t = target;
        if (t != null) t.onListResult(data);
    }

    @Override
    public void onResult(int code, BleResult data) {
        BleCallbackAdapter t = target;
        if (t != null) t.onResult(code, data);
    }

    @Override
    public void onError(int code) {
        BleCallbackAdapter t = target;
        if (t != null) t.onError(code);
    }
}
