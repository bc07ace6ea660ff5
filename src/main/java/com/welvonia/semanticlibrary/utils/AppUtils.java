/*
 * Reports whether the app currently holds permission to draw overlay windows, by delegating to
 * Settings.canDrawOverlays.
 */
package com.welvonia.semanticlibrary.utils;

import android.content.Context;
import android.provider.Settings;

//通过Settings.canDrawOverlays()判断app是否可以显示悬浮窗
public class AppUtils {

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }

}
