/*
 * Callbacks reporting a YModem transfer's data, progress, success and failure.
 */
package com.daltavia.ym.sdk;

public interface YModemListener {
    void onDataReady(byte[] data);

    void onProgress(int index, int total);

    void onSuccess();

    void onFailed(String reason);
}
