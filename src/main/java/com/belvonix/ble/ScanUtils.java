/*
 * Static helpers for scanning: a timestamp formatter, a name filter for supported devices, and a
 * flag that BleImpl.startScan sets.
 */
package com.belvonix.ble;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ScanUtils {

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    public static List<String> extraNameFilters = null;
    public static boolean scanStarted = false;

    public static String currentTimeString() {
        return timeFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Null or empty names never match; otherwise the check is a case-sensitive substring test
     * against a fixed set of names, then against extraNameFilters when that list is non-empty.
     */
    public static boolean isBleDeviceName(String name) {
        if (TextUtils.isEmpty(name)) return false;
        boolean ring = name.contains("NOLO_Controller")
                || name.contains("NOLO_BTC_")
                || name.contains("Dream Glass_")
                || name.contains("NIO Air Ring")
                || name.contains("RayNeo X2 Ring")
                || name.contains("NOLO Ring")
                || name.contains("NIO Ring");
        if (ring) return true;
        if (extraNameFilters != null && (!extraNameFilters.isEmpty())) {
            for (String filter : extraNameFilters) {
                if (name.contains(filter)) return true;
            }
        }
        return false;
    }
}
