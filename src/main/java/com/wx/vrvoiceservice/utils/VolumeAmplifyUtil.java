/*
 * Changes 16-bit little-endian PCM samples in place, either by scaling or by adding an offset, and
 * clamps each result to plus or minus 32767.
 */
package com.wx.vrvoiceservice.utils;

public class VolumeAmplifyUtil {
    /**
     * Expects an even array length. Each byte pair is read as a signed sample, scaled, clamped and
     * written back low byte first, so 20000 times 2.0 gives 40000, stored as 32767.
     */
    public static void amplifyPCMData_16Bit(byte[] array, float multiple) {
        int sampleMax = 32767;
        int length = array.length;
        for (int i = 0; i < length; i += 2) {
            int value = (int) (((float) getShort(array, i)) * multiple);
            if (value < (-sampleMax)) {
                value = -sampleMax;
            } else if (value > sampleMax) {
                value = sampleMax;
            }
            array[i] = (byte) (value & 255);
            array[i + 1] = (byte) ((value >> 8) & 255);
        }
    }

    /**
     * The offset is added to every sample, so -32000 plus -1000 gives -33000, clamped to -32767.
     */
    public static void adjustValue_16Bit(byte[] array, int value) {
        int i;
        int adjustTemp;
        int sampleMax = 32767;
        int length = array.length;
        for (i = 0; i < length; i += 2) {
            adjustTemp = getShort(array, i) + value;
            if (adjustTemp < (-sampleMax)) {
                adjustTemp = -sampleMax;
            } else if (adjustTemp > sampleMax) {
                adjustTemp = sampleMax;
            }
            array[i] = (byte) (adjustTemp & 255);
            array[i + 1] = (byte) ((adjustTemp >> 8) & 255);
        }
    }

    private static short getShort(byte[] array, int offset) {
        // The low byte is masked to unsigned and the high byte keeps its sign, so the bytes 0x00
        // and 0x80 read as -32768.
        return (short) ((array[offset] & 255) | (array[offset + 1] << 8));
    }
}
