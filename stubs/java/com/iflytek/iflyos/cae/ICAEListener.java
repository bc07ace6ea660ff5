/*
 * Stand-in for the listener of iFlytek's iFlyOS CAE wake-up engine (vendor AAR, not served by
 * Maven Central). Receives processed audio and wake-up results.
 */
package com.iflytek.iflyos.cae;

public interface ICAEListener {
    void onAudioCallback(byte[] data, int wakeupStatus);

    void onIvwAudioCallback(byte[] data, int wakeupStatus);

    void onWakeup(String result);
}
