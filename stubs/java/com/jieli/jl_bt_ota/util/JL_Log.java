/*
 * Stand-in for JieLi's OTA library log switch (vendor AAR, not served by Maven Central).
 * The stand-in library writes no log, so these switches have nothing to turn.
 */
package com.jieli.jl_bt_ota.util;

import android.content.Context;

public final class JL_Log {
    private JL_Log() {
    }

    public static void setLog(boolean enable) {
    }

    public static void setIsSaveLogFile(Context context, boolean save) {
    }
}
