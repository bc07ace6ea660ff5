/*
 * Reads device identifiers (Android ID, Wi-Fi MAC address, build serial) and reports whether the
 * active network has been validated for internet access; each method is a separate static lookup
 * with no shared state.
 */
package com.wx.vrvoiceservice.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

public class NetWorkUtil {

    /**
     *
     * @param context
     * @return  android_id
     */
    public static String initUniqueNum(Context context){
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String initMacAddress(Context context){
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    public static String getSerialNumber(){
        String serial = null;

        // Any exception while reading Build.SERIAL is printed, and the method then returns null.
        try {
            serial= Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    /*
    判断当前系统是否可以上网
     */
    public static boolean isNetSystemUsable(Context context) {
        boolean isNetUsable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork (API 23+) returns null when no network is active, so the capabilities
        // are null and the result stays false. VALIDATED means the system confirmed internet
        // reachability, not just a link.
        NetworkCapabilities networkCapabilities =
                connectivityManager.getNetworkCapabilities(
                        connectivityManager.getActiveNetwork());
        if (networkCapabilities != null) {
            isNetUsable = networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return isNetUsable;
    }
}
