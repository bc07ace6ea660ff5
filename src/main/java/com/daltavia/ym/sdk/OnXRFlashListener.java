/*
 * Callbacks from XRFlash for glasses connection, version and model replies, and each flash stage.
 */
package com.daltavia.ym.sdk;

public interface OnXRFlashListener {

    void onXRGlassConnected();

    void onXRGlassDisconnected();

    void onFlashReady();

    void onFlashProgress(int currentSent, int total);

    void onFlashSuccess();

    void onFlashFailed();

    void onXRGlassVersion(String version);

    void onXRGlassModel(String model);

}
