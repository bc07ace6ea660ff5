/*
 * Finds one USB device by a fixed vendor and product ID, gets the user's permission for it, opens
 * it as a CDC-ACM serial port at 115200 baud 8N1, and passes each chunk it receives to a listener.
 * getInstance builds a single instance that registers a receiver for the permission reply, and
 * init starts a loop that polls the USB device list every 2 seconds. connect() either opens a
 * known device, asks for permission, or sets mHasRequestConnect so a later scan does this. Opening
 * starts a read thread that reads the port under mLock. The flags running, mRun and
 * mHasRequestConnect are plain fields shared by the scan thread, the read thread, the broadcast
 * receiver and callers.
 */
package com.daltavia.ym.sdk;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.util.Log;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.ProbeTable;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class XRGlass {
    public static final String TAG = "XR-GLASS";
    /**
     * One action string is used both for the PendingIntent and for the receiver's filter, so the
     * permission reply reaches mUsbReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "flash.usbhost.USB_PERMISSION";
    /**
     * In decimal, as the scan log prints them, the device's IDs are product 394 and vendor 10473.
     */
    private static final int FOS_PID = 0x18A;
    private static final int FOS_VID = 0x28E9;
    private static XRGlass self;
    private OnXRGlassListener mOnXRGlassListener;
    private Context mContext;
    private UsbManager mUsbManager;
    private PendingIntent mPermissionIntent;
    private UsbDevice mDevice;
    private UsbSerialPort mPort;
    private boolean running = false;
    /**
     * Set by connect() when no device is known yet; the scan loop opens the device or asks for
     * permission only while it is true.
     */
    private boolean mHasRequestConnect = false;

    /**
     * Runs on every permission reply, granted or not; open() checks the permission again and
     * reports false to the listener if it was refused.
     */
    private BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d(TAG, "onReceive: scan USB Receiver: " + action);
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    mHasRequestConnect = false;
                    open(mDevice);
                }
            }
        }
    };

    private XRGlass(Context context) {
        Log.e(TAG, "init USB");
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        mContext.registerReceiver(mUsbReceiver, filter);
    }

    /**
     * Only the first call's context is kept; later arguments are ignored until release() clears
     * the instance.
     */
    public static XRGlass getInstance(Context context) {
        if (self == null) self = new XRGlass(context);
        return self;
    }

    public void setXRGlassListener(OnXRGlassListener listener) {
        mOnXRGlassListener = listener;
    }

    /**
     * Called from the read thread, so onReceiveData runs on that thread.
     */
    public void onNewData(byte[] data) {
        if (mOnXRGlassListener != null) mOnXRGlassListener.onReceiveData(data);
    }

    /**
     * Ends the read loop and forgets the device; a later scan finds it again if still attached,
     * but opens it only if a connection is requested.
     */
    public void onRunError(Exception e) {
        Log.e(TAG, "onRunError " + e.toString());
        StopReadThread();
        mDevice = null;
    }

    private void scanUSBDevice() {
        if (mUsbManager == null) {
            Log.e(TAG, "scanUSBDevice: usb manager is null!");
            return;
        }
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Log.d(TAG, "scanUSBDevice: scan device size: " + deviceList.size());
        // An empty list is taken as the device being unplugged; a non-empty list without a match
        // leaves mDevice unchanged.
        if (deviceList.isEmpty()) {
            Log.d(TAG, "scanUSBDevice: usb device list is zero!");
            StopReadThread();
            mDevice = null;
        } else {
            Collection<UsbDevice> devices = deviceList.values();
            for (UsbDevice ud : devices) {
                Log.e(TAG, "scan device pid " + ud.getProductId() + " vid " + ud.getVendorId());
                if (ud.getProductId() == FOS_PID && ud.getVendorId() == FOS_VID) {
                    mDevice = ud;
                    // A device is opened or asked for permission only after connect() has asked
                    // for a connection.
                    if (mHasRequestConnect) {
                        if (!mUsbManager.hasPermission(ud)) {
                            // Clearing the flag before asking stops each 2-second scan from asking
                            // again while the reply is pending; the receiver then opens the
                            // device.
                            mHasRequestConnect = false;
                            mUsbManager.requestPermission(ud, mPermissionIntent);
                        } else {
                            // With permission held, this repeats on each scan until initCdcAcm
                            // succeeds and clears the flag.
                            open(mDevice);
                        }
                    }
                }
            }
        }
    }

    private void open(UsbDevice device) {
        if (device == null) return;
        Log.d(TAG, "open: prepare open device: pid: " + device.getProductId() + ", vid: " + device.getVendorId());
        if (device.getProductId() == FOS_PID && device.getVendorId() == FOS_VID) {
            // Checks mDevice rather than the argument; every caller shown passes mDevice.
            if (mUsbManager.hasPermission(mDevice)) {
                initCdcAcm();
            } else {
                if (mOnXRGlassListener != null) mOnXRGlassListener.onXRGlassStateChanged(false);
            }
        }
    }

    /**
     * The custom probe table binds the CDC-ACM driver to this vendor and product ID only, and the
     * first matching driver and its first port are used.
     */
    public void initCdcAcm() {
        ProbeTable customTable = new ProbeTable();
        customTable.addProduct(FOS_VID, FOS_PID, CdcAcmSerialDriver.class);

        UsbSerialProber prober = new UsbSerialProber(customTable);
        List<UsbSerialDriver> availableDrivers = prober.findAllDrivers(mUsbManager);

        // Returning early leaves mHasRequestConnect set, so a scan retries about 2 seconds later.
        if (availableDrivers.isEmpty()) return;

        UsbSerialDriver driver = availableDrivers.get(0);
        UsbDeviceConnection connection = mUsbManager.openDevice(driver.getDevice());
        if (connection == null) return;
        mPort = driver.getPorts().get(0);
        try {
            mPort.open(connection);
            mPort.setParameters(115200, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        RunReadThread();
        if (mOnXRGlassListener != null) mOnXRGlassListener.onXRGlassStateChanged(true);
        mHasRequestConnect = false;
    }

    /**
     * Does nothing without an open port; a write waits up to 1000 ms and I/O errors are only
     * printed.
     */
    public void write(byte[] bytes) {
        if (mPort != null) {
            try {
                mPort.write(bytes, 1000);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void write(String msg) {
        if (mPort != null) {
            try {
                mPort.write(msg.getBytes(StandardCharsets.UTF_8), 1000);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closing inside mLock means close() cannot run in the middle of a read pass, which holds the
     * same lock.
     */
    public void uninitCdcAcm() {
        StopReadThread();
        synchronized (mLock) {
            if (mPort != null) {
                try {
                    mPort.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mPort = null;
            }
        }
    }

    /**
     * True only when the device's USB product name equals the fixed string.
     */
    public boolean isOTAMode() {
        if (mDevice != null) {
            String name = mDevice.getProductName();
            return !TextUtils.isEmpty(name) && TextUtils.equals(name, "GD32-CDC_ACM");
        }
        return false;
    }

    /**
     * The scan loop keeps running, so the device is found again, but it is not opened until
     * connect() is called.
     */
    public void stop() {
        uninitCdcAcm();
        mDevice = null;
        mHasRequestConnect = false;
    }

    /**
     * A second call while the loop runs does nothing.
     */
    public void init() {
        if (running) return;
        Log.e(TAG, "start");
        running = true;
        new Thread(new scan()).start();
    }

    /**
     * After running is cleared, the loop ends once the current sleep finishes, up to 2 seconds
     * later.
     */
    private class scan implements Runnable {
        @Override
        public void run() {
            while (running) {
                scanUSBDevice();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * mRun controls the read loop; mLock keeps a read and uninitCdcAcm from using mPort at the
     * same time.
     */
    private boolean mRun = false;
    private Object mLock = new Object();

    public void RunReadThread() {
        if (mRun) return;
        mRun = true;
        new Thread(new Read()).start();
    }

    private class Read implements Runnable {
        @Override
        public void run() {
            while (mRun) {
                synchronized (mLock) {
                    if (mPort != null) {
                        // The read may fill fewer than 128 bytes; copying into an array of length
                        // len means a 5-byte read gives the listener exactly 5 bytes.
                        byte[] buffer = new byte[128];
                        int len = 0;
                        try {
                            // Waits up to 1000 ms; a timeout returns 0, which the len check skips.
                            len = mPort.read(buffer, 1000);
                        } catch (IOException e) {
                            // After an error len stays 0, and the loop ends at its next mRun
                            // check.
                            onRunError(e);
                        }
                        if (len > 0) {
                            byte[] temp = new byte[len];
                            System.arraycopy(buffer, 0, temp, 0, len);
                            onNewData(temp);
                        }
                    }
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Only clears the flag; the thread exits after its current read returns.
     */
    public void StopReadThread() {
        mRun = false;
    }

    /**
     * Returns false on every path; success is reported through onXRGlassStateChanged(true) once
     * the port opens.
     */
    public boolean connect() {
        if (mUsbManager == null || mDevice == null) {
            mHasRequestConnect = true;
            return false;
        }
        if (mUsbManager.hasPermission(mDevice)) {
            open(mDevice);
        } else {
            if (mDevice != null) mUsbManager.requestPermission(mDevice, mPermissionIntent);
        }
        return false;
    }

    /**
     * The instance cannot be used after this; the next getInstance call builds a new one.
     */
    public void release() {
        Log.e(TAG, "release");
        running = false;
        if (mContext != null) mContext.unregisterReceiver(mUsbReceiver);
        uninitCdcAcm();
        mUsbReceiver = null;
        mOnXRGlassListener = null;
        mContext = null;
        mDevice = null;
        self = null;
    }

    /**
     * onXRGlassStateChanged runs on whichever thread opened the port: the scan thread, the
     * receiver, or the caller of connect().
     */
    public interface OnXRGlassListener {
        void onReceiveData(byte[] data);

        void onXRGlassStateChanged(boolean connected);
    }
}
