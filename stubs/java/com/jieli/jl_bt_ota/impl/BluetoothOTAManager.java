/*
 * Stand-in for JieLi's Bluetooth OTA manager (vendor AAR, not served by Maven Central).
 * The vendor's OTA protocol is not rebuilt. startOTA checks the firmware and the connected
 * (authorised) device, then sends the firmware bytes to the device in MTU-sized packets through
 * the app's sendDataToDevice on a worker thread, reporting progress, cancel, errors and the end
 * to the upgrade callback.
 */
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.tool.DeviceStatusManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public abstract class BluetoothOTAManager {
    private static final int ERR_NO_FIRMWARE = 1;
    private static final int ERR_NO_DEVICE = 2;
    private static final int ERR_NOT_AUTHORISED = 3;
    private static final int ERR_SEND_FAILED = 4;
    private static final int ERR_BUSY = 5;

    private BluetoothOTAConfigure option = new BluetoothOTAConfigure();
    private volatile IUpgradeCallback callback;
    private volatile boolean isOTA;
    private volatile boolean cancelled;
    private int mtu;

    /**
     * The context is neither kept nor used in this stub, whereas the JieLi manager sets itself up
     * from the context it is given.
     */
    public BluetoothOTAManager(Context context) {
    }

    public abstract BluetoothGatt getConnectedBluetoothGatt();

    public abstract BluetoothDevice getConnectedDevice();

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public abstract void connectBluetoothDevice(BluetoothDevice device);

    public abstract void disconnectBluetoothDevice(BluetoothDevice device);

    public void configure(BluetoothOTAConfigure configure) {
        option = configure;
    }

    public BluetoothOTAConfigure getBluetoothOption() {
        return option;
    }

    public void setIsOTA(boolean isOTA) {
        this.isOTA = isOTA;
    }

    /** Told by the app that a device connected (status 1) or went away. */
    public void onBtDeviceConnection(BluetoothDevice device, int status) {
        DeviceStatusManager.getInstance().setAuthBtDevice(device, status == 1);
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (status == 0 && mtu > 0) this.mtu = mtu;
    }

    public void startOTA(IUpgradeCallback upgradeCallback) {
        if (isOTA) {
            upgradeCallback.onError(new BaseError(ERR_BUSY, "OTA already running"));
            return;
        }
        callback = upgradeCallback;
        cancelled = false;
        isOTA = true;
        new Thread(this::runOta, "jl-ota").start();
    }

    private void runOta() {
        IUpgradeCallback cb = callback;
        if (cb != null) cb.onStartOTA();
        byte[] firmware = option.getFirmwareFileData();
        if (firmware == null && option.getFirmwareFilePath() != null) {
            try {
                firmware = Files.readAllBytes(new File(option.getFirmwareFilePath()).toPath());
            } catch (IOException e) {
                firmware = null;
            }
        }
        if (firmware == null || firmware.length == 0) {
            callbackError(new BaseError(ERR_NO_FIRMWARE, "No firmware data."));
            return;
        }
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            callbackError(new BaseError(ERR_NO_DEVICE, "No connected device."));
            return;
        }
        if (option.isUseAuthDevice() && !DeviceStatusManager.getInstance().isAuthBtDevice(device)) {
            callbackError(new BaseError(ERR_NOT_AUTHORISED, "Device not authorised."));
            return;
        }
        // Each packet is a raw slice of the firmware. Its size is the MTU the GATT last reported,
        // else the configured MTU with a floor of 1. The JieLi library instead runs its own
        // upgrade command exchange, where the device asks for the parts of the file it wants.
        int packet = mtu > 0 ? mtu : Math.max(1, option.getMtu());
        for (int offset = 0; offset < firmware.length; offset += packet) {
            if (cancelled) {
                finish().onCancelOTA();
                return;
            }
            int len = Math.min(packet, firmware.length - offset);
            byte[] chunk = new byte[len];
            System.arraycopy(firmware, offset, chunk, 0, len);
            if (!sendDataToDevice(device, chunk)) {
                callbackError(new BaseError(ERR_SEND_FAILED, "Sending firmware failed."));
                return;
            }
            cb = callback;
            if (cb != null) cb.onProgress(0, (offset + len) * 100f / firmware.length);
        }
        finish().onStopOTA();
    }

    private IUpgradeCallback finish() {
        IUpgradeCallback cb = callback;
        isOTA = false;
        return cb != null ? cb : NO_CALLBACK;
    }

    public void cancelOTA() {
        if (isOTA) cancelled = true;
    }

    /** Ends the running OTA (if any) with the given error. */
    public void callbackError(BaseError error) {
        finish().onError(error);
    }

    public void release() {
        cancelled = true;
        callback = null;
    }

    private static final IUpgradeCallback NO_CALLBACK = new IUpgradeCallback() {
        public void onStartOTA() {
        }

        public void onNeedReconnect(String address) {
        }

        public void onProgress(int type, float progress) {
        }

        public void onStopOTA() {
        }

        public void onCancelOTA() {
        }

        public void onError(BaseError error) {
        }
    };
}
