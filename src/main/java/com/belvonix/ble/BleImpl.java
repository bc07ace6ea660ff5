/*
 * Drives one BLE controller link. A background "ble-handle" thread parses incoming packets, a
 * main-thread handler delivers listener callbacks, and an "ota-handle" thread, created on demand,
 * runs firmware upgrades. Commands are short byte frames written through connectHelper. The
 * getters send a query and return at once the value cached from an earlier reply, which
 * handleReceivedData updates when the device's answer arrives. Notifications enter through
 * onCharacteristicChanged and are sorted on their first byte: known reply codes update cached
 * fields or notify the status listener, and everything else goes to the native CustomTransfer
 * resolver. OTA through startOta waits, via OtaRunnable, until the connected device passes
 * authentication before handing the firmware to OtaHelper2.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.util.Pair;

import com.jieli.jl_bt_ota.tool.DeviceStatusManager;
import com.belvonix.bean.NoLoDevice;
import com.belvonix.core.sdk.config.Config;
import com.belvonix.core.sdk.listener.ConnectStatusListener;
import com.belvonix.core.sdk.listener.DeviceRawDataListener;
import com.belvonix.core.sdk.listener.DeviceStatusListener;
import com.belvonix.core.sdk.listener.OtaBlockListener;
import com.belvonix.core.sdk.listener.RomVersionListener;
import com.belvonix.core.sdk.listener.ScanResultListener;
import com.belvonix.core.sdk.utils.ConvertUtils;
import com.belvonix.core.sdk.utils.DataTest;
import com.belvonix.core.sdk.utils.MockHelper;
import com.belvonix.core.sdk.utils.NoLoLog;
import com.belvonix.sdk.resolv.CustomTransfer;
import com.belvonix.sdk.resolv.JniImuCore;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * 描述：Ble 管理实现类
 */
public class BleImpl extends BleBaseManager implements DeviceProvider, ScanHelperListener, OtaHost, ConnectionHost {

    public static BleImpl instance;

    /**
     * Must be a BleController, because getConnectedDevice, isDisconnected, handleReceivedData,
     * notifyStatusChanged and initTransfer cast it to read device and mHost.
     */
    public BleConnection connectHelper;
    public ScanHelper scanHelper;

    /**
     * bleHandler runs packet parsing and version polling on the ble-handle thread; mainHandler
     * posts listener callbacks to the UI thread.
     */
    public Handler bleHandler, mainHandler;
    public HandlerThread bleThread;

    /**
     * Created lazily by startOta or startOtaFromPath, together with its ota-handle thread.
     */
    public Handler otaHandler;
    public HandlerThread otaThread;
    /**
     * Non-null while an OTA authentication check is pending; startOta will not queue a second one
     * until run clears it.
     */
    public OtaRunnable otaRunnable;

    /**
     * Reused frame for triggerHapticPulse; this class sets only its first two bytes, so the other
     * 18 stay zero.
     */
    public byte[] mBuffer = new byte[20];

    public boolean autoConnect = true;

    public OtaHelper otaHelper;

    /**
     * Incremented once per failed auth poll in OtaRunnable.run and reset to 0 on success or
     * timeout.
     */
    public int authRetryCount = 0;//设备鉴权次数

    public BroadcastReceiver bluetoothReceiver;
    /**
     * Stays -1 until a 0x8b packet arrives, so getStaticLockValue returns -0.01 before then.
     */
    public int staticLockValue = -1;
    /**
     * Holds the last 0x8D reply divided by 100; -1 until one is parsed, and setGyroThreshold
     * resets it to -1.
     */
    public float gyroThreshold = -1;

    // 蓝牙状态回调
    public int status;

    /**
     * The listeners used in this class are null-checked before each call.
     */
    public ScanResultListener scanListener;
    public ConnectStatusListener connectListener;
    public DeviceStatusListener statusListener;
    public RomVersionListener romListener;
    public DeviceRawDataListener rawListener;


    /**
     * Order matters: initTransfer runs after connectHelper is built because it casts connectHelper
     * to reach mHost.
     */
    public BleImpl(Context context) {
        super(context);
        new JSONObject();
        if (bleThread == null) {
            bleThread = new HandlerThread("ble-handle");
            bleThread.start();
            bleHandler = new Handler(bleThread.getLooper());
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        // Passing this as listener is required, since ScanHelper casts its listener to BleImpl to
        // read autoConnect, connectHelper and scanListener.
        scanHelper = new ScanHelperImpl(context, this);
        connectHelper = new BleController(context, this);
        registerBluetoothReceiver();
        initTransfer();

        DataTest.get().init();
    }


    /**
     * 注册蓝牙状态监听
     */
    public final void registerBluetoothReceiver() {
        //创建IntentFilter
        IntentFilter intentFilter = new IntentFilter();
        //添加要监听的事件
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//监听蓝牙的系统状态
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//监听设备断开事件
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);//监听设备连接事件
        bluetoothReceiver = new BluetoothStateReceiver(this);
        // Registers on AppContext.context rather than the constructor's context, so that static
        // must already be set when BleImpl is built.
        AppContext.context.registerReceiver(bluetoothReceiver, intentFilter);
    }

    @Override
    public void onRelease() {
        autoConnect = autoConnect;
    }


    /**
     * Sends the threshold times 100 in one byte, and only while connected; e.g. 0.5 gives 50, and
     * 1.5 gives 150, stored as -106 but read back unsigned as 1.5 in the 0x8D case. Values above
     * 2.55 do not fit in the byte. The cache is cleared either way, so getGyroThreshold returns -1
     * until the device answers.
     */
    public void setGyroThreshold(float value) {
        if (!isDisconnected()) {
            byte[] buf = new byte[2];
            buf[0] = -19;
            buf[1] = (byte) (value * 100);
            connectHelper.write(buf);
        }
        gyroThreshold = -1;
    }

    /**
     * Queries only while connected and returns the cached value immediately; the reply updates
     * gyroThreshold later on the ble thread, so a caller must ask again to see it.
     */
    public float getGyroThreshold() {
        if (!isDisconnected()) {
            byte[] buf = new byte[2];
            buf[0] = -3;
            buf[1] = -3;
            connectHelper.write(buf);
        }
        return gyroThreshold;
    }

    /**
     * Unlike the gyro getter, this writes even when disconnected; the result comes from the last
     * 0x8b reply, not from this request.
     */
    public float getStaticLockValue() {
        byte[] buf = new byte[2];
        buf[0] = -5;
        buf[1] = -5;
        connectHelper.write(buf);
        return staticLockValue / 100f;
    }

    /**
     * Sends rk as a little-endian 16-bit value framed by the same command byte at both ends; e.g.
     * rk = 300 gives {-17, 44, 1, -17}. Bits above 16 are dropped, and the return is always 0.
     */
    public int setRk(int rk) {
        byte[] buf = new byte[4];
        buf[0] = -17;
        buf[1] = (byte) (rk & 255);
        buf[2] = (byte) (rk >> 8 & 255);
        buf[3] = -17;
        connectHelper.write(buf);
        return 0;
    }

    /**
     * The buffer has three bytes, so the third goes out as 0; the device's 0x8E reply updates
     * status and may notify statusListener.
     */
    public void requestStatus() {
        byte[] buf = new byte[3];

        buf[0] = -2;
        buf[1] = -2;
        connectHelper.write(buf);
    }

    public void resetCutePose() {
        byte[] buf = new byte[2];

        buf[0] = -18;
        buf[1] = -18;
        connectHelper.write(buf);
    }

    /**
     * The answer arrives as a 0x8A packet that handleReceivedData only logs; nothing is cached,
     * and the return is always 0.
     */
    public int requestRk() {
        byte[] params = new byte[2];

        params[0] = -6;
        params[1] = -6;
        connectHelper.write(params);
        return 0;
    }

    /**
     * The answer is a 0xd2 packet that handleReceivedData only logs; the return is always 0.
     */
    public int requestGyro() {
        byte[] buf = new byte[2];

        buf[0] = -46;
        buf[1] = -46;
        connectHelper.write(buf);
        return 0;
    }

    /**
     * scanState and ScanUtils.scanStarted are set before the availability check, so they change
     * even when -200 is returned without scanning.
     */
    public int startScan() {
        scanState = -1;
        NoLoLog.d("BleImpl", "startScanC1: " + connectHelper.isAvailable());
        ScanUtils.scanStarted = true;
        if (!connectHelper.isAvailable()) {
            NoLoLog.e("BleImpl", "蓝牙不可用");
            return -200;
        }

        scanHelper.startScan();
        return 0;
    }

    /**
     * Returns -200 without touching the scanner when Bluetooth is unavailable, otherwise 0.
     */
    public int stopScan() {
        NoLoLog.d("BleImpl", "stopScanC1: ");
        if (!connectHelper.isAvailable()) {
            return -200;
        }
        scanHelper.stopScan();
        return 0;
    }


    @Override
    public NoLoDevice getConnectedDevice() {
        // Null both when connectHelper is absent and when the controller has no bound device.
        return connectHelper != null ? ((BleController) connectHelper).device : null;
    }


    /**
     * Unlike getConnectedDevice, this does not null-check connectHelper, so it relies on the
     * constructor having built it.
     */
    public boolean isDisconnected() {
        return ((BleController) connectHelper).device == null;
    }


    /**
     * Always returns 0; e.g. gyro = 513 sends {-47, 1, 2, -47}.
     */
    public int setGyro(int gyro) {
        byte[] buf1 = new byte[4];
        buf1[0] = -47;
        // Same little-endian 16-bit layout as setRk.
        buf1[1] = (byte) (gyro & 255);
        buf1[2] = (byte) (gyro >> 8 & 255);
        buf1[3] = -47;
        connectHelper.write(buf1);
        return 0;
    }

    public void connectDevice(NoLoDevice device) {
        byte[] bytes = new byte[]{
                (byte) 0xD0,
                (byte) 0,
                (byte) 0xD0
        };
        // The frame is written on whatever link connectHelper holds before the new device is
        // bound.
        connectHelper.write(bytes);
        connectHelper.bindDevice(device);
    }


    public void setStaticLockValue(int value) {
        // Only the low 8 bits of value are sent; e.g. 200 goes out as byte -56.
        byte[] buf = new byte[]{(byte) 0xEB, (byte) value, (byte) 0xEB};

        connectHelper.write(buf);
        // Cleared so that getStaticLockValue reflects the new setting only after the device sends
        // a 0x8b reply.
        staticLockValue = -1;
    }

    public void triggerHapticPulse(int intensity) {
        // intensity is only logged. The payload is fixed.
        if (Config.openLog)
            NoLoLog.d("BleImpl", "triggerHapticPulse: |intensity=" + intensity);
        mBuffer[0] = (byte) 0xE1;
        mBuffer[1] = 0x30;
        // All 20 bytes of mBuffer are written, not only the two set here.
        connectHelper.write(mBuffer);
    }

    public void setSoConnectedStatus(int status) {
        NoLoLog.d("BleImpl", "onReceive: setSoConectedStatus() : " + status);
        // Forwards the status to the native resolver.
        transfer.setSoConectedStatus(status);
    }

    // /////////////////////////////////////////////////////////
    // //////////////////// 蓝牙数据处理部分 ///////////////////
    // /////////////////////////////////////////////////////////


    public void onCharacteristicChanged(byte[] data) {
        // Packets of 0 or 1 bytes are dropped because every parsing path reads data[1].
        if (data.length <= 1) {
            Log.d("BleImpl", "handlerCharacteristicChanged:  error");
            return;
        }

        // Parsing moves to the ble-handle thread, whose single looper handles packets one at a
        // time in arrival order.
        bleHandler.post(() -> handleReceivedData(data));
    }

    public final void handleReceivedData(byte[] data) {
        // Raises the priority of the ble-handle thread itself, since this method is posted there.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        DataTest.get().sendData(data[1] & 255);
        // The reply codes below are compared as signed bytes through the casts; any other first
        // byte is treated as sensor data for the native resolver.
        switch (data[0]) {
            case (byte) 0x8A:
                // The merged value from data[1] and data[2] is only logged.
                int rk = (int) ConvertUtils.mergeByte2Hex(data[1], data[2]);
                Log.d("BLEInfoReceiver", "getPk device" + "->" + rk);
                break;
            case (byte) 0xd2:
                int gyro = (int) ConvertUtils.mergeByte2Hex(data[1], data[2]);
                Log.d("BLEInfoReceiver", "get gyro device" + "->" + gyro);
                break;
            case (byte) 0x8D:
                // Unsigned read: a byte of 150 gives 1.5.
                gyroThreshold = (data[1] & 255) / 100f;
                Log.d("BLEInfoReceiver", "get JGThreshold device" + "->" + gyroThreshold);
                break;
            case (byte) 0x8E:
                // Stored as a signed byte, so values above 127 come out negative.
                status = data[1];
                //蓝牙状态
                if (mainHandler != null && statusListener != null && ((BleController) connectHelper).device != null) {
                    // notifyStatusChanged reads status when it runs on the main thread, so a newer
                    // 0x8E packet parsed before then is the one reported.
                    mainHandler.post(this::notifyStatusChanged);
                }

                break;

            case (byte) 0x8b:
                // Unsigned, 0 to 255; getStaticLockValue divides it by 100.
                staticLockValue = (data[1] & 255);
                break;
            default:
                // Without a transfer the packet is logged and dropped.
                if (transfer == null) {
                    NoLoLog.e("BleImpl", "transfer == null");
                    return;
                }
                // Raw packets go out only when the app's package name contains "com.belvonix.sdk".
                if (rawListener != null && AppContext.context.getApplicationInfo().packageName.contains("com.belvonix.sdk")) {
                    rawListener.onReceiveRaw(data);
                }
                // In mock mode the native IMU core is initialized once if needed and then fed the
                // MockHelper values before the real packet is passed on.
                if (MockHelper.isMockMode) {
                    if (!JniImuCore.isInit()) {
                        NoLoLog.i("BleImpl", "JniImuCore.isInit");
                        JniImuCore.init(0, 0, -9.8);
                    }
                    JniImuCore.update(
                            MockHelper.maccX, MockHelper.maccY, MockHelper.maccZ,
                            MockHelper.mgyroX, MockHelper.mgyroY, MockHelper.mgyroZ,
                            MockHelper.mt);
                }
                // 将蓝牙接收到的数据转交给底层
                transfer.sendDataToResolveWithOnePackage(data);
                break;
        }
    }


    /**
     * Runs on the main thread; handleReceivedData checked statusListener and the device before
     * posting, but the device is read again here.
     */
    private void notifyStatusChanged() {
        statusListener.onStatusChanged(((BleController) connectHelper).device, status);
    }

    /**
     * The native library is initialized and its callbacks registered only while soInitialized is
     * false, so later calls reuse the existing transfer; the last step links the controller's host
     * back to this instance.
     */
    public void initTransfer() {
        NoLoLog.e("BleImpl", "初始化usbCustomTransfer");

        transfer = CustomTransfer.getInstance();
        if (!soInitialized) {
            NoLoLog.d("BleImpl", "onCreate: CPU_ABI=" + Build.CPU_ABI);
            transfer.initSO();
            soInitialized = true;
            transfer.setLeftHandleRefreshDataCallBack(leftHandleCallback);
            transfer.setDeviceInfoRefreshDataCallBack(deviceInfoCallback);
            transfer.setErrorStatusCallback(errorStatusCallback);
        }
        NoLoLog.d("BleImpl", "initEnv: initNativeEnv over");

        ((BleController) connectHelper).mHost.bleImpl = this;
    }

    /**
     * initOtaHelper runs on every call, cancelling and rebuilding any existing helper, before the
     * pending-runnable check; a new OtaRunnable is posted 300 ms later and then polls
     * authentication.
     */
    public void startOta(byte[] data, OtaBlockListener listener) {
        if (data == null) {
            NoLoLog.e("BleImpl", "starOtaI: data == null");
            return;
        }
        initOtaHelper();

        if (otaThread == null) {
            otaThread = new HandlerThread("ota-handle");
            otaThread.start();
            otaHandler = new Handler(otaThread.getLooper());
        }

        if (otaRunnable == null) {
            // While one runnable waits, a second call only logs and returns, and its listener gets
            // no callback.
            otaRunnable = new OtaRunnable(listener, data);
        } else {
            NoLoLog.e("BleImpl", "starOtaI: otaRunnable");
            return;
        }

        otaHandler.postDelayed(otaRunnable, 300);
    }

    public void startOtaFromPath(String externalPath, OtaBlockListener listener) {
        // Creates otaHandler and otaHelper if no earlier startOta did. It starts 3.5 s later.
        if (otaHelper == null) {
            initOtaHelper();
        }
        if (otaThread == null) {
            otaThread = new HandlerThread("ota-handle");
            otaThread.start();
            otaHandler = new Handler(otaThread.getLooper());
        }
        // Unlike startOta, this skips the connection and authentication polling of OtaRunnable and
        // passes a null stream together with the path.
        otaHandler.postDelayed(() -> otaHelper.startOta(null, externalPath, listener), 3500);
    }


    /**
     * Cancels and releases any existing helper before replacing it. The installed pre-check reads
     * the controller's battery value: 24 gives code 16386 and blocks, 25 passes with code 0.
     */
    public final void initOtaHelper() {

        if (otaHelper != null && ((OtaHelper2) otaHelper).otaManager != null) {
            NoLoLog.e("BleImpl", "initOtaHelper: otaHelper.isInit()");
        }

        if (otaHelper != null) {
            otaHelper.cancel();
            otaHelper.release();
        }


        // 电量低于 25% 时不允许升级
        (otaHelper = new OtaHelper2(AppContext.context, connectHelper)).otaPreCheck = () -> {
            if (getControllerData().getnElectricityValue() < 25)
                return new Pair<>(16386, "The battery is less than 25% and the upgrade is not allowed");
            return new Pair<>(0, "");
        };
    }

    /**
     * Holds either a firmware array or a stream; run uses the array when it is non-null and the
     * stream otherwise.
     */
    public class OtaRunnable implements Runnable {

        public byte[] firmware;
        public OtaBlockListener listener;
        public InputStream stream;

        public OtaRunnable(OtaBlockListener listener, InputStream stream) {
            this.listener = listener;
            this.stream = stream;

        }

        public OtaRunnable(OtaBlockListener listener, byte[] firmware) {
            this.listener = listener;
            this.firmware = firmware;

        }

        @Override
        public void run() {
            // Returns without reporting or rescheduling when the helper has no OTA manager.
            if (otaHelper == null || ((OtaHelper2) otaHelper).otaManager == null) {
                return;
            }

            // Clearing otaRunnable lets a later startOta queue a new attempt; the error reaches
            // the listener on the main thread.
            if (getConnectedDevice() == null || otaHandler == null) {
                otaRunnable = null;
                mainHandler.postDelayed(() -> listener.onOtaError(null, 4114, "No Connected device."), 10);
                return;
            }

            // On success, all pending posts on otaHandler are removed so no stale retry runs, and
            // the upgrade starts 10 ms later on the ota thread.
            if (DeviceStatusManager.getInstance().isAuthBtDevice(getConnectedDevice().getBluetoothDevice())) {
                NoLoLog.d("BleImpl", "OtaRunnable run: check auth ok" + authRetryCount);
                otaRunnable = null;

                otaHandler.removeCallbacksAndMessages(null);
                authRetryCount = 0;
                otaRunnable = null;

                otaHandler.postDelayed(() -> {
                    NoLoLog.e("BleImpl", "run: otaHelper.startOTA");
                    if (firmware != null) {
                        otaHelper.startOta(firmware, listener);
                    } else {
                        otaHelper.startOta(stream, null, listener);
                    }

                }, 10);
            } else {
                NoLoLog.e("BleImpl", "OtaRunnable run: check auth" + authRetryCount);
                // Because of the post-increment, the checks at counts 0 to 49 retry and the check
                // at count 50 times out, which is 51 failed checks spanning about 5 s of 100 ms
                // retries.
                if (authRetryCount++ >= 50) {
                    authRetryCount = 0;
                    otaRunnable = null;
                    mainHandler.postDelayed(() -> listener.onOtaError(getConnectedDevice(), 20481, "Device Auth timeout;"), 10);
                    otaHandler.removeCallbacksAndMessages(null);

                    // The helper is torn down and nulled, so the next startOta builds a new one.
                    otaHelper.cancel();
                    otaHelper.release();
                    otaHelper = null;
                } else {
                    otaHandler.postDelayed(otaRunnable, 100);
                }
            }
        }


    }


}
