/*
 * Adapts the upgrade library's BluetoothOTAManager to this library's BleConnection. It gives the
 * library the host's GATT and device, writes its packets through the host's session split to the
 * session MTU, and passes its connect and disconnect requests to the host. attachHost must run
 * before startOta, since it configures the library and sets host, which every override reads.
 * startOta picks the firmware source and starts the upgrade with the given callback.
 */
package com.belvonix.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.util.JL_Log;
import com.belvonix.bean.NoLoDevice;
import com.belvonix.core.sdk.config.Config;
import com.belvonix.core.sdk.utils.NoLoLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class OtaManager extends BluetoothOTAManager {
    private static final String TAG = "JOtaHelperReal";
    public BleConnection host;
    public IUpgradeCallback upgradeCallback;

    public OtaManager(Context context) {
        super(context);
        // OTA logging to console and file both follow Config.openOtaLog.
        setIsOTA(false);
        //设置日志工具等级和选项
        JL_Log.setLog(Config.openOtaLog);
        JL_Log.setIsSaveLogFile(context, Config.openOtaLog);
    }

    public void attachHost(BleConnection host) {
        this.host = host;
        BluetoothOTAConfigure configure = new BluetoothOTAConfigure();
        configure.setPriority(0);
        configure.setUseReconnect(false);
        configure.setUseAuthDevice(true);
        // Library MTU fixed at 20 and not renegotiated; sendDataToDevice splits by the session's
        // MTU instead.
        configure.setMtu(20);
        configure.setNeedChangeMtu(false); ///强制不改MTU进行传输
        configure.setUseJLServer(false);
        configure.setTimeoutMs(60000);
        configure(configure);

        // If the host is already connected, the library is told at once, with connection state 1
        // and the session MTU less the 3-byte ATT header.
        if (getConnectedDevice() != null) {
            onBtDeviceConnection(getConnectedDevice(), 1);
            onMtuChanged(getConnectedBluetoothGatt(), ((BleConnectionImpl) host).session.config.mtu-3, 0);
        }
    }

    @Override
    public BluetoothGatt getConnectedBluetoothGatt() {
        return ((BleConnectionImpl) host).session.gatt;
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        NoLoDevice device = ((BleConnectionImpl) host).device;
        return device == null ? null : device.getBluetoothDevice();
    }


    @Override
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        if (device == null || data == null)
            return false;
        NoLoLog.e(TAG,"sendDataToDevice:  写入数据");
        boolean success = false;
        BleSession session = ((BleConnectionImpl) host).session;
        // The 3 bytes are the ATT write header. With an MTU of 23, a 45-byte packet goes out as
        // two 20-byte writes and one 5-byte write.
        int mtu = session.config.mtu - 3;
        if (data.length > mtu) {
            NoLoLog.d(TAG, "addSendTask : " + mtu);
            int packetNumber = data.length / mtu;
            success = true;
            for (int i = 0; i < packetNumber; i++) {
                byte[] temp = new byte[mtu];
                System.arraycopy(data, i * mtu, temp, 0, temp.length);
                // Because of &&, once a write returns false the remaining chunks are not written
                // and false is returned.
                success = success && ((BleConnectionImpl) host).session.write(temp);
            }
            int last = data.length % mtu;
            if (last != 0) {
                byte[] temp = new byte[last];
                System.arraycopy(data, data.length - last, temp, 0, temp.length);
                success = success && ((BleConnectionImpl) host).session.write(temp);
            }
        } else {
            success = session.write(data);
        }
        return success;
    }

    public void startOta(byte[] data, InputStream inputStream, String filePath, IUpgradeCallback upgradeCallback) {
        //二选一, filePath 或者 firmwareFileData
        if(data == null && inputStream == null){
            getBluetoothOption().setFirmwareFilePath(filePath);
        }else{
            if(inputStream != null){
                //读取输入流作为固件数据
                try{
                    // available() only sizes the buffer; the loop reads to the end of the stream
                    // in 4096-byte chunks.
                    int length = inputStream.available();
                    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(length, 0));
                    byte[] chunk = new byte[4096];
                    int n;
                    while ((n = inputStream.read(chunk)) != -1) {
                        out.write(chunk, 0, n);
                    }
                    byte[] buffer = out.toByteArray();
                    inputStream.close();
                    getBluetoothOption().setFirmwareFileData(buffer);
                }catch (IOException e){
                    NoLoLog.e(TAG,"startOta"+e.getLocalizedMessage());
                    // A read failure reports error -1 with the exception message and does not
                    // start the upgrade.
                    upgradeCallback.onError(new BaseError(-1,e.getLocalizedMessage()));
                    return;
                }
            }else{
                getBluetoothOption().setFirmwareFileData(data); // 固件数据
            }
        }
        this.upgradeCallback = upgradeCallback;
        NoLoLog.e(TAG, "startOtaR:  第一次初始化");
        startOTA(upgradeCallback);
    }

    @Override
    public void connectBluetoothDevice(BluetoothDevice device) {
        // Library connect and disconnect requests wrap the device in a NoLoDevice and go through
        // the host.
        host.connect(new NoLoDevice(device));
    }

    @Override
    public void disconnectBluetoothDevice(BluetoothDevice device) {
        host.disconnect(new NoLoDevice(device));
    }

}
