package com.belvonix.ble;

import com.belvonix.sdk.resolv.CustomTransfer;

/**
 * Loads the native controller library (packet parser and 3DoF fusion, lib3DoFcontroller) that
 * JNICore and JniImuCore call, and gives the transfer that releases it.
 */
public class NativeBridge {
    public static boolean loaded;
    public static CustomTransfer nativeLib;

    public static synchronized void load() {
        if (!loaded) {
            System.loadLibrary("3DoFcontroller");
            nativeLib = CustomTransfer.getInstance();
            loaded = true;
        }
    }
}
