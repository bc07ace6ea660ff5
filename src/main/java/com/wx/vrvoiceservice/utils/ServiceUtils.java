/*
 * Checks whether two background services from other packages are running and starts any that is
 * not, using an explicit component intent. getInstance stores the given context in a static field
 * before it returns the one shared instance, so it must run before startSystemAppService, which
 * reads that context. A service counts as running when its class name appears in the activity
 * manager's list of running services.
 */
package com.wx.vrvoiceservice.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

/**
 * 系统应用启动
 */
public class ServiceUtils {
    private static final String TAG = "ServiceUtils";
    private static Context mContext;
    private static final String voice_pk = "com.wx.vrvoiceservice";
    private static final String voice_server_name = "com.wx.vrvoiceservice.VrCoreService";
    private static final String ble_ring_pk = "com.wxzn.blering";
    private static final String ble_ring_server_name = "com.wxzn.blering.BleService";
    public static volatile ServiceUtils instance;

    /**
     * Each call replaces the stored context, even when the instance already exists. The
     * double-checked lock on the volatile field creates the instance only once.
     */
    public static ServiceUtils getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            synchronized (ServiceUtils.class) {
                if (instance == null) {
                    instance = new ServiceUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The ring service is checked and started before the voice service, and each one is started
     * only when no running service has the same class name.
     */
    public void startSystemAppService() {
        Log.d(TAG, "start System App Service service: ");
        if (!isServiceRunning(mContext, ble_ring_server_name)) {
            startAppServer(ble_ring_pk, ble_ring_server_name);
        }
        if (!isServiceRunning(mContext, voice_server_name)) {
            startAppServer(voice_pk, voice_server_name);
        }
    }

    /**
     * Any exception from startService is logged and dropped, so the caller gets no sign that the
     * start failed.
     */
    private void startAppServer(String pkName, String serverName) {
        Log.d(TAG, "start System App voice Service  : " + pkName + " ,serviceName=" + serverName);
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(pkName, serverName));
            mContext.startService(intent);
        } catch (Exception e) {
            Log.e(TAG, "start App Server");
        }
    }

    /**
     * Only the class name is compared, not the package. A null or empty list, or any exception
     * while querying, leaves the result false.
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean islive = false;
        try {
            List<ActivityManager.RunningServiceInfo> serviceList = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE);
            if (serviceList != null && serviceList.size() != 0) {
                for (int i = 0; i < serviceList.size(); i++) {
                    if (className.equals(serviceList.get(i).service.getClassName())) {
                        islive = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return islive;
    }
}
