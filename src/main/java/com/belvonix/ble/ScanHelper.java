/*
 * Base for BLE scanners that collects matching devices and decides whether to auto-connect. The
 * constructor rejects a null listener, and initHelpers casts this to ScanHelperImpl, so only that
 * subclass can be built. onDeviceFound filters by name, keeps devices keyed by address so a
 * repeated sighting replaces the earlier entry, may start a connection, and reports the whole
 * list. onScanTimeout empties the map and tells the scan listener.
 */
package com.belvonix.ble;

import android.content.Context;

import com.belvonix.bean.NoLoDevice;
import com.belvonix.core.sdk.listener.ScanResultListener;
import com.belvonix.core.sdk.utils.NoLoLog;
import com.belvonix.core.sdk.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：蓝牙扫描帮助类
 */
public abstract class ScanHelper {

    public Context context;

    public ScanHelperListener listener;
    public Map<String, NoLoDevice> devices;

    /**
     * The listener must be a BleImpl, since onDeviceFound and onScanTimeout cast it.
     */
    public ScanHelper(Context context, ScanHelperListener listener) {
        this.context = context;
        if (listener == null) {
            throw new RuntimeException("需要实现 OnScanHelperListener 接口");
        }
        this.listener = listener;
        initHelpers();
    }

    /**
     * Runs inside the superclass constructor, before the subclass constructor body.
     */
    public final void initHelpers() {
        devices = new HashMap<>();
        ScanHelperImpl scanHelper = (ScanHelperImpl) this;
        scanHelper.scanCallback = new ScanHelperImpl.ScanCallbackImpl(scanHelper);
    }

    public abstract void startScan();

    public abstract void stopScan();


    public boolean hasListener() {
        return listener != null;
    }

    /**
     * Returns true when a matching device was recorded and reported, and false when its name does
     * not match.
     */
    public boolean onDeviceFound(NoLoDevice device) {

        String name = device.getName();
        String address = device.getAddress();

        if (ScanUtils.isBleDeviceName(name)) {

            NoLoLog.d("ScanHelper", LogBuilder.start("发现蓝牙设备时间:").append(ScanUtils.currentTimeString()).toString());
            NoLoLog.e("ScanHelper", "onScanResult: " + name + "  |  " + address);

            devices.put(address, device);

            boolean autoConnect = ((BleImpl) listener).autoConnect;
            // Auto-connects only when autoConnect is on and either no bound address is stored or
            // the stored address equals this device's address.
            if ((autoConnect && !SPUtils.contains(context, "BLE_DEVICES_BIND"))
                    || (autoConnect && SPUtils.contains(context, "BLE_DEVICES_BIND")
                    && device.getAddress().equals(SPUtils.get(context, "BLE_DEVICES_BIND", "")))) {
                NoLoLog.e("ScanHelper", "设置了扫描自动连接，发起连接");
                try {
                    if (hasListener())
                        ((BleImpl) listener).connectHelper.connect(device);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Scanning stops after a connect attempt even if connect throws.
                    stopScan();
                }
            } else {
                NoLoLog.e("ScanHelper", "handlerScanResult: 不自动进行连接");
            }

            if (hasListener()) {
                // A fresh copy of all devices seen since the last timeout is reported on every
                // match.
                ArrayList<NoLoDevice> list = new ArrayList<>(devices.values());
                ScanResultListener scanListener = ((BleImpl) listener).scanListener;
                if (scanListener != null)
                    scanListener.onScanResult(list);
                return true;
            }
        }
        return false;
    }

    /**
     * Clearing the map means the next scan reports only newly found devices.
     */
    public void onScanTimeout() {
        NoLoLog.d("ScanHelper", "onScanTimeOut");
        devices.clear();
        if (hasListener()) {
            ScanResultListener scanListener = ((BleImpl) listener).scanListener;
            if (scanListener != null)
                scanListener.onScanTimeOut();
        }
    }
}
