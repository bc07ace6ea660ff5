package com.belvonix.ble;

/**
 * What a connection hands its device's packets to, and tells when it is released.
 */
public interface ConnectionHost {
    void onCharacteristicChanged(byte[] data);

    void onRelease();
}
