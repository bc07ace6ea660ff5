package com.belvonix.core.sdk.utils;

/**
 * Byte conversions of the device protocol.
 */
public class ConvertUtils {
    /**
     * Two bytes as one unsigned 16-bit value, high byte first: 0x01, 0x2C gives 300.
     */
    public static long mergeByte2Hex(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }
}
