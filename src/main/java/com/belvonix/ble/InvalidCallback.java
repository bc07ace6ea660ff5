package com.belvonix.ble;

/**
 * Runs when a request could not be run at all (no connection).
 */
public interface InvalidCallback {
    void onInvalid();
}
