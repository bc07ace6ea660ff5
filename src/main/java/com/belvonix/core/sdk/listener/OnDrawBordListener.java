package com.belvonix.core.sdk.listener;

/**
 * Car IMU values for a debug drawing board.
 */
public interface OnDrawBordListener {
    void onDrawData(int type, double w, double x, double y, double z);
}
