package com.belvonix.ble;

import java.util.List;

/**
 * Subclass and override any subset; results and errors left unoverridden are ignored.
 */
public abstract class BleCallbackAdapter {
    public void onListResult(List<? extends BleResult> data) { /* No-op. Override as needed */ }

    public void onResult(int code, BleResult data) { /* No-op. Override as needed */ }

    public void onError(int code) { /* No-op. Override as needed */ }

}
