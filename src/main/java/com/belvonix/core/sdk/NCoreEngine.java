/*
 * Provides a second singleton front end over the same BLE engine, adding MAC-string connect and
 * disconnect, per-device-type getters and app lifecycle hooks. init registers activity lifecycle
 * callbacks on the Application, so the first resumed activity lacking location or storage
 * permission triggers one permission request. Scanning stops when the count of started activities
 * drops to zero. Most operations read the inherited engineHandler and become no-ops or return
 * sentinels while it is null: -1 for numbers, an empty string for text, and empty objects or null
 * for the object getters.
 */
package com.belvonix.core.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.belvonix.bean.NControllerDataNew;
import com.belvonix.bean.NControllerState;
import com.belvonix.bean.NTrackedDevicePose;
import com.belvonix.bean.NoLoDevice;
import com.belvonix.ble.BleBaseManager;
import com.belvonix.ble.BleEngine;
import com.belvonix.ble.BleImpl;
import com.belvonix.core.sdk.listener.ConnectStatusListener;
import com.belvonix.core.sdk.listener.DeviceStatusListener;
import com.belvonix.core.sdk.listener.ScanResultListener;

/**
 * Ncore 蓝牙引擎
 */
public class NCoreEngine extends BleEngine {

     private static final String TAG = "NCoreEngine";
     private static NCoreEngine mInstance;

    /**
     * Permissions requested from the first resumed activity that lacks any of them; 10001 is
     * passed as the request code the activity's result callback will receive.
     */
    private String[] permissions =
            {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set once the request is sent and never cleared, so this instance prompts at most once even
     * if the user denies.
     */
    private boolean permissionsRequested;

     /**
      * The scan is stopped and connectStatus reset to -1 before the helper connects; -1 is also
      * returned when there is no handler.
      */
     public int connect(NoLoDevice device) {
         BleImpl engineHandler = this.engineHandler;
         if (engineHandler == null) {
             return -1;
         }
         engineHandler.connectStatus = -1;
         engineHandler.stopScan();
         return engineHandler.connectHelper.connect(device);
     }

     public void registerConnectStatusListener(ConnectStatusListener connectStatusListener) {
         BleImpl engineHandler = this.engineHandler;
         if (engineHandler == null) {
             return;
         }
         engineHandler.connectListener = connectStatusListener;
     }


     public void registerDeviceStatusListener(DeviceStatusListener deviceStatusListener) {
         BleImpl engineHandler = this.engineHandler;
         if (engineHandler != null) {
             engineHandler.statusListener = deviceStatusListener;
         }
     }

     public void unregisterDeviceStatusListener() {
         BleImpl engineHandler = this.engineHandler;
         if (engineHandler != null) {
             engineHandler.statusListener = null;
         }
     }


    //按照产品类型获取手柄电量信息
    public int getElectricityByDeviceType(int deviceType) {
        // Returns -1 without a handler, where NCoreCommonEngine.getElectricityLevel returns 0.
        BleBaseManager engineHandler = this.engineHandler;
        if (engineHandler == null) {
            return -1;
        }
        return engineHandler.getControllerData().getnElectricityLevel();
    }

    //按照产品类型获取手柄电池电压信息
    public int getElectricityValueByDeviceType(int deviceType) {
        BleBaseManager engineHandler = this.engineHandler;
        if (engineHandler == null) {
            return -1;
        }
        return engineHandler.getControllerData().getnElectricityValue();
    }

    //按照产品类型获取软件版本信息
    public String getNoLoSoftwareVersionInfoByDeviceType(int deviceType) {
        BleBaseManager engineHandler = this.engineHandler;
        if (engineHandler == null) {
            return "";
        }
        // The float version is turned into text with String.valueOf, so 2.0f becomes "2.0"; an
        // empty string means no handler.
        return String.valueOf(engineHandler.getVersionInfo().getLeftControllerNoloSoftwareVersion());
    }

    //按照产品类型获取硬件版本信息
    public String getNoLoHardwareVersionInfoByDeviceType(int deviceType) {
        BleBaseManager engineHandler = this.engineHandler;
        if (engineHandler == null) {
            return "";
        }
        return String.valueOf(engineHandler.getVersionInfo().getLeftControllerNoloHardwareVersion());
    }

    //按照产品类型获取按键信息
    public NControllerState getControllerStatesByDeviceType(int deviceType) {
        BleBaseManager engineHandler = this.engineHandler;
        if (engineHandler == null) {
            // A new default NControllerState is returned instead of null, so callers can read it
            // without a null check.
            return new NControllerState();
        }
        return engineHandler.getControllerData().getnControllerState();
    }

    public NControllerDataNew getControllerDataNew(int deviceType) {
         if (engineHandler == null) {
             return null;
         }
        Log.e("Proxy", "getControllerDataNew: 读取滑动数据读取数据 ");
        return new NControllerDataNew();
    }

    //按照产品类型获取手柄位置信息
    public NTrackedDevicePose getPoseByDeviceType(int deviceType) {
         BleBaseManager engineHandler = this.engineHandler;
         if (engineHandler == null) {
             return new NTrackedDevicePose();
         }
         return engineHandler.getControllerData().getnTrackedPose();
    }


     private NCoreEngine(Context context) {
         super(context);
         this.mContext = context;
     }

    /**
     * Callbacks go on the Application, so every activity of the app is observed, not only the one
     * that called init.
     */
    private void initLifeCycle() {
        if (mContext != null) {
            ((android.app.Application)mContext.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                // Counts activities that are started but not yet stopped across the app; Android
                // delivers these callbacks on the main thread.
                private int startedCount;

                public void onActivityCreated(Activity activity, Bundle bundle) {
                }

                public void onActivityStarted(Activity activity) {
                    Log.e(TAG, "onActivityStarted: ");
                    startedCount++;
                }

                public void onActivityResumed(Activity activity) {
                    Log.e(TAG, "onActivityResumed: ");
                    // The flag is set before requesting, so a resume that follows the permission
                    // dialog closing does not ask again.
                    if (!permissionsRequested && lacksPermission(activity, permissions)) {
                        permissionsRequested = true;
                        activity.requestPermissions(permissions, 10001);
                    }
                }

                public void onActivityPaused(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                    // Scanning stops once no activity of the app is started.
                    if (startedCount > 0) {
                        startedCount--;
                    }
                    if (startedCount == 0) {
                        stopScan();
                    }
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

     /**
      * Lazily creates the single instance under a class lock; later context arguments are ignored.
      */
     public static NCoreEngine getInstance(Context context) {
         if (mInstance == null) {
             synchronized (NCoreEngine.class) {
                 if (mInstance == null) {
                     mInstance = new NCoreEngine(context);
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


    /**
     * Writes straight into the handler's autoConnect; with no handler the value is not applied.
     */
    @Override
    public void setConnectImmediately(boolean autoConnect) {
        BleImpl engineHandler = this.engineHandler;
        if (engineHandler == null) {
            return;
        }
        engineHandler.autoConnect = autoConnect;
    }


    @Override
     public void release() {
         super.release();
    }

     public int getElectricityLevel() {
         BleBaseManager engineHandler = this.engineHandler;
         if (engineHandler == null) {
             return -1;
         }
         return engineHandler.getControllerData().getnElectricityLevel();
     }

    public int getElectricityValue() {
         BleBaseManager engineHandler = this.engineHandler;
         if (engineHandler == null) {
             return -1;
         }
         return engineHandler.getControllerData().getnElectricityValue();
    }
    public float getSoftwareVersion() {
         BleBaseManager engineHandler = this.engineHandler;
         if (engineHandler != null) {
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
         // Pushes isConnectImmediately's value into the handler through the override above before
         // every scan.
         setConnectImmediately(isConnectImmediately());
         BleImpl engineHandler = this.engineHandler;
         if (engineHandler == null) {
             return -1;
         }
        return engineHandler.startScan();
     }

    /**
     * Returns true as soon as any listed permission is not granted; an empty array yields false.
     */
    public boolean lacksPermission(Activity context, String[] permissions) {
        for(String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return  true;
            }
        }
        return  false;
    }
    /**
     * 停止扫描
     */
     public int stopScan() {
          BleImpl engineHandler = this.engineHandler;
          if (engineHandler == null) {
               return -1;
          }
         return engineHandler.stopScan();
     }



     @Override
     public void init() {
         // This runs before super.init. If the handler is still null at that point, the override
         // drops the value, and startScan applies it again later.
         initLifeCycle();
         setConnectImmediately(isConnectImmediately());
         super.init();
     }




     /**
      * 开始连接
      */
     public int connect(String devicceMac) {
         // Returns -1 with no handler and 0 when the device has no Bluetooth adapter;
         // getRemoteDevice throws IllegalArgumentException for a malformed MAC.
         if(this.engineHandler == null){
             return -1;
         }
         BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
         if(adapter != null){
             BleImpl engineHandler = this.engineHandler;
             NoLoDevice device = new NoLoDevice(adapter.getRemoteDevice(devicceMac));
             engineHandler.connectStatus = -1;
             engineHandler.stopScan();
             return engineHandler.connectHelper.connect(device);
         }
         return 0;
     }


   /**
    * 断开连接
    */
    public void disconnect(NoLoDevice device) {
         // Unlike NCoreCommonEngine.disconnect, this does not clear saved preferences.
         BleImpl engineHandler = this.engineHandler;
         if (engineHandler == null) {
             return;
         }
         engineHandler.connectHelper.disconnect(device);
    }
   /**
    * Builds a NoLoDevice from the MAC through the default adapter. Nothing happens when no adapter
    * exists, and a malformed address makes getRemoteDevice throw.
    */
   public void disconnect(String deviceMac) {
        if (engineHandler == null) {
            return;
        }
       BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
       if(adapter != null){
           engineHandler.connectHelper.disconnect(new NoLoDevice(adapter.getRemoteDevice(deviceMac)));
       }

   }
    @Override
    public void registerScanListener(ScanResultListener scanListener) {
        super.registerScanListener(scanListener);
    }

}
