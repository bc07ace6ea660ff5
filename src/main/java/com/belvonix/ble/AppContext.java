package com.belvonix.ble;

import android.content.Context;

/**
 * The application context the SDK works with, set when the BLE manager is built.
 */
public class AppContext {
    public static Context context;
}
