package com.belvonix.core.sdk.listener;

/**
 * Firmware (ROM) version.
 */
public interface RomVersionListener {
    void onRomVersion(String version);
}
