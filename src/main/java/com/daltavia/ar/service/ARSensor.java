/*
 * Drives a pair of USB‑attached AR glasses. A background scan thread polls the USB device list
 * about every two seconds and picks devices matching one of two vendor/product pairs. Once an open
 * is pending and permission is held, it either opens a CDC‑ACM serial port or hands the raw file
 * descriptor to the listener. On the serial path, text commands are written and a read thread
 * passes each reply chunk to onNewData. That method reads "OK", "3D", "2D" and JSON "imu_raw"
 * replies according to mCommand, the last command sent. Callers use getInstance,
 * setOnARSensorListener, start and enter, and finish with exit, release or close.
 */
package com.daltavia.ar.service;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.daltavia.ar.FosXR;
import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.ProbeTable;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ar的sensor数据读取类
 */
public class ARSensor {
    /**
     * 打印日志tag
     */
    public static final String TAG = "[FosXR]Sensor";
    /**
     * 眼镜的状态类型为2D模式
     */
    public static final int MODE_2D = 1;
    /**
     * 眼镜的状态类型为3D模式
     */
    public static final int MODE_3D = 0;


    /**
     * 给眼镜下发命令类型
     */
    public enum Command {
        /**
         * Replies carry no command id, so mCommand keeps only the most recently sent command, and
         * onNewData reads every "OK" or mode reply against it; sending a new command overwrites
         * it.
         */
        NONE, SET_GLASS_MODE, GET_GLASS_MODE, SET_GLASS_LIGHT, PUSH_IMU_DATA,
        GET_GLASS_MODE_BY_USER
    }

    /**
     * 3d/2d sdk 定义的ar 识别类型
     */
    private static final int FOS_PID = 0x018A;
    /**
     * Devices with this pair are opened as a CDC‑ACM serial port through the usb-serial library
     * and spoken to with text commands.
     */
    private static final int FOS_VID = 0x28E9;
    /**
     * 非接入sdk 定义的 识别类型
     */
    private static final int SIMCOM_PID = 0x5755;
    /**
     * Devices with this pair are opened directly: only their file descriptor and bus location go
     * to the listener, and no serial commands are sent.
     */
    private static final int SIMCOM_VID = 0x483;
    /**
     * 当前实例单例
     */
    private static ARSensor self = null;
    /**
     * 传感器事件回调
     */
    private OnARSensorListener mOnARSensorListener;
    /**
     * USB设备管理类
     */
    private UsbManager mUsbManager;
    /**
     * usb 串口设备类
     */
    private UsbSerialPort mPort;
    /**
     * usb 连接类
     */
    UsbDeviceConnection mConnection;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 当前眼镜的状态
     */
    private int mGlassMode = -1;
    /**
     * 要设置的眼镜状态类型
     */
    private int mSetGlassMode = -1;
    /**
     * 获取usb权限标志位
     */
    private boolean mHasRequestPermission = false;
    /**
     * 是否已进入过ar
     */
    private boolean mEnterAR = false;
    /**
     * 权限请求广播
     */
    private static final String ACTION_USB_PERMISSION = "fosar.usbhost.USB_PERMISSION";
    /**
     * 获取权限的广播接受类
     */
    private PendingIntent mPermissionIntent;
    /**
     * 向眼镜下发的命令标志位
     */
    private Command mCommand = Command.NONE;
    /**
     * usb设备类
     */
    private UsbDevice mDevice;
    //打印头部sensor数据标记时间
    private long mCurrentTime = 0;


    /**
     * 当前实例私有化
     *
     * @param context
     */
    private ARSensor(Context context) {
        Log.e(TAG, "init FosXR USB");
        mContext = context;
        // Get USB manager
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        // Register receiver for USB permission
        mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
        // The permission result from requestPermission comes back as this broadcast and is handled
        // by mUsbReceiver.
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);

        // API 33 added the overload that takes an export flag; older releases only have the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mUsbReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mUsbReceiver, filter);
        }

    }

    /**
     * 获取当前实例
     *
     * @param context
     * @return
     */
    public static ARSensor getInstance(Context context) {
        // The context given on the first call is kept; later calls ignore their argument until
        // close clears self.
        if (self == null) {
            self = new ARSensor(context);
        }

        return self;
    }

    /**
     * 通过外部调用设置传感器事件回调
     *
     * @param onARSensorListener
     */
    public void setOnARSensorListener(OnARSensorListener onARSensorListener) {
        // The listener may be null; every callback site checks for null before calling it.
        mOnARSensorListener = onARSensorListener;

    }

    /**
     * 获取权限的广播接受类
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Runs whether permission was granted or denied; open checks permission again and
            // clears mEnterAR on denial, while clearing the pending flag stops the scan thread
            // from asking again.
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    mHasRequestPermission = false;

                    // Opens the device the scan thread last stored in mDevice, not the device
                    // carried in the intent.
                    open(mDevice);
                }
            }
        }
    };


    /**
     * 监听设备传输来的数据并进行解析
     *
     * @param data
     */
    @SuppressLint("DefaultLocale")
    public void onNewData(byte[] data) {
        // Each read chunk (at most 128 bytes) is decoded on its own, and the checks run in the
        // order OK, 3D, 2D, imu_raw, so a chunk containing "OK" never reaches the later branches.
        String reply = new String(data, StandardCharsets.UTF_8);

        // Raw replies are logged at most once per 1000 ms while sensor logging is enabled.
        if (FosXR.getConfig().getEnableSensorDataLog()) {
            long time = System.currentTimeMillis();

            if (time - mCurrentTime >= 1000) {
                Log.e(TAG, "onNewData " + reply);
                mCurrentTime = time;
            }
        }

        if (reply.contains("OK")) {
            Log.e(TAG, "Command " + mCommand.name());

            if (mCommand == Command.SET_GLASS_LIGHT) {
                Log.e(TAG, "Set Back Light Success!!!");
                // A backlight acknowledgement is chained straight into the IMU push command.
                setImuEnable();   // 设置 背光后 开启即将imu
            } else if (mCommand == Command.PUSH_IMU_DATA) {
                Log.e(TAG, "Start IMU Success!!!");
            } else if (mCommand == Command.SET_GLASS_MODE) {
                Log.e(TAG, "Set Glass Mode " + mSetGlassMode + "!!!");
                // The requested mode only becomes the current mode once the glasses acknowledge
                // it.
                mGlassMode = mSetGlassMode;

                // This runs on the read thread while it holds mLock; Java locks are reentrant, so
                // uninitCdcAcm's own synchronized block does not block here. In 2D no reopen is
                // marked, so the scan thread leaves the device closed.
                if (mGlassMode == MODE_2D) {
                    uninitCdcAcm();
                } else {
                    // After switching to 3D the port is closed and an open is marked pending, so
                    // the scan reopens the device and queries the mode again.
                    uninitCdcAcm();
                    mHasRequestPermission = true;
                }
            }
        } else if (reply.contains("3D")) {
            // A "3D" reply always updates the mode; what follows depends on whether the query came
            // from initCdcAcm or from getXRGlassMode.
            Log.e(TAG, "Command " + mCommand.name());
            mGlassMode = MODE_3D;

            if (mCommand == Command.GET_GLASS_MODE) {
                setImuEnable();

                if (mOnARSensorListener != null)
                    mOnARSensorListener.onGlassStateChanged(true);
            } else if (mCommand == Command.GET_GLASS_MODE_BY_USER) {
                if (mOnARSensorListener != null) {
                    mOnARSensorListener.onGlassMode(MODE_3D);
                }
            }
        } else if (reply.contains("2D")) {
            Log.e(TAG, "Command " + mCommand.name());
            mGlassMode = MODE_2D;

            if (mCommand == Command.GET_GLASS_MODE) {
                // A startup query that finds 2D switches to 3D. The OK then closes the port and
                // marks a reopen, the next scan reopens it and queries again, and the resulting
                // "3D" reply starts the IMU.
                setGlassMode(MODE_3D);
            } else if (mCommand == Command.GET_GLASS_MODE_BY_USER) {
                if (mOnARSensorListener != null) {
                    mOnARSensorListener.onGlassMode(MODE_2D);
                }
            }
        } else if (reply.contains("imu_raw")) {
            // Any IMU line is taken to mean the glasses are in 3D.
            mGlassMode = MODE_3D;

            if (mOnARSensorListener == null)
                return;

            try {
                // The whole chunk must be a single JSON object; a line split across reads, or two
                // lines in one read, fails to parse and is dropped.
                JSONObject json = new JSONObject(reply);
                rawData[0] = json.getInt("acc_x");
                rawData[1] = json.getInt("acc_y");
                rawData[2] = json.getInt("acc_z");
                rawData[3] = json.getInt("gyro_x");
                rawData[4] = json.getInt("gyro_y");
                rawData[5] = json.getInt("gyro_z");
                // The listener receives the shared rawData array, which the next IMU line
                // overwrites, so the values must be copied if kept.
                mOnARSensorListener.onRevData(rawData, rawData.length);
            } catch (JSONException e) {
                if (FosXR.getConfig().getEnableSensorDataLog()) {
                    Log.e(TAG, "onNewData: ", e);
                }
            }
        }
    }

    /**
     * Indexes 0–2 hold acc_x/y/z and 3–5 hold gyro_x/y/z, filled by onNewData.
     */
    private int[] rawData = new int[6];

    public boolean isARMode() {
        // Both the reported and the requested mode must be 3D. For example, IMU lines arriving
        // before any setGlassMode call leave mSetGlassMode at -1, so this returns false.
        return mGlassMode == MODE_3D && mSetGlassMode == MODE_3D;
    }

    /**
     * 错误事件
     *
     * @param e
     */
    public void onRunError(Exception e) {
        // Called from the read thread when a read throws. Clearing mDevice and mEnterAR lets enter
        // be called again once the next scan stores the device again.
        Log.e(TAG, "onRunError " + e.toString());

        mDevice = null;
        mEnterAR = false;
    }

    /**
     * 获取是否处于ota模式(非AR模式)
     *
     * @return
     */
    public boolean isOTAMode() {
        if (mDevice == null)
            return false;

        String productName = mDevice.getProductName();
        // A device reporting this product name is treated as running non-AR firmware; enter and
        // the scan loop both decline to open it.
        return !TextUtils.isEmpty(productName) && TextUtils.equals(productName, "GD32-CDC_ACM");
    }

    /**
     * 进入ar
     * 需要权限无法同步返回，请根据回调来做处理
     *
     * @return 是否成功
     */
    public boolean enter() {
        Log.i(TAG, "enter: ");
        // enter works once until exit, a denied open, a read error or an empty device scan clears
        // mEnterAR.
        if (mEnterAR) {
            Log.e(TAG, "enter: already call enter ar function");
            return false;
        }

        mEnterAR = true;
        // With no device yet, the pending flag lets the scan thread open it once it appears, so a
        // false return does not rule out a later open. An OTA device stays unopened because the
        // scan skips it.
        if (mUsbManager == null || mDevice == null || isOTAMode()) {
            Log.i(TAG, "enter: OTA 启动");
            mHasRequestPermission = true;
            return false;
        }

        // With permission already held, the port opens now, and because mEnterAR is set,
        // initCdcAcm follows with a mode query.
        if (mUsbManager.hasPermission(mDevice)) {
            open(mDevice);
            return true;
        }

        if (mDevice != null) {
            // The answer arrives through mUsbReceiver, which then opens mDevice.
            Log.d(TAG, "enter: request ar permission");
            mUsbManager.requestPermission(mDevice, mPermissionIntent);
        } else {
            Log.i(TAG, "enter: 启动失败");
            return false;
        }

        return true;
    }

    /**
     * 退出ar
     *
     * @return true
     */
    public boolean exit() {
        // Always returns true; when no serial port is open, sendData drops the 2D command.
        setGlassMode(MODE_2D);
        mEnterAR = false;

        return true;
    }

    /**
     * 释放资源
     */
    public void release() {
        // The 2D command is written just before the port is closed, so its OK reply may never be
        // read.
        exit();

        uninitCdcAcm();
        uninitUSB();
    }

    /**
     * 扫描usb设备
     */
    private void scanUSBDevice() {
        if (mUsbManager == null) {
            Log.e(TAG, "scanUSBDevice: usb manager is null!");
            return;
        }

        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();

        if (!deviceList.isEmpty()) {
            for (UsbDevice device : deviceList.values()) {

                // With several matching devices, mDevice ends up as the last one iterated.
                if ((device.getProductId() == FOS_PID && device.getVendorId() == FOS_VID) ||
                        (device.getProductId() == SIMCOM_PID && device.getVendorId() == SIMCOM_VID)) {
                    mDevice = device;
                    // Opening only happens when an open is pending. Without permission the request
                    // is repeated on every scan cycle until mUsbReceiver clears the flag.
                    if (!isOTAMode() && mHasRequestPermission) {
                        if (mUsbManager.hasPermission(mDevice)) {
                            mHasRequestPermission = false;

                            open(mDevice);
                        } else {
                            mUsbManager.requestPermission(device, mPermissionIntent);
                        }
                    }
                }
            }
        } else {
            // Only a completely empty device list counts as unplugged; a list holding only other
            // devices leaves the state untouched.
            uninitCdcAcm();

            mDevice = null;
            mCommand = Command.NONE;
            mEnterAR = false;
        }
    }

    /**
     * 使用usb权限
     * 在进入ar时，使用该函数用作判断
     *
     * @return true:有权限|false:无权限
     */
    public boolean hasPermission() {
        if(mUsbManager != null && mDevice != null) {
            return mUsbManager.hasPermission(mDevice);
        }

        return false;
    }

    /**
     * 打开usb设备
     */
    @SuppressLint("DefaultLocale")
    private void open(UsbDevice device) {
        // Dispatches on the vendor/product pair. A missing permission clears mEnterAR so enter can
        // be retried.
        if (device == null)
            return;

        Log.d(TAG, "open: prepare open device: pid: " + device.getProductId() + ", vid: " + device.getVendorId());
        if ((device.getProductId() == FOS_PID && device.getVendorId() == FOS_VID)) {

            Log.e(TAG, "open: initCdcAcm");
            if(mUsbManager.hasPermission(device))
                initCdcAcm();
            else
                mEnterAR = false;

        } else if ((device.getProductId() == SIMCOM_PID && device.getVendorId() == SIMCOM_VID)) {
            Log.e(TAG, "open: initUSB");
            if(mUsbManager.hasPermission(device))
                initUSB(device);
            else
                mEnterAR = false;
        }
    }

    /**
     * 通过Usb直接连接
     *
     * @param device
     */
    private void initUSB(UsbDevice device) {
        if (!mUsbManager.hasPermission(device))
            return;

        // mConnection is shared with the serial path, so any open connection blocks a second
        // direct open.
        if (mConnection != null) {
            Log.e(TAG, "allready open device");
            return;
        }

        mConnection = mUsbManager.openDevice(device);
        if (mConnection == null) {
            Log.e(TAG, "initUSB: usb connect is null.");
            return;
        }

        int fd = mConnection.getFileDescriptor();
        Log.e(TAG, "fd " + fd + " " + device.getDeviceName());

        // Android device names look like "/dev/bus/usb/001/002": characters 13–15 give bus 1,
        // 17–19 give device 2, and 0–11 give "/dev/bus/usb".
        int busnum = Integer.parseInt(device.getDeviceName().substring(13, 16));
        int devnum = Integer.parseInt(device.getDeviceName().substring(17, 20));

        String devpath = device.getDeviceName().substring(0, 12);

        // Without a listener the connection stays open but nothing is reported.
        if (mOnARSensorListener == null)
            return;

        mOnARSensorListener.onDeviceFound(device.getProductId(), device.getVendorId(), fd, busnum, devnum, devpath);
        // The direct path reports the glasses as connected at once, with no mode query.
        mOnARSensorListener.onGlassStateChanged(true);
    }

    /**
     * 通过Sdk获取串口进行传输和读取
     */
    public void initCdcAcm() {
        // The probe table maps only the FOS pair to the CDC‑ACM driver, so the SIMCOM device is
        // never found here.
        ProbeTable customTable = new ProbeTable();
        customTable.addProduct(FOS_VID, FOS_PID, CdcAcmSerialDriver.class);
        UsbSerialProber prober = new UsbSerialProber(customTable);
        List<UsbSerialDriver> availableDrivers = prober.findAllDrivers(mUsbManager);

        if (availableDrivers.isEmpty()) {
            return;
        }

        Log.e(TAG, "availableDrivers size " + availableDrivers.size());

        // Only the first matching driver and its first port are used.
        UsbSerialDriver driver = availableDrivers.get(0);
        mConnection = mUsbManager.openDevice(driver.getDevice());
        if(mConnection == null){
            Log.e(TAG, "initCdcAcm: usb connect is null.");
            return;
        }

        int fd = mConnection.getFileDescriptor();
        Log.e(TAG, "fd " + fd + " " + driver.getDevice().getDeviceName());

        int busnum = Integer.parseInt(driver.getDevice().getDeviceName().substring(13, 16));
        int devnum = Integer.parseInt(driver.getDevice().getDeviceName().substring(17, 20));

        String devpath = driver.getDevice().getDeviceName().substring(0, 12);


        if (mOnARSensorListener != null)
            mOnARSensorListener.onDeviceFound(driver.getDevice().getProductId(), driver.getDevice().getVendorId(), fd, busnum, devnum, devpath);

        mPort = driver.getPorts().get(0); // 获取第一个端口

        Log.e(TAG, "mPort " + mPort.toString());

        // The link is set to 115200 baud, 8 data bits, 1 stop bit and no parity; a failure is only
        // logged, and the read thread is still started.
        try {
            mPort.open(mConnection);
            mPort.setParameters(115200, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
        } catch (IOException e) {
            Log.e(TAG, "initCdcAcm: ", e);
        }

        RunReadThread();

        // The mode query runs only after enter; its reply drives either the IMU start or the
        // switch to 3D in onNewData.
        if (mEnterAR)
            getGlassMode();
    }

    /**
     * 设置眼镜状态
     *
     * @param mode
     */
    public void setGlassMode(int mode) {
        // Any value other than MODE_2D sends the 3D command, and mSetGlassMode holds the request
        // until an OK copies it into mGlassMode.
        Log.e(TAG, "setGlassMode " + mode);
        mCommand = Command.SET_GLASS_MODE;
        mSetGlassMode = mode;

        if (mSetGlassMode == MODE_2D) {
            sendData("WL+2D_MODE\r\n");
        } else {
            sendData("WL+3D_MODE\r\n");
        }

        // The port stays open so the acknowledgement can be read. It is closed once the device
        // confirms the mode.
    }

    /**
     * 获取眼镜状态
     */
    public int getGlassMode() {
        // Returns the cached mode; the reply arrives later on the read thread.
        mCommand = Command.GET_GLASS_MODE;
        sendData("WL+D_MODE?\r\n");

        return mGlassMode;
    }

    /**
     * 由用户请求获取眼镜状态，结果通过onGlassMode回调返回
     */
    public boolean getXRGlassMode() {
        // Sends the same query as getGlassMode, but the different tag makes onNewData report
        // through onGlassMode instead of enabling the IMU or switching modes.
        mCommand = Command.GET_GLASS_MODE_BY_USER;
        sendData("WL+D_MODE?\r\n");

        return true;
    }

    /**
     * 设置眼镜灯光
     *
     * @param value
     */
    public void setGlassBackLight(int value) {
        Log.e(TAG, "setGlassBackLight " + value);
        mCommand = Command.SET_GLASS_LIGHT;
        // The value is sent as decimal text, e.g. 5 gives "WL+SET_BACKLIGHT=5\r\n".
        sendData("WL+SET_BACKLIGHT=" + value + "\r\n");
    }

    /**
     * 启动Imu功能
     */
    public void setImuEnable() {
        Log.e(TAG, "setImuEnable");
        mCommand = Command.PUSH_IMU_DATA;
        // Once acknowledged, data arrives as "imu_raw" JSON lines handled in onNewData.
        sendData("WL+PUSH_IMU_DATA\r\n");
    }

    /**
     * 向眼镜发送指令
     *
     * @param data
     */
    private void sendData(String data) {
        // Commands are dropped silently when no serial port is open, for example on the direct USB
        // path or before initCdcAcm.
        if (mPort == null)
            return;

        try {
            mPort.write(data.getBytes(StandardCharsets.UTF_8), 1000);
        } catch (IOException e) {
            Log.e(TAG, "sendData: ", e);
        }
    }

    /**
     * 停止读取线程并关闭串口与连接
     */
    public void uninitCdcAcm() {
        // Closing inside mLock waits for the read loop to finish its current iteration, so the
        // port is not closed in the middle of a read.
        StopReadThread();

        synchronized (mLock) {
            if(mPort != null) {
                try {
                    mPort.close();
                } catch (IOException e) {
                    Log.e(TAG, "uninitCdcAcm: ", e);
                }
                mPort = null;
            }

            if(mConnection != null) {
                mConnection.close();
            }

            // Clearing the reference lets initUSB's already-open check pass on the next open.
            mConnection = null;
        }
    }

    /**
     * 直连通信结束
     */
    private void uninitUSB() {
        // It shares mConnection with the serial path, so after uninitCdcAcm this does nothing.
        if(mConnection != null) {
            mConnection.close();
        }

        mConnection = null;
    }

    /**
     * 读取数据线程
     */
    private final ArThread readThread = new ArThread(new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            // Each iteration holds mLock for the read (up to 1000 ms) and a 1 ms sleep, releasing
            // it only between iterations.
            while (readThread.isRunning()) {
                synchronized (mLock) {
                    if (mPort != null) {
                        int readLen = 0;
                        byte[] data = new byte[128];

                        try {
                            readLen = mPort.read(data, 1000);
                        } catch (IOException e) {
                            // The loop keeps running after an error; onRunError only forgets the
                            // device.
                            onRunError(e);
                        }

                        if (readLen > 0) {
                            byte[] realData = new byte[readLen];
                            System.arraycopy(data, 0, realData, 0, readLen);

                            // onNewData runs on this thread with mLock held, so commands it sends,
                            // such as setImuEnable, are written from here.
                            onNewData(realData);
                        }
                    }
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        Log.e(TAG, "run: ", e);
                    }
                }
            }
        }
    });
    /**
     * 读写操作锁对象
     */
    private final Object mLock = new Object();

    /**
     * 启动数据读取线程
     */
    public void RunReadThread() {
        readThread.stop();
        readThread.start();
    }

    /**
     * 停止数据读取线程
     */
    public void StopReadThread() {
        Log.i(TAG, "StopReadThread: ");
        readThread.stop();
    }

    /**
     * 扫描设备线程
     */
    private final ArThread scanThread = new ArThread(new Runnable() {
        @Override
        public void run() {
            while (scanThread.isRunning()) {
                // Scans repeat roughly every two seconds plus the scan time; an interrupted sleep
                // is ignored and the loop continues while running.
                scanUSBDevice();

                try {
                    Thread.sleep(2000);
                } catch (Exception ignored) {
                }
            }
        }
    });

    /**
     * 启动扫描设备线程
     */
    public void start() {
        Log.e(TAG, "start");
        // Scanning alone opens nothing until enter or a mode switch marks an open as pending.
        scanThread.start();
    }

    /**
     * 停止扫描设备线程
     */
    public void stop() {
        scanThread.stop();
    }

    /**
     * 关闭服务对象
     */
    public void close() {
        // The 2D command is written, and the port is then closed without waiting for its reply.
        setGlassMode(MODE_2D);

        if(mContext != null && mUsbReceiver != null) {
            mContext.unregisterReceiver(mUsbReceiver);
        }
        uninitCdcAcm();
        uninitUSB();

        mEnterAR = false;
        mUsbReceiver = null;
        mOnARSensorListener = null;
        mContext = null;
        // Clearing the singleton makes the next getInstance build a new instance and register a
        // fresh receiver.
        self = null;
    }

    /**
     * 当前设备给上层设置的事件回调
     */
    public interface OnARSensorListener {
        /**
         * 当前设备是否连接
         *
         * @param connected
         */
        void onGlassStateChanged(boolean connected);

        /**
         * 返回设备信息
         *
         * @param idProduct
         * @param idVendor
         * @param fd
         * @param busnum
         * @param devnum
         * @param devpath
         */
        void onDeviceFound(int idProduct, int idVendor, int fd, int busnum, int devnum, String devpath);

        /**
         * 返回sensor数据
         *
         * @param accel
         * @param len
         */
        void onRevData(int[] accel, int len);

        /**
         * 返回当前眼镜的模式
         *
         * @param mode
         */
        void onGlassMode(int mode);
    }
}
