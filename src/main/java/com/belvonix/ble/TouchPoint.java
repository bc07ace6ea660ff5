/*
 * An immutable x/y pair for one touch-pad sample; toString prints it as "(x, y)".
 */
package com.belvonix.ble;

/**
 * One touch-pad sample.
 */
public class TouchPoint {
    public final float x;
    public final float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
