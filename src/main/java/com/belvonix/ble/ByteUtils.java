/*
 * Copies part of a byte array, clamped to the array's end.
 */
package com.belvonix.ble;

public final class ByteUtils {
    public static byte[] copyRange(final byte[] original, final int from, final int range) {
        if (original != null && from <= original.length) {
            // The length is the smaller of the bytes left after from and range. For example,
            // length 10, from 8, range 5 copies 2 bytes. A null array, or a from past the end,
            // returns null.
            final byte[] ret = new byte[Math.min(original.length - from, range)];
            System.arraycopy(original, from, ret, 0, ret.length);
            return ret;
        }

        return null;
    }
}
