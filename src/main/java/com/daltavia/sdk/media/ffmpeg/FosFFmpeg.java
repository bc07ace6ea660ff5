/*
 * Runs command argument arrays through a native library that is loaded when the class initializes,
 * and passes the outcome to one listener. exec stores the listener and duration in static fields
 * and then hands the array to native run. onExecuted and onProgress read those same fields, so a
 * later exec replaces the listener and duration that earlier calls report to.
 */
package com.daltavia.sdk.media.ffmpeg;

import android.util.Log;

public class FosFFmpeg {
    private static final String TAG = "FosFFmpeg";
    static {
        System.loadLibrary("fos_ffmpeg");
    }

    public static native String getFFmpegBuildInfo();
    public static native int run(int argc, String[] argv);
    public static native void exit();
    public static native void addLogo();
    public static native void hasX264();
    public static native void getDecodecInfo();

    private static OnFosMediaListener listener;
    private static Long duration;

    public static void exec(String[] cmds, long ms, OnFosMediaListener fosMediaListener) {
        listener = fosMediaListener;
        FosFFmpeg.duration = ms;
        run(cmds.length, cmds);
    }

    public static void onExecuted(int result) {
        Log.i(TAG, "onExecuted: result = " + result);
        if (listener == null) {
            return;
        }

        try {
            if (result == 0) {
                listener.onProgress(duration);
                listener.onSuccess();
            } else {
                listener.onFailure(result);
            }
        } catch (Exception e) {
            Log.e(TAG, "e---------" + e.getMessage());
        }
    }
    /**
     * With duration 10000 ms and pro 5, the listener receives 5 / 10 * 0.95 = 0.475; a zero
     * duration skips reporting, which avoids dividing by zero.
     */
    public static void onProgress(float pro) {
        if (listener != null && duration != 0) {
            // Progress is reported as a fraction of the duration in seconds, capped at 95%
            listener.onProgress(pro / (duration / 1000f) * .95f);
        }
    }
}
