/*
 * Wraps the inherited BLE engine as a process-wide singleton facade. Most public methods first
 * check the inherited engineHandler and, when it is null, return a sentinel (-1, -1.0f, null or
 * false) or do nothing; otherwise they forward to the handler, to the CustomTransfer singleton or
 * to the static JniImuCore calls. Setup runs through getInstance and then init, which may prepare
 * car IMU support, checks permissions and radio state through the InitListener, and only then runs
 * the parent init. Listener registration stores callbacks on the handler, and several tuning
 * values are written both to the device handler and to the native IMU core.
 */
package com.belvonix.core.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.belvonix.bean.ErrorStatusCallback;
import com.belvonix.bean.NControllerDataNew;
import com.belvonix.bean.NoLoDevice;
import com.belvonix.ble.OtaVersionParseTask;
import com.belvonix.ble.BleEngine;
import com.belvonix.ble.utils.TouchPadUtils;
import com.belvonix.core.sdk.listener.CarI;
import com.belvonix.core.sdk.listener.ConnectStatusListener;
import com.belvonix.core.sdk.listener.DeviceStatusListener;
import com.belvonix.core.sdk.listener.DeviceVersionListener;
import com.belvonix.core.sdk.listener.InitListener;
import com.belvonix.core.sdk.listener.N3DoFDataListener;
import com.belvonix.core.sdk.listener.OnDrawBordListener;
import com.belvonix.core.sdk.listener.OtaBlockListener;
import com.belvonix.core.sdk.listener.OtaFileVersionListener;
import com.belvonix.core.sdk.listener.RomVersionListener;
import com.belvonix.core.sdk.utils.CheckUtils;
import com.belvonix.nio.imu.CarImuManager;
import com.belvonix.sdk.resolv.CustomTransfer;
import com.belvonix.sdk.resolv.JniImuCore;

import java.io.IOException;
import java.io.InputStream;

public class NCoreNexoEngine extends BleEngine {

    /**
     * Created lazily by getInstance, so the Context passed on the first call is the one kept;
     * contexts passed later are ignored.
     */
    private static NCoreNexoEngine mInstance = null;
    /**
     * Set by init and read by checkPermissionAndStatus; while it is null the permission and radio
     * checks are skipped.
     */
    private InitListener listener;

    /**
     * Resets connectStatus to -1 and stops any running scan before asking connectHelper to
     * connect. Returns connectHelper's result, or -1 when there is no handler.
     */
    public int connect(NoLoDevice noLoDevice) {
        if (this.engineHandler == null) {
            return -1;
        }
        this.engineHandler.connectStatus = -1;
        this.engineHandler.stopScan();
        return this.engineHandler.connectHelper.connect(noLoDevice);
    }

    /**
     * Only logs and returns a new NControllerDataNew, whatever deviceType is passed; it returns
     * null only when there is no handler.
     */
    public NControllerDataNew getControllerDataNew(int deviceType) {
        if (this.engineHandler == null) {
            return null;
        }
        Log.e("Proxy", "getControllerDataNew: 读取滑动数据读取数据 ");
        return new NControllerDataNew();
    }

    public int getFilterLength() {
        if (this.engineHandler != null) {
            return CustomTransfer.getInstance().getFilterLength();
        }
        return -1;
    }

    /**
     * Scales the stored fraction by 100 as the inverse of setFilterSensitiveValue. The int cast
     * truncates toward zero, so a stored 0.5 reads back as 50.
     */
    public int getFilterSensitiveValue() {
        if (this.engineHandler != null) {
            return (int) (CustomTransfer.getInstance().getFilterSensitiveValue() * 100.0f);
        }
        return -1;
    }

    /**
     * Asks the handler for the gyro value, then returns whatever threshold JniImuCore holds at
     * that moment.
     */
    public int getGyroThreshold() {
        if (this.engineHandler != null) {
            this.engineHandler.requestGyro();
            return JniImuCore.getGyroThreshold();
        }
        return -1;
    }

    public float getJGThreshold() {
        if (this.engineHandler != null) {
            return CustomTransfer.getInstance().getJGThreshold();
        }
        return -1.0f;
    }

    public int getRk() {
        if (this.engineHandler != null) {
            return JniImuCore.getRkAcc();
        }
        return -1;
    }

    public float getStaticLockValue() {
        if (this.engineHandler != null) {
            return JniImuCore.getStaticValue();
        }
        return -1.0f;
    }

    /**
     * Device type is fixed at 1 here and in setUIScaleByDeviceType, so both read and write the
     * same entry.
     */
    public float getUIScaleByDeviceType() {
        if (this.engineHandler != null) {
            return CustomTransfer.getInstance().getUIScaleByDeviceType(1);
        }
        return -1.0f;
    }

    /**
     * Parsing is posted to the handler's bleHandler, so it runs there rather than on the caller's
     * thread, and the stream is handed to the task. Without a handler, the listener gets error -1
     * and the stream is closed here, with any close failure ignored.
     */
    public void handlerOtaFileVersion(InputStream inputStream, OtaFileVersionListener otaFileVersionListener) {
        if (this.engineHandler != null) {
            this.engineHandler.bleHandler.post(new OtaVersionParseTask(this.engineHandler, inputStream, otaFileVersionListener));
            return;
        }
        if (otaFileVersionListener != null) {
            otaFileVersionListener.onDeviceVersionParseError(-1, "BleImpl init error");
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Replaces any earlier listener. If engineHandler is null the listener is dropped without
     * notice, so register only after the handler exists.
     */
    public void registerConnectStatusListener(ConnectStatusListener connectStatusListener) {
        if (this.engineHandler == null) {
            return;
        }
        this.engineHandler.connectListener = connectStatusListener;
    }

    /**
     * Of the register methods, only this one reports whether the callback was stored.
     */
    public boolean registerDeviceErrorStatusCallback(ErrorStatusCallback errorStatusCallback) {
        if (this.engineHandler == null) {
            return false;
        }
        this.engineHandler.errorStatusCallback = errorStatusCallback;
        return true;
    }

    public void registerDeviceStatusListener(DeviceStatusListener deviceStatusListener) {
        if (this.engineHandler != null) {
            this.engineHandler.statusListener = deviceStatusListener;
        }
    }

    public void registerDeviceVersionListener(DeviceVersionListener deviceVersionListener) {
        if (this.engineHandler == null) {
            return;
        }
        this.engineHandler.deviceVersionListener = deviceVersionListener;
    }

    public void registerN3DoFDataListener(N3DoFDataListener n3DoFDataListener) {
        if (this.engineHandler == null) {
            return;
        }
        this.engineHandler.n3DoFDataListener = n3DoFDataListener;
    }

    /**
     * The listener goes to the TouchPadUtils singleton, not to the handler, but it is still
     * dropped when there is no handler.
     */
    public void registerTouchPadListener(TouchPadUtils.OnTouchStateListener onTouchStateListener) {
        if (this.engineHandler == null) {
            return;
        }
        TouchPadUtils.getInstance().setTouchStateListener(onTouchStateListener);
    }

    public void setFilterLength(int length) {
        if (this.engineHandler != null) {
            CustomTransfer.getInstance().setFilterLength(length);
        }
    }

    /**
     * Returns -1 when there is no handler or value is negative, and 0 once the value is stored.
     */
    public int setFilterSensitiveValue(int value) {
        if (this.engineHandler == null) {
            return -1;
        }
        if (value < 0) {
            return -1;
        }
        // maps 0..100 onto 0.0..1.0
        float sensitive = (value % 101) / 100.0f;
        // Values above 100 wrap through the modulo: 100 gives 1.0, 101 gives 0.0 and 150 gives 49
        // / 100 = 0.49.
        CustomTransfer.getInstance().setFilterSensitiveValue(sensitive);
        return 0;
    }

    /**
     * Writes to the device through the handler and to the native core, so a later getGyroThreshold
     * returns this value.
     */
    public void setGyro(int gyro) {
        if (this.engineHandler != null) {
            this.engineHandler.setGyro(gyro);
            JniImuCore.updateGyroThreshold(gyro);
        }
    }

    public void setJGThreshold(float threshold) {
        if (this.engineHandler != null) {
            CustomTransfer.getInstance().setJGThreshold(threshold);
        }
    }

    /**
     * Like setGyro, updates both the handler and JniImuCore so that getRk reflects the new value.
     */
    public void setRk(int rk) {
        if (this.engineHandler != null) {
            this.engineHandler.setRk(rk);
            JniImuCore.updateRK(rk);
        }
    }

    public void setStaticLockValue(float value) {
        if (this.engineHandler != null) {
            JniImuCore.updateStaticValue(value);
        }
    }

    public int setUIScaleByDeviceType(float scale) {
        if (this.engineHandler == null) {
            return -1;
        }
        CustomTransfer.getInstance().setUIScaleByDeviceType(1, scale);
        return 0;
    }

    public void unregisterConnectStatusListener() {
        if (this.engineHandler == null) {
            return;
        }
        this.engineHandler.connectListener = null;
    }

    public void unregisterDeviceStatusListener() {
        if (this.engineHandler != null) {
            this.engineHandler.statusListener = null;
        }
    }

    public void unregisterDeviceVersionListener() {
        if (this.engineHandler == null) {
            return;
        }
        this.engineHandler.deviceVersionListener = null;
    }

    public void unregisterN3DoFDataListener() {
        if (this.engineHandler == null) {
            return;
        }
        this.engineHandler.n3DoFDataListener = null;
    }

    public void writeBu(byte[] data) {
        if (this.engineHandler == null) {
            return;
        }
        this.engineHandler.connectHelper.write(data);
    }

    /**
     * Private so that instances come only from getInstance; isOnlyCute starts false, so car IMU
     * setup runs in init unless it is changed first.
     */
    private NCoreNexoEngine(Context context) {
        super(context);
        this.mContext = context;
        this.isOnlyCute = false;
    }

    /**
     * Holds no state and forwards every CarI call to the CarImuManager singleton; init creates it
     * only when isOnlyCute is false.
     */
    private static class NcoreCarImpl implements CarI {
        private NcoreCarImpl() {
        }

        @Override
        public boolean isCarIMUEnable() {
            return CarImuManager.getInstance().isCarIMUEnable();
        }

        @Override
        public boolean isOnCar() {
            return CarImuManager.getInstance().isOnCar();
        }

        @Override
        public boolean isWriteFileEnable() {
            return CarImuManager.getInstance().isWriteFileEnable();
        }

        @Override
        public void setCarIMUEnable(boolean enable) {
            CarImuManager.getInstance().setCarIMUEnable(enable);
        }

        @Override
        public void setIsOnCar(boolean isOnCar) {
            CarImuManager.getInstance().setIsOnCar(isOnCar);
        }

        @Override
        public void setOnDrawListener(OnDrawBordListener onDrawBordListener) {
            CarImuManager.getInstance().setOnDrawListener(onDrawBordListener);
        }

        @Override
        public void setWriteFileEnable(boolean enable) {
            CarImuManager.getInstance().setWriteFileEnable(enable);
        }
    }

    /**
     * Checks Bluetooth permission, storage permission, location permission, Bluetooth on and GPS
     * on, in that order, and reports only the first failure to the listener. For example, with
     * Bluetooth permission granted but storage denied, onNoFilePermission fires, false is returned
     * and nothing later is checked. With no context or no listener it returns true, so init goes
     * ahead.
     */
    private boolean checkPermissionAndStatus() {
        if (this.mContext == null || this.listener == null) {
            return true;
        }
        if (this.mContext.checkSelfPermission("android.permission.BLUETOOTH") != PackageManager.PERMISSION_GRANTED) {
            this.listener.onNoBlePermission();
            return false;
        } else if (this.mContext.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            this.listener.onNoFilePermission();
            return false;
        } else if (this.mContext.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            this.listener.onNoGPSPermission();
            return false;
        } else if (!CheckUtils.checkBleIsOpen(this.mContext)) {
            this.listener.onBluetoothOFF();
            return false;
        } else if (CheckUtils.checkGPSIsOpen(this.mContext)) {
            return true;
        } else {
            this.listener.onGPSOff();
            return false;
        }
    }

    /**
     * The lock ensures only one instance is built even when the first calls race from several
     * threads.
     */
    public static NCoreNexoEngine getInstance(Context context) {
        if (mInstance == null) {
            synchronized (NCoreNexoEngine.class) {
                if (mInstance == null) {
                    mInstance = new NCoreNexoEngine(context);
                }
            }
        }
        return mInstance;
    }

    public void disconnect(NoLoDevice noLoDevice) {
        if (this.engineHandler == null) {
            return;
        }
        this.engineHandler.connectHelper.disconnect(noLoDevice);
    }

    /**
     * carI is assigned in init only when isOnlyCute is false; otherwise this returns whatever the
     * inherited field already holds.
     */
    public CarI getCarIml() {
        return carI;
    }

    /**
     * Reads the threshold kept by the device handler, which is separate from the CustomTransfer
     * value behind getJGThreshold.
     */
    public float getDeviceJGThreshold() {
        if (this.engineHandler != null) {
            return this.engineHandler.getGyroThreshold();
        }
        return -1.0f;
    }

    public float getDeviceStaticLockValue() {
        if (this.engineHandler != null) {
            return this.engineHandler.getStaticLockValue();
        }
        return -1.0f;
    }

    /**
     * Reads the controller data cached on the handler, so the level is only as fresh as the last
     * status update (see requestCuteStatusUpdate).
     */
    public int getElectricityLevel() {
        if (this.engineHandler == null) {
            return -1;
        }
        return this.engineHandler.getControllerData().getnElectricityLevel();
    }

    public int getElectricityValue() {
        if (this.engineHandler == null) {
            return -1;
        }
        return this.engineHandler.getControllerData().getnElectricityValue();
    }

    /**
     * Reports the left controller's hardware version, as getSoftwareVersion does for software.
     */
    public int getHardWareVersion() {
        if (this.engineHandler != null) {
            return this.engineHandler.getVersionInfo().getLeftControllerNoloHardwareVersion();
        }
        return -1;
    }

    public float getSoftwareVersion() {
        if (this.engineHandler != null) {
            return this.engineHandler.getVersionInfo().getLeftControllerNoloSoftwareVersion();
        }
        return -1.0f;
    }

    @Override
    public void handlerLocalRomVersion(String binFilePath, RomVersionListener romVersionListener) {
        super.handlerLocalRomVersion(binFilePath, romVersionListener);
    }

    /**
     * Car IMU setup runs before the listener is stored and before the checks. The parent init runs
     * only when initListener is null or every check passes; after a failed check the listener is
     * told why, and init has to be called again.
     */
    public void init(InitListener initListener) {
        if (!this.isOnlyCute) {
            CarImuManager.getInstance().init(this.mContext);
            this.carI = new NcoreCarImpl();
        }
        this.listener = initListener;
        if (initListener == null || checkPermissionAndStatus()) {
            super.init();
        }
    }

    /**
     * The flag is set before delegating, so passing true skips car IMU setup and leaves carI
     * unassigned.
     */
    public void init(boolean onlyCute, InitListener initListener) {
        this.isOnlyCute = onlyCute;
        init(initListener);
    }

    @Override
    public void registerRomVersionListener(RomVersionListener romVersionListener) {
        super.registerRomVersionListener(romVersionListener);
    }

    @Override
    public void release() {
        super.release();
    }

    public void requestCuteStatusUpdate() {
        if (this.engineHandler != null) {
            this.engineHandler.requestStatus();
        }
    }

    public void resetCutePose() {
        if (this.engineHandler != null) {
            this.engineHandler.resetCutePose();
        }
    }

    public void setDeviceJGThreshold(float threshold) {
        if (this.engineHandler != null) {
            this.engineHandler.setGyroThreshold(threshold);
        }
    }

    /**
     * Sends the value to the device as truncated hundredths: 0.5 becomes 50, and 0.123 becomes 12.
     */
    public void setDeviceStaticLockValue(float value) {
        if (this.engineHandler != null) {
            this.engineHandler.setStaticLockValue((int) (value * 100.0f));
        }
    }

    /**
     * Only takes effect on the next init call, since that is where the flag is read.
     */
    public void setIsOnlyCute(boolean onlyCute) {
        this.isOnlyCute = onlyCute;
    }

    @Override
    public void startOTA(String filePath, OtaBlockListener otaBlockListener) {
        super.startOTA(filePath, otaBlockListener);
    }

    /**
     * Sends an in-memory firmware image straight to the handler, while startOTA with a file path
     * goes through the parent class.
     */
    public void startOta(byte[] firmware, OtaBlockListener otaBlockListener) {
        if (this.engineHandler != null) {
            this.engineHandler.startOta(firmware, otaBlockListener);
        }
    }

    /**
     * Returns the handler's scan result, or -1 when there is no handler; connect also stops
     * scanning on its own.
     */
    public int startScan() {
        if (this.engineHandler == null) {
            return -1;
        }
        return this.engineHandler.startScan();
    }

    public int stopScan() {
        if (this.engineHandler == null) {
            return -1;
        }
        return this.engineHandler.stopScan();
    }

    @Override
    public void unregisterRomVersionListener() {
        super.unregisterRomVersionListener();
    }
}
