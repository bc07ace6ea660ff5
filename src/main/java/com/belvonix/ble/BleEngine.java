/*
 * Wraps a shared BleImpl instance behind a small public API for scanning, connection settings,
 * listeners, IMU commands and firmware OTA. init registers a log broadcast receiver, then creates
 * BleImpl.instance under double-checked locking if needed, and hands both that instance and this
 * engine to the receiver. Every method that reaches BleImpl returns early, or returns false, while
 * engineHandler is null, so init must come first and calls after release do nothing. OTA work runs
 * on a handler thread that is started when first needed, and timeouts are stored in the global
 * Config in milliseconds.
 */
package com.belvonix.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import com.belvonix.core.sdk.config.Config;
import com.belvonix.core.sdk.fundamental.InfoReceiver;
import com.belvonix.core.sdk.listener.CarI;
import com.belvonix.core.sdk.listener.DeviceRawDataListener;
import com.belvonix.core.sdk.listener.OtaBlockListener;
import com.belvonix.core.sdk.listener.RomVersionListener;
import com.belvonix.core.sdk.listener.ScanResultListener;
import com.belvonix.core.sdk.utils.NoLoLog;
import com.belvonix.sdk.resolv.FileUtils;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

public class BleEngine {
    private static final String TAG = "NBaseEngine";

    /**
     * Used both to register the log receiver and to construct BleImpl, so it must stay valid until
     * release.
     */
    public Context mContext;

    /**
     * Null before init and after release; when set, it is the process-wide BleImpl.instance, so
     * several engines share one.
     */
    public BleImpl engineHandler;

    public boolean isOnlyCute = true;

    /**
     * Created anew by each registerLogReceiver call and cleared by unregisterLogReceiver.
     */
    private InfoReceiver infoReceiver;

    /**
     * Only stores the context and prepares FileUtils and ScanUtils; nothing Bluetooth-related
     * starts until init.
     */
    public BleEngine(Context context) {
        this.mContext = context;

        FileUtils.init();

        // Touch ScanUtils so that its static state is initialized.
        SimpleDateFormat dateFormat = ScanUtils.timeFormat;
    }

    /**
     * Unregisters the log receiver first, so that step runs even when init never produced an
     * engineHandler; the rest stops native code, work threads, listeners, scanning and the
     * connection before dropping the handler.
     */
    public void release() {
        unregisterLogReceiver();
        if (null == engineHandler)
            return;
        // Clearing the flag keeps a later release from calling deinitSO a second time.
        if (NativeBridge.loaded) {
            NativeBridge.nativeLib.deinitSO();
            NativeBridge.loaded = false;
        }
        Handler workHandler = engineHandler.bleHandler;
        if (workHandler != null) {
            // Passing null removes every pending message and runnable on this handler before its
            // thread is quit.
            workHandler.removeCallbacksAndMessages(null);
            engineHandler.bleHandler = null;
        }
        HandlerThread workThread = engineHandler.bleThread;
        if (workThread != null) {
            // quitSafely lets messages already due run and then ends the looper; dropping the
            // reference lets a new thread be created later.
            workThread.quitSafely();
            engineHandler.bleThread = null;
        }
        engineHandler.rawListener = null;
        if (engineHandler.connectListener != null) {
            engineHandler.connectListener = null;
        }
        if (engineHandler.scanListener != null) {
            engineHandler.scanListener = null;
        }
        // Scanning is stopped before the current GATT is disconnected.
        engineHandler.scanHelper.stopScan();
        BleConnection connection = engineHandler.connectHelper;
        connection.disconnect(connection.currentGatt);
        // When the connection reports it can be released, the shared BleImpl itself is torn down:
        // its device list is cleared, BleImpl.instance is reset so the next init builds a fresh
        // instance, and its Bluetooth receiver is unregistered through AppContext.context.
        if (connection.isReleasable()) {
            BleImpl owner = (BleImpl) connection.owner;
            owner.scanHelper.stopScan();
            owner.scanHelper.devices.clear();
            BleImpl.instance = null;
            BroadcastReceiver bluetoothReceiver = owner.bluetoothReceiver;
            if (bluetoothReceiver != null) {
                AppContext.context.unregisterReceiver(bluetoothReceiver);
            }
        }
        Handler callbackHandler = engineHandler.mainHandler;
        if (callbackHandler != null) {
            callbackHandler.removeCallbacksAndMessages(null);
            engineHandler.mainHandler = null;
        }
        Handler otaHandler = engineHandler.otaHandler;
        if (otaHandler != null) {
            otaHandler.removeCallbacksAndMessages(null);
            engineHandler.otaHandler = null;
        }
        HandlerThread otaThread = engineHandler.otaThread;
        if (otaThread != null) {
            otaThread.quitSafely();
            engineHandler.otaThread = null;
        }
        engineHandler = null;
    }

    /**
     * Can be called again after release; it reuses BleImpl.instance if another engine still holds
     * one, otherwise it creates a new one.
     */
    public void init(){

        registerLogReceiver();

        if (engineHandler == null) {
            if (BleImpl.instance == null) {
                // The second null check inside the lock keeps two threads from each constructing a
                // BleImpl.
                synchronized (BleImpl.class) {
                    if (BleImpl.instance == null) {
                        BleImpl.instance = new BleImpl(mContext);
                    }
                }
            }
            engineHandler = BleImpl.instance;
        }
        infoReceiver.setBleIml(engineHandler);
        infoReceiver.setBleEngine(this);
    }

    /**
     * 判断当前连接的是否支持OTA
     *
     * @return true 支持  false 不支持
     */
    public boolean isSupportOTA() {
        if (null == engineHandler) return false;
        // OTA counts as supported only once a profile exists with both the OTA service and the OTA
        // characteristic; before connecting this returns false.
        GattProfile profile = engineHandler.connectHelper.profile;
        return profile != null && profile.otaService != null && profile.otaCharacteristic != null;
    }

    /**
     * OTA升级
     *
     * @param oFile    升级文件
     * @param callback 升级回调
     */
    public void startOTA(final InputStream oFile, final OtaBlockListener callback) {
        if (null == engineHandler) return;
        // A null stream does nothing, and the callback is not called.
        if (oFile != null) {
            engineHandler.initOtaHelper();
            // The OTA thread is created once and kept across updates; stopOTA leaves it running
            // and only release quits it.
            if (engineHandler.otaThread == null) {
                engineHandler.otaThread = new HandlerThread("ota-handle");
                engineHandler.otaThread.start();
                engineHandler.otaHandler = new Handler(engineHandler.otaThread.getLooper());
            }
            // Only one OTA runnable may be pending: another call is ignored until stopOTA clears
            // otaRunnable, even with a different stream or callback.
            if (engineHandler.otaRunnable == null) {
                BleImpl.OtaRunnable otaTask = engineHandler.otaRunnable = engineHandler.new OtaRunnable(callback, oFile);
                // The runnable runs on the OTA thread 300 ms after posting, not on the caller's
                // thread.
                engineHandler.otaHandler.postDelayed(otaTask, 300L);
            }
        }
    }
    /**
     * OTA升级
     *
     * @param oFile    升级文件
     * @param callback 升级回调
     */
    public void startOTA(final String oFile, final OtaBlockListener callback) {
        if (null == engineHandler) return;
        // The path variant hands everything to BleImpl, which sets up its own OTA state.
        engineHandler.startOtaFromPath(oFile, callback);
    }
    public void triggerHapticPulse(final int intensity) {
        if (null == engineHandler) return;
        engineHandler.triggerHapticPulse(intensity);
    }

    /**
     * Drops the OTA runnable if it has not started yet, cancels a running helper, and clears
     * otaRunnable so startOTA can post again.
     */
    public void stopOTA() {
        if (engineHandler == null) return;
        Handler otaHandler = engineHandler.otaHandler;
        if (otaHandler != null) {
            otaHandler.removeCallbacksAndMessages(null);
        }
        OtaHelper otaHelper = engineHandler.otaHelper;
        if (otaHelper != null) {
            otaHelper.cancel();
        }
        engineHandler.otaRunnable = null;
    }

    /**
     * 是否自动重连设置
     *
     * @param flag true 打开重连功能
     *             false 关闭重连功能
     */
    public void setConnectImmediately(boolean flag) {
        if (engineHandler == null) return;
        // Only stores the flag; it takes effect wherever BleImpl reads autoConnect.
        engineHandler.autoConnect = flag;
    }

    /**
     * 是否处于自动重连状态
     *
     * @return true 是自动重连状态, false 不在自动重连状态
     */
    public boolean isConnectImmediately() {
        if (engineHandler == null) return false;
        return engineHandler.autoConnect;
    }

    /**
     * 控制陀螺仪状态
     *
     * @param flag true 开启, false 关闭
     */
    public void setIMUStatus(boolean flag) {
        if (engineHandler != null) {
            // The on/off byte sits between two identical marker bytes, so true sends {-45, 1, -45}
            // and false sends {-45, 0, -45} over the current connection.
            byte[] command = {-45, (byte) (flag ? 1 : 0), -45};
            engineHandler.connectHelper.write(command);
        }
    }

    /**
     * 搜索、连接操作监听
     */
    public void registerScanListener(final ScanResultListener callback) {
        if (engineHandler == null) return;
        // Replaces any earlier listener; passing null clears it.
        engineHandler.scanListener = callback;

    }

    /**
     * Must run before any scan or connect starts, otherwise it throws IllegalStateException. Names
     * go into a static list shared by all engines, so repeated calls accumulate and duplicates are
     * kept; it returns true whenever it does not throw.
     */
    public boolean registerDeviceFeatures(String ... names){
        if (ScanUtils.scanStarted) {
            throw new IllegalStateException("Can not register device features after scan/connect.");
        }
        if (ScanUtils.extraNameFilters == null) {
            ScanUtils.extraNameFilters = new ArrayList<>();
        }
        for (String name : names) {
            ScanUtils.extraNameFilters.add(name);
        }
        return true;
    }

    /**
     * 注册获取原始数据监听器
     */
    @Deprecated
    public void registerRawDataListener(final DeviceRawDataListener callback) {
        if (engineHandler == null) return;
        engineHandler.rawListener = callback;
    }

    @Deprecated
    public void unregisterRawDataListener() {
        if (engineHandler == null) return;
        engineHandler.rawListener = null;
    }

    /**
     * 注册固件版本号监听器
     */
    public void registerRomVersionListener(final RomVersionListener callback) {
        if (engineHandler == null) return;
        // The listener is stored first; if no GATT profile exists yet, requireNonNull then throws
        // NullPointerException, so register only after connecting.
        engineHandler.romListener = callback;
        if (callback != null)
            Objects.requireNonNull(engineHandler.connectHelper.profile);

    }

    /**
     * 解除注册Rom version 监听器
     */
    public void unregisterRomVersionListener() {
        if (engineHandler == null) return;
        engineHandler.romListener = null;
    }

    /**
     * 是否打开日志
     *
     * @param flag true 打开日志, false 关闭日志
     */
    public void setLogStatus(boolean flag) {
        // Static setting, so it affects every engine in the process.
        Config.openLog = flag;
    }

    public String whoami() {
        return "2.2.88";
    }

    public void handlerLocalRomVersion(final String binFilePath, final RomVersionListener callback) {
        if (engineHandler == null) return;
        // Throws NullPointerException when a rom listener is set but the connection has no profile
        // yet.
        if (engineHandler.romListener!=null)
           Objects.requireNonNull(engineHandler.connectHelper.profile);
    }

    public void handlerLocalRomVersion(final InputStream inputStream, final RomVersionListener callback) {
        if (engineHandler == null) return;
        if (engineHandler.romListener!=null)
         Objects.requireNonNull(engineHandler.connectHelper.profile);
    }

    /**
     * 设置连接超时时间，单位/秒
     * 时长范围0~20 秒
     *
     * @param second
     */
    public void setConnectTimeOutValue(int second) {
        // Clamped to 0..20 seconds, then stored in milliseconds: 35 becomes 20 and is saved as
        // 20000, and -3 becomes 0.
        if (second > 20)
            second = 20;

        if (second < 0)
            second = 0;

        Config.setConnectTimeOutInterval(second * 1000);

    }

    /**
     * 返回连接超时时间
     */
    public int getConnectTImeOutValue() {
        return Config.getConnectTimeOutInterval();
    }

    /**
     * 设置扫描超时时间，单位/秒
     *
     * @param second 超时时长
     */
    public void setScanTimeOutValue(int second) {

        // Only negatives are clamped; unlike the connect timeout there is no upper bound, so 60 is
        // stored as 60000.
        if (second < 0)
            second = 0;

        Config.setScanTimeoutInterval(second * 1000);

    }

    /**
     * 返回当前设置的超时时间
     */
    public int getScanTImeOutValue() {
        return Config.getScanTimeoutInterval();
    }

    private void registerLogReceiver() {
        infoReceiver = new InfoReceiver();
        // carI reaches the receiver only if it was assigned before init.
        if (null != carI) {
            infoReceiver.setCarIml(carI);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belvonix.core.sdk.config.SDK_LOG_ACTION");
        // A failed registration is only logged, so infoReceiver stays set and init continues.
        try {
            mContext.registerReceiver(infoReceiver, intentFilter);
        } catch (Exception e) {
            NoLoLog.e("SDK-", e.getMessage());
        }
    }

    private void unregisterLogReceiver() {
        // Guarded so that a second call, or a call before init, does nothing; a failure is logged
        // and the reference is still cleared.
        if (null != infoReceiver && null != mContext) {
            try {
                mContext.unregisterReceiver(infoReceiver);
            } catch (Exception e) {
                NoLoLog.e("SDK-", e.getMessage());
            }
            infoReceiver = null;
        }
    }

    /**
     * Handed to each new InfoReceiver in registerLogReceiver, so assign it before init.
     */
    public CarI carI;
}
