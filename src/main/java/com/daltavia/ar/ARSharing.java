package com.daltavia.ar;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * What ARClient and ARService share: the action ARService binds under, and the package that hosts
 * ARService (the app named by the "FosCoreApp" meta-data, else the calling app itself).
 */
public final class ARSharing {

    public static final String SERVICE_ACTION = "com.daltavia.ar.action.AR_SERVICE";

    private static final String META_CORE_APP = "FosCoreApp";

    private ARSharing() {
    }

    public static String getFosAppPackageName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String core = info.metaData != null ? info.metaData.getString(META_CORE_APP) : null;
            if (!TextUtils.isEmpty(core)) {
                return core;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return context.getPackageName();
    }
}
