package com.belvonix.core.sdk.listener;

/**
 * Why the engine could not start: a missing permission or a switched-off radio.
 */
public interface InitListener {
    void onNoBlePermission();

    void onNoFilePermission();

    void onNoGPSPermission();

    void onBluetoothOFF();

    void onGPSOff();
}
