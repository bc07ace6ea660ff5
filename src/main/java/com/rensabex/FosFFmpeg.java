package com.rensabex;

/**
 * run throws UnsatisfiedLinkError unless the library defining it was loaded first.
 */
public class FosFFmpeg {

    /**
     * Runs the native FFmpeg command line with the given arguments.
     * @param argv
     * @return
     */
    public static native int run(String[] argv);

}
