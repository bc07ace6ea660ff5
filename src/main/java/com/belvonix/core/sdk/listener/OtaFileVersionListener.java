package com.belvonix.core.sdk.listener;

/**
 * Version read from a firmware file.
 */
public interface OtaFileVersionListener {
    void onDeviceVersionParsed(String version);

    void onDeviceVersionParseError(int code, String message);
}
