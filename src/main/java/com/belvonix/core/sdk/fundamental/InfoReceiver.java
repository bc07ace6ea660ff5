/*
 * Turns extras on incoming broadcasts into SDK setting changes and queries. It tests each Config
 * key on its own, in a fixed order, so one intent can carry several commands, and they run in the
 * order the code lists them, not the order they were put in the intent. Getter results are only
 * written to the log, never sent back to the sender. Changes aimed at the device go through the
 * BleImpl, CarI and BleEngine references given by the setters. State held by JniImuCore, JNICore,
 * FileUtils, MockHelper and Config is changed directly, so many of those branches work before any
 * reference is set.
 */
package com.belvonix.core.sdk.fundamental;

import static com.belvonix.core.sdk.config.Config.*;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jieli.jl_bt_ota.util.JL_Log;
import com.belvonix.ble.BleEngine;
import com.belvonix.ble.BleImpl;
import com.belvonix.core.sdk.config.Config;
import com.belvonix.core.sdk.listener.CarI;
import com.belvonix.core.sdk.utils.DataTest;
import com.belvonix.core.sdk.utils.MockHelper;
import com.belvonix.sdk.resolv.CustomTransfer;
import com.belvonix.sdk.resolv.FileUtils;
import com.belvonix.sdk.resolv.JNICore;
import com.belvonix.sdk.resolv.JniImuCore;

public class InfoReceiver extends BroadcastReceiver {
    private final static String TAG = "BLEInfoReceiver";
    /**
     * Stays null until setBleIml is called. While it is null, many branches do nothing or log
     * -0.01, even ones that only touch CustomTransfer or JniImuCore.
     */
    private BleImpl bleIml;
    /**
     * Read only to build the version string.
     */
    private BleEngine bleEngine;
    private CarI carIml;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        Log.d(TAG, "onReceive: " + intent.getAction());

        if (intent.hasExtra(EXTRA_SDK_LOG)) {
            // The chained assignment gives both log flags the same value, and JL_Log is then
            // switched to match.
            Config.openLog = Config.openOtaLog = intent.getBooleanExtra(EXTRA_SDK_LOG, false);
            JL_Log.setLog(Config.openLog);
            Log.d(TAG, Config.openLog ? "日志已打开" : "日志已关闭");
        }
        if (intent.hasExtra(EXTRA_SDK_VERSION)) {
            // A type of 1 puts "V" plus whoami() in front, but only when bleEngine is set. Any
            // other value, including the default 0, logs just the native version after the tab.
            int versionType = intent.getIntExtra(EXTRA_SDK_VERSION, 0);
            StringBuilder sb = new StringBuilder();
            if (versionType == 1) {
                if(bleEngine != null) {
                    //SDK 版本号
                    sb.append("V").append(bleEngine.whoami());
                }
            }
            sb.append("\tSO->").append(JniImuCore.versionCode());
            Log.d(TAG, "getVersion " + "SDK->" + sb.toString());
        }
        if (intent.hasExtra(EXTRA_SDK_IS_TEST_MODE)) {
            boolean isTest = intent.getBooleanExtra(EXTRA_SDK_IS_TEST_MODE, false);
            Log.d(TAG, "setTestMode->" + isTest);
            DataTest.get().setTestMode(isTest);
        }
        if (intent.hasExtra(EXTRA_SDK_SET_IS_ON_CAR)){
            boolean isOnCar = intent.getBooleanExtra(EXTRA_SDK_SET_IS_ON_CAR, false);
            Log.d(TAG, "setIsOnCar->" + isOnCar);
            if(carIml != null){
                carIml.setIsOnCar(isOnCar);
            }
        }
        if (intent.hasExtra(EXTRA_SDK_SET_IMU_ENABLE)){
            boolean imuEnable = intent.getBooleanExtra(EXTRA_SDK_SET_IMU_ENABLE, false);
            Log.d(TAG, "setImuEnable->" + imuEnable);
            if(carIml != null)carIml.setCarIMUEnable(imuEnable);
        }
        if (intent.hasExtra(EXTRA_SDK_WRITE_FILE_ENABLE)) {
            boolean isWriteFile = intent.getBooleanExtra(EXTRA_SDK_WRITE_FILE_ENABLE, false);
            Log.d(TAG, "setWriteFileEnable->" + isWriteFile);
            FileUtils.setIsWriteEnable(isWriteFile);
            JL_Log.setIsSaveLogFile(context, isWriteFile);
        }
        if (intent.hasExtra(EXTRA_SDK_DATA_OUTPUT_ENABLE)) {
            boolean isOutput = intent.getBooleanExtra(EXTRA_SDK_DATA_OUTPUT_ENABLE, false);
            Log.d(TAG, "setDataOutputEnable->" + isOutput);
            JniImuCore.setDataOutputEnable(isOutput);
        }
        if (intent.hasExtra(EXTRA_SDK_SET_SCALE_BY_DEVICE_TYPE)) {
            // getFloatExtra returns 1.0f only when the extra has a different type. The device type
            // passed on is always 1.
            float scale = intent.getFloatExtra(EXTRA_SDK_SET_SCALE_BY_DEVICE_TYPE, 1.0f);
            Log.d(TAG, "setUIScaleByDeviceType->" + scale);
            if (bleIml != null) {
                CustomTransfer.getInstance().setUIScaleByDeviceType(1, scale);
            }
        }
        if (intent.hasExtra(EXTRA_SDK_GET_SCALE_BY_DEVICE_TYPE)) {
            // -0.01 is what gets logged when bleIml is null.
            float scale = -0.01f;
            if (bleIml != null) {
                scale = CustomTransfer.getInstance().getUIScaleByDeviceType(1);
            }
            Log.d(TAG, "getUIScaleByDeviceType->" + scale);
        }
        if (intent.hasExtra(EXTRA_SDK_SET_DEVICE_JG_SCALE)) {
            float scale = intent.getFloatExtra(EXTRA_SDK_SET_DEVICE_JG_SCALE, 0);
            Log.d(TAG, "setDeviceJGScale->" + scale);
            if (bleIml != null) {
                bleIml.setGyroThreshold(scale);
            }
        }
        if (intent.hasExtra(EXTRA_SDK_GET_DEVICE_JG_SCALE)) {
            float deviceJgScale = -0.01f;
            if (bleIml != null) {
                deviceJgScale = bleIml.getGyroThreshold();
            }
            Log.d(TAG, "getDeviceJGScale->" + deviceJgScale);
        }
        // Sets both the CustomTransfer threshold and the device gyro threshold. setDeviceJGScale
        // above sets only the device one.
        if (intent.hasExtra(EXTRA_SDK_SET_JG_SCALE)) {
            float jgScale = intent.getFloatExtra(EXTRA_SDK_SET_JG_SCALE, 0);
            Log.d(TAG, "setJGScale->" + jgScale);
            if (bleIml != null) {
                CustomTransfer.getInstance().setJGThreshold(jgScale);
                bleIml.setGyroThreshold(jgScale);
            }
        }
        if (intent.hasExtra(EXTRA_SDK_SET_DATA_BY_TYPE)) {
            float jgScale = intent.getFloatExtra(EXTRA_SDK_SET_DATA_BY_TYPE, 0);
            Log.d(TAG, "setJGScale->" + jgScale);
            // "type.value" encoded as a float, split at the decimal point
            String[] split = String.valueOf(jgScale).split("\\.");
            if(split.length==2){
                try {
                    JNICore.setByType(Integer.parseInt(split[0]),Integer.parseInt(split[1]));
                } catch (NumberFormatException e) {
                    Log.w(TAG, "setByType invalid value->" + jgScale);
                }
            }
        }
        // Logs the CustomTransfer threshold first, then the device threshold. Each falls back to
        // -0.01 when bleIml is null.
        if (intent.hasExtra(EXTRA_SDK_GET_JG_SCALE)) {
            float jgScale= -0.01f;
            if (bleIml != null) {
                jgScale = CustomTransfer.getInstance().getJGThreshold();
            }
            Log.d(TAG, "getJGScale->" + jgScale);
            float deviceJgScale = -0.01f;
            if (bleIml != null) {
                deviceJgScale = bleIml.getGyroThreshold();
            }
            Log.d(TAG, "getDeviceJGScale->" + deviceJgScale);
        }
        if (intent.hasExtra(EXTRA_SDK_SET_FILTER_LENGTH)) {
            // The default of 20 applies only if the extra is not an int, since hasExtra has
            // already confirmed that the key is present.
            int length= intent.getIntExtra(EXTRA_SDK_SET_FILTER_LENGTH,20);
            Log.d(TAG,"setFilterLength->"+length);
            if(bleIml != null){
                CustomTransfer.getInstance().setFilterLength(length);
            }
        }
        if (intent.hasExtra(EXTRA_SDK_GET_FILTER_LENGTH)) {
            float length=-0.01F;
            if(bleIml != null){
                length = CustomTransfer.getInstance().getFilterLength();
            }
            Log.d(TAG,"getFilterLength->"+length);
        }
        if (intent.hasExtra(EXTRA_SDK_SET_FILTER_SENSITIVE)) {
            int sensitive=intent.getIntExtra(EXTRA_SDK_SET_FILTER_SENSITIVE,0);
            if(bleIml != null){
                // % 101 maps 0..100 to 0.00..1.00, and larger inputs wrap, for example 150 gives
                // 49 and so 0.49. Java's % keeps the sign of the dividend, so -5 gives -0.05.
                float v = (sensitive % 101) / 100.0f;
                CustomTransfer.getInstance().setFilterSensitiveValue(v);
            }
            Log.d(TAG,EXTRA_SDK_SET_FILTER_SENSITIVE+"->"+(sensitive));
        }
        if (intent.hasExtra(EXTRA_SDK_GET_RK)) {
            // Logs the native value, then asks the device for its own. The device's reply is not
            // handled here: resp 0 only means the request was sent.
            Log.d(TAG, "getPk sdk->" + JniImuCore.getRkAcc());
            int resp = -1;
            if (bleIml != null) {
                bleIml.requestRk();
                resp = 0;
            }
            Log.d(TAG, "getPk devices send cmd->" + resp);
        }
        if (intent.hasExtra(EXTRA_SDK_SET_RK)) {
            int rk = intent.getIntExtra(EXTRA_SDK_SET_RK, 0);
            Log.d(TAG, "setPk sdk->" + rk);
            // The native value is updated even when bleIml is null. The device is updated only
            // when it is set, and resp shows which case happened.
            JniImuCore.updateRK(rk);
            int resp = -1;
            if (bleIml != null) {
                bleIml.setRk(rk);
                resp = 0;
            }
            Log.d(TAG, "setPk devices send cmd->" + resp);
        }
        if (intent.hasExtra(EXTRA_SDK_GET_GYRO)) {
            Log.d(TAG, "getGyro sdk->" +JniImuCore.getGyroThreshold());
            int resp = -1;
            if (bleIml != null) {
                // As with RK, the request only sends a command, and resp records whether bleIml
                // was there to send it.
                bleIml.requestGyro();
                resp = 0;
            }
            Log.d(TAG, "getGyro devices send cmd->" + resp);
        }
        if (intent.hasExtra(EXTRA_SDK_SET_GYRO)) {
            int gyro = intent.getIntExtra(EXTRA_SDK_SET_GYRO, 0);
            Log.d(TAG, "setGyro sdk->" + gyro);
            // Same order as setRK: the native threshold first, then the device when available.
            JniImuCore.updateGyroThreshold(gyro);
            int resp = -1;
            if (bleIml != null) {
                bleIml.setGyro(gyro);
                resp = 0;
            }
            Log.d(TAG, "setGyro devices send cmd->" + resp);
        }
        if (intent.hasExtra(EXTRA_SDK_GET_FILTER_SENSITIVE)) {
            float sensitive=-0.01F;
            if(bleIml != null){
                sensitive = CustomTransfer.getInstance().getFilterSensitiveValue();
            }
            Log.d(TAG,EXTRA_SDK_GET_FILTER_SENSITIVE+"->"+sensitive);
        }
        if (intent.hasExtra(EXTRA_SDK_SET_DEVICE_STATIC_VALUE)) {
            float staticValue = intent.getFloatExtra(EXTRA_SDK_SET_DEVICE_STATIC_VALUE, 0);
            if (bleIml != null) {
                // The value is scaled by 100 and then cast, which truncates. 1.25 gives 125, while
                // 0.129 gives about 12.9 and so 12.
                int sVal = (int) (staticValue * 100);
                bleIml.setStaticLockValue(sVal);
            }
            Log.d(TAG, "setDeviceStaticValue->" + staticValue);
        }
        if (intent.hasExtra(EXTRA_SDK_GET_DEVICE_STATIC_VALUE)) {
            float deviceStaticValue =-0.01f;
            if (bleIml != null) {
                // getStaticLockValue's value is logged as it is, without dividing by the 100 used
                // in the setter.
                deviceStaticValue = bleIml.getStaticLockValue();
            }
            Log.d(TAG, "getDeviceStaticValue->" + deviceStaticValue);
        }
        if (intent.hasExtra(EXTRA_SDK_SET_STATIC_VALUE)) {
            float staticValue = intent.getFloatExtra(EXTRA_SDK_SET_STATIC_VALUE, 0);
            if (bleIml != null) {
                // Same scaling as the device branch, but the native value here changes only when
                // bleIml is set.
                int sVal = (int) (staticValue * 100);
                JniImuCore.updateStaticValue(sVal);
            }
            Log.d(TAG, "setStaticValue->" + staticValue);
        }
        if (intent.hasExtra(EXTRA_SDK_GET_STATIC_VALUE)) {
            float staticValue= -0.01f;
            if (bleIml != null) {
                staticValue = JniImuCore.getStaticValue();
            }
            Log.d(TAG, "getStaticValue->" + staticValue);
        }
        if (intent.hasExtra(EXTRA_SDK_SET_MOCK_MODE)) {
            boolean isOpenMock = intent.getBooleanExtra(EXTRA_SDK_SET_MOCK_MODE, false);
            Log.d(TAG, "setMockMode->" + isOpenMock);
            // A plain static flag. It affects only code that reads MockHelper.isMockMode later.
            MockHelper.isMockMode = isOpenMock;
        }
        // Both lines log the same flag under two names. carIml is updated only if set, while
        // JNICore is always updated.
        if(intent.hasExtra(EXTRA_SDK_SET_IMU_IS_NEED_SAVE)){
            boolean isNeedSave = intent.getBooleanExtra(EXTRA_SDK_SET_IMU_IS_NEED_SAVE, false);
            Log.d(TAG, "setImuIsNeedSave->" + isNeedSave);
            Log.d(TAG, EXTRA_SDK_WRITE_FILE_ENABLE+"->" + isNeedSave);
            if (carIml != null) {
                carIml.setWriteFileEnable(isNeedSave);
            }
            JNICore.setImuNeedSave(isNeedSave);
        }
        if(intent.hasExtra(EXTRA_SDK_SET_CAR_IMU_SEC)){
            boolean isSec= intent.getBooleanExtra(EXTRA_SDK_SET_CAR_IMU_SEC,false);
            Log.d(TAG, EXTRA_SDK_SET_CAR_IMU_SEC+"->" + isSec);
            // Written into the shared Config flag, where any later reader picks it up.
            Config.isImuSec=isSec;
        }
        if(intent.hasExtra(EXTRA_SDK_RESET_CUTE_POSE)){
            // Without a BleImpl, the reset is only logged as not initialized.
            if(bleIml!=null){
                Log.d(TAG, "reset cute pose-> true");
                bleIml.resetCutePose();
            }else{
                Log.d(TAG, "reset cute pose-> not init");
            }

        }

    }
    /**
     * Should be called before broadcasts that need the device arrive. Passing null turns those
     * branches off again.
     */
    public void setBleIml(BleImpl bleIml) {
        this.bleIml = bleIml;
    }

    /**
     * 设置ble的包装类
     * @param bleEngine
     */
    public void setBleEngine(BleEngine bleEngine) {
        this.bleEngine = bleEngine;
    }

    /**
     * The only source of carIml. Until this is called, the isOnCar and IMU enable extras are
     * logged but have no effect.
     */
    public void setCarIml(CarI carIml) {
        this.carIml = carIml;
    }
}
