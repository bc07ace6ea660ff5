/*
 * Lazily creates one shared ServiceUtils and keeps the Context from the latest getInstance call in
 * a static field, which startSystemAppService and startAppServer then use. startSystemAppService
 * looks through the running services by class name and starts the voice service through an
 * explicit component only when it finds no match.
 */
package com.welvonia.semanticlibrary.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

public class ServiceUtils {
    private static final String TAG = "ServiceUtils";
    public static volatile ServiceUtils instance;
    private static Context mContext;

    public static ServiceUtils getInstance(Context context) {
        // Overwritten on every call, even after the instance exists, so the instance always works
        // with the most recently passed Context.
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

    /*
     * 蓝牙戒指的服务
     * */

    private static final String ble_ring_pk = "com.wxzn.blering";
    private static final String ble_ring_server_name = "com.wxzn.blering.BleService";

    private static final String voice_pk = "com.wx.vrvoiceservice";
    private static final String voice_server_name = "com.wx.vrvoiceservice.VrCoreService";

    /**
     * 启动系统内置语音服务（service），未运行时才启动
     * */
    public void startSystemAppService() {
        Log.d(TAG, "start System App Service service: ");
        // The check matches the service class name only, so any running service with that class
        // name counts as running.
        if (!isServiceRunning(mContext, voice_server_name)){
            startAppServer(voice_pk, voice_server_name);
        }

    }
    /**
     *
     * 开启应用服务
     *
     * @param pkName            开启的app包名
     * @param pkServiceName     开启的service类名
     */
    private void startAppServer(String pkName, String pkServiceName) {
        Log.d(TAG, "start System App voice Service  : " +pkName+" ,serviceName=" +pkServiceName);
        try {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(pkName, pkServiceName);
            intent.setComponent(componentName);
            Log.d(TAG, "Starting service: " + intent);
            // Any exception from building the intent or starting the service is caught and only
            // logged, so callers get no failure result.
            mContext.startService(intent);
        } catch (Exception e) {
            Log.e(TAG, "start App Server");
        }
    }


    public static boolean isServiceRunning(Context context, String serviceName) {
        boolean result = false;
        List<ActivityManager.RunningServiceInfo> services;
        try {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE asks for the whole list rather than a capped number of entries.
            services = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (services == null || services.size() == 0) {
                return false;
            }
            for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
                if (serviceName.equals(runningServiceInfo.service.getClassName())) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception, such as one from a null context, yields false, the same result as
            // finding no match.
            return false;
        }
        return result;
    }

}
