/*
 * Wraps the shared BLE engine as a process-wide singleton that an app uses to scan, connect, read
 * controller battery and version data, trigger haptics and run OTA firmware updates. Almost every
 * public method reads the inherited engineHandler into a local once. While that handler is null it
 * does nothing or returns a sentinel such as -1, 0 or false. Listeners are not kept here but
 * written straight into fields of that handler, so one registered while the handler is null is
 * dropped. init records an InitListener that gates initialisation and scanning on permission and
 * radio checks, reporting the first failing check through it.
 */
package com.belvonix.core.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.belvonix.bean.ErrorStatusCallback;
import com.belvonix.bean.NoLoDevice;
import com.belvonix.ble.BleBaseManager;
import com.belvonix.ble.BleEngine;
import com.belvonix.ble.BleImpl;
import com.belvonix.ble.OtaVersionParseTask;
import com.belvonix.core.sdk.config.Config;
import com.belvonix.core.sdk.listener.ConnectStatusListener;
import com.belvonix.core.sdk.listener.DeviceStatusListener;
import com.belvonix.core.sdk.listener.DeviceVersionListener;
import com.belvonix.core.sdk.listener.InitListener;
import com.belvonix.core.sdk.listener.N3DoFDataListener;
import com.belvonix.core.sdk.listener.OtaBlockListener;
import com.belvonix.core.sdk.listener.OtaFileVersionListener;
import com.belvonix.core.sdk.listener.RomVersionListener;
import com.belvonix.core.sdk.utils.CheckUtils;
import com.belvonix.core.sdk.utils.SPUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Ncore 蓝牙引擎
 */
public class NCoreCommonEngine extends BleEngine {

     private static final String KEY_LOCAL_DEVICE = "key_local_device";
     private static NCoreCommonEngine mInstance;
     /**
      * Set by init and read by checkPermissionAndStatus; while it is null, init and startScan skip
      * every permission and radio check.
      */
     private InitListener listener;

     /**
      * Replaces any listener stored earlier; the call is silently dropped when the handler is
      * null.
      */
     public void registerConnectStatusListener(ConnectStatusListener connectStatusListener) {
          BleImpl engineHandler = this.engineHandler;
          if (engineHandler == null) {
               return;
          }
          engineHandler.connectListener = connectStatusListener;
     }

     /**
      * Unlike the other register methods this reports the outcome: false means the handler was
      * null and the callback was not kept.
      */
     public boolean registerDeviceErrorStatusCallback(ErrorStatusCallback errorStatusCallback) {
          BleBaseManager engineHandler = this.engineHandler;
          if (engineHandler == null) {
               return false;
          }
          engineHandler.errorStatusCallback = errorStatusCallback;
          return true;
     }

     public void registerDeviceStatusListener(DeviceStatusListener deviceStatusListener) {
          BleImpl engineHandler = this.engineHandler;
          if (engineHandler != null) {
               engineHandler.statusListener = deviceStatusListener;
          }
     }

     public void registerDeviceVersionListener(DeviceVersionListener deviceVersionListener) {
          BleBaseManager engineHandler = this.engineHandler;
          if (engineHandler == null) {
               return;
          }
          engineHandler.deviceVersionListener = deviceVersionListener;
     }

     public void registerN3DoFDataListener(N3DoFDataListener n3DoFDataListener) {
          BleBaseManager engineHandler = this.engineHandler;
          if (engineHandler == null) {
               return;
          }
          engineHandler.n3DoFDataListener = n3DoFDataListener;
     }

     public void unregisterConnectStatusListener() {
          BleImpl engineHandler = this.engineHandler;
          if (engineHandler == null) {
               return;
          }
          engineHandler.connectListener = null;
     }

     public void unregisterDeviceStatusListener() {
          BleImpl engineHandler = this.engineHandler;
          if (engineHandler != null) {
               engineHandler.statusListener = null;
          }
     }

     public void unregisterDeviceVersionListener() {
          BleBaseManager engineHandler = this.engineHandler;
          if (engineHandler == null) {
               return;
          }
          engineHandler.deviceVersionListener = null;
     }

     public void unregisterN3DoFDataListener() {
          BleBaseManager engineHandler = this.engineHandler;
          if (engineHandler == null) {
               return;
          }
          engineHandler.n3DoFDataListener = null;
     }

     /**
      * Private, so instances come only from getInstance; the context from the first getInstance
      * call is the one kept for permission checks and preference clearing.
      */
     private NCoreCommonEngine(Context context) {
         super(context);
         this.mContext = context;
     }

     /**
      * The checks run in a fixed order: Bluetooth permission, storage write permission, fine
      * location permission, Bluetooth enabled, GPS enabled. The method stops at the first failure,
      * so the listener hears of one problem per call. Example: with Bluetooth permission granted
      * but storage and location denied, only onNoFilePermission fires and false is returned. With
      * a null context or listener no check runs and true is returned.
      */
     private boolean checkPermissionAndStatus() {
          if (mContext != null && listener != null) {
               //蓝牙权限检测
               if (mContext.checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                    listener.onNoBlePermission();
                    return false;
               }
               //读写权限检测
               if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    listener.onNoFilePermission();
                    return false;
               }
               //GPS 权限检测
               if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    listener.onNoGPSPermission();
                    return false;
               }
               if (!CheckUtils.checkBleIsOpen(mContext)) {
                    listener.onBluetoothOFF();
                    return false;
               }
               if (!CheckUtils.checkGPSIsOpen(mContext)) {
                    listener.onGPSOff();
                    return false;
               }
          }
          return true;
     }

     /**
      * Lazily creates the single instance under a class lock; later calls return that instance and
      * ignore their context argument.
      */
     public static NCoreCommonEngine getInstance(Context context) {
         if (mInstance == null) {
             synchronized (NCoreCommonEngine.class) {
                 if (mInstance == null) {
                     mInstance = new NCoreCommonEngine(context);
                 }
             }
         }
         return mInstance;
     }

     public void requestCuteStatusUpdate() {
         BleImpl engineHandler = this.engineHandler;
         if (engineHandler != null) {
             engineHandler.requestStatus();
         }
     }

    @Override
    public void setLogStatus(boolean isOpen) {
        // Writes a static flag, so logging changes for the whole process rather than for this
        // instance alone.
        Config.openLog = isOpen;
    }

    /**
     * 触发肌肉震动
     */
    @Override
    public void triggerHapticPulse(int intensity) {
         BleImpl engineHandler = this.engineHandler;
         if (engineHandler == null) {
             return;
         }
         // The intensity is forwarded unchanged; no range is enforced here.
         engineHandler.triggerHapticPulse(intensity);
    }


    @Override
     public void release() {
         super.release();
    }

     public int getElectricityLevel() {
         BleBaseManager engineHandler = this.engineHandler;
         if (engineHandler == null) {
             return 0;
         }
         // Returns 0 when there is no handler, whereas the version getters below use -1.
         return engineHandler.getControllerData().getnElectricityLevel();
     }

    public int getElectricityValue() {
         BleBaseManager engineHandler = this.engineHandler;
         if (engineHandler == null) {
             return 0;
         }
         return engineHandler.getControllerData().getnElectricityValue();
    }
    public float getSoftwareVersion() {
         BleBaseManager engineHandler = this.engineHandler;
         if (engineHandler != null) {
             // Reads the left controller's software version; -1.0 signals that no handler exists.
             return engineHandler.getVersionInfo().getLeftControllerNoloSoftwareVersion();
         }
         return -1.0F;
    }
    public int getHardWareVersion() {
         BleBaseManager engineHandler = this.engineHandler;
         if (engineHandler != null) {
             return engineHandler.getVersionInfo().getLeftControllerNoloHardwareVersion();
         }
         return -1;
    }
    /**
     * 开始扫描
     */
     public int startScan() {

          // Returns -1 both when no handler exists and when a check fails; a failed check has
          // already been reported through the InitListener.
          if (engineHandler == null) {
              return -1;
          }
          if(listener != null && !checkPermissionAndStatus()){
              return -1;
          }
         return engineHandler.startScan();
     }

    /**
     * 停止扫描
     */
     public int stopScan() {
          // -1 means only that the handler is missing; otherwise the handler's own result is
          // passed back.
          BleImpl engineHandler = this.engineHandler;
          if (engineHandler == null) {
               return -1;
          }
         return engineHandler.stopScan();
     }

    /**
     * 开始OTA 升级
     */
     public void startOta(byte[] firmware, OtaBlockListener listener) {
         BleImpl engineHandler = this.engineHandler;
         if (engineHandler != null) {
             engineHandler.startOta(firmware, listener);
         }
    }

    /**
     * 解析OTA升级文件。
     *
     * @param inputStream 升级文件输入流。
     * @param listener    OTA文件解析结果回调。
     */
     public void handlerOtaFileVersion(InputStream inputStream, OtaFileVersionListener listener) {
         BleImpl engineHandler = this.engineHandler;
         if (engineHandler != null) {
             // Parsing is queued on the handler's bleHandler, so the listener is called later from
             // that handler's thread rather than during this call. The stream is handed to the
             // task and not closed here.
             engineHandler.bleHandler.post(new OtaVersionParseTask(engineHandler, inputStream, listener));
         } else {
             // With no handler, the error is reported at once with code -1. The stream is then
             // closed here so it is not left open, and any failure to close is ignored.
             if (listener != null) {
                 listener.onDeviceVersionParseError(-1, "BleImpl init error");
             }
             if (inputStream != null) {
                 try {
                     inputStream.close();
                 } catch (IOException e) {
                 }
             }
         }
    }
     /**
      * 解析OTA升级文件。
      *
      * @param listener ROM文件解析结果回调。
      */
     @Override
     public void handlerLocalRomVersion(String filePath, RomVersionListener listener) {
          super.handlerLocalRomVersion(filePath, listener);
     }

     @Override
     public void registerRomVersionListener(RomVersionListener listener) {
          super.registerRomVersionListener(listener);
     }

     @Override
     public void unregisterRomVersionListener() {
          super.unregisterRomVersionListener();
     }

     /**
      * The listener is stored before the checks run, so later startScan calls report to it as
      * well. If a check fails, super.init is skipped. After a successful init,
      * setConnectImmediately(false) is called. A null listener skips the checks and always
      * proceeds.
      */
     public void init(InitListener mListener) {
         this.listener = mListener;
         if (mListener != null && !checkPermissionAndStatus()) {
             return;
         }
         super.init();
         setConnectImmediately(false);
     }

     @Override
     public void startOTA(String filePath, OtaBlockListener listener) {
          super.startOTA(filePath, listener);
     }

     /**
      * 开始连接
      */
     public int connect(NoLoDevice device) {
          BleImpl engineHandler = this.engineHandler;
          if (engineHandler == null) {
               return -1;
          }
          // connectStatus is reset to -1 and the scan is stopped before connecting, so no scan
          // keeps running during the connection attempt. The helper's return value is passed back.
          engineHandler.connectStatus = -1;
          engineHandler.stopScan();
          return engineHandler.connectHelper.connect(device);
     }

     /**
      * 断开连接
      */
     public void disconnect(NoLoDevice device) {
          //清空连接记录
          SPUtils.clear(mContext);
          // The preferences cleared above are wiped even when this check then returns without
          // sending a disconnect.
          BleImpl engineHandler = this.engineHandler;
          if (engineHandler == null) {
               return;
          }
          engineHandler.connectHelper.disconnect(device);
     }
}
