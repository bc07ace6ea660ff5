/*
 * Single callback that is handed one block of raw PCM bytes per call.
 */
package com.wx.vrvoiceservice.recorder;

public interface RecordListener {
    void onPcmData(byte[] pcmData);
}
