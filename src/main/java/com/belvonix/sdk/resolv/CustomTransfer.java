/*
 * Singleton bridge between a byte stream from a connected device, native parsing code, and a set
 * of listeners for the results. Incoming bytes either go straight to sendCompletePackage or are
 * split by pullOne into packets that start with bytes 32, 21 and a length byte, and any unfinished
 * tail is kept in temp for the next call. Every packet goes to JNICore, and packets whose first
 * byte is 0x02 also go to the OnData listener. The public refresh methods read per-device state
 * back out of JNICore by device type (0, 1 and 2 are used here) and hand it to the registered
 * listener. Each listener is a plain field, so its setter must be called before the matching
 * refresh method does anything.
 */
package com.belvonix.sdk.resolv;

import android.util.Log;

import com.belvonix.bean.ErrorStatusCallback;
import com.belvonix.bean.NControllerData;
import com.belvonix.bean.NControllerState;
import com.belvonix.bean.NDeviceInfoData;
import com.belvonix.bean.NFullData;
import com.belvonix.bean.NTrackedDevicePose;

public class CustomTransfer {

    private static final String TAG = "UsbCustomTransfer";
    /**
     * Carry-over buffer for the unfinished tail of a packet between pullOne calls; it starts at
     * 100 bytes and is replaced by a larger array when a tail or merged input does not fit.
     */
    private byte[] temp = new byte[100];
    /**
     * Count of valid bytes at the start of temp; pullOne sets it and returns it, and it is left
     * unchanged when no header is found.
     */
    private int tempLen = 0;
    /**
     * Receiver for onBluetoothError codes; while it is null, errors are only logged.
     */
    private ErrorStatusCallback callback;

    /**
     * Gets the same array object as native code for each packet whose first byte is 0x02, and gets
     * it before the native call.
     */
    private OnData onData;
    public interface OnData{
        void onData(byte[] bytes);
    }
    private CustomTransfer() {
        Log.e(TAG, "CustomTransfer:  这是最初版本，最初版本 w,x,--y,z");
    }

    /**
     * Volatile so that the double-checked creation in getInstance shows other threads a fully
     * constructed object.
     */
    public static volatile CustomTransfer instance;

    /**
     * Lazy singleton: the unsynchronized check skips locking once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static CustomTransfer getInstance() {
        if (instance == null) {
            synchronized (CustomTransfer.class) {
                Log.d(TAG, "getInstance: UsbCustomTransfer");
                if (instance == null) {
                    instance = new CustomTransfer();
                }
            }
        }
        return instance;
    }

    public NControllerRefreshData mLeftHandleDataCallBack;
    public NControllerRefreshData mRightHandleDataCallBack;

    public NControllerRefreshData mHmdHandleDataCallBack;

    public NControllerRefreshData mBaseHandleDataCallBack;

    public NM1RefreshData nM1RefreshData;

    public void setNM1RefreshDataCallBack(NM1RefreshData nM1RefreshData) {
        this.nM1RefreshData = nM1RefreshData;
    }

    /**
     * Passes the raw array unchanged to the NM1 listener if one is set; data must be non-null
     * because its length is logged first.
     */
    public void NM1RefreshDataCallBack(byte[] data) {
        Log.d("xiaoyang", "NM1RefreshDataCallBack lenght:" + data.length);
        CustomTransfer customTransfer = getInstance();
        if (customTransfer != null) {
            if (nM1RefreshData != null) {
                nM1RefreshData.refreshNM1Data(data);
            }
        }
    }

    public interface NM1RefreshData {
        void refreshNM1Data(byte[] NM1Data);
    }

    public void initSO() {
        JNICore.initSo();
    }

    public void deinitSO() {
        JNICore.deinitSo();
    }

    public void setSoConectedStatus(int byType) {
        JNICore.setConectedStatus(byType);
    }

    public void setDevicePidVid(final int vid, final int pid) {
        JNICore.setDevicePidVid(vid, pid);
    }

    /**
     * Skips pullOne framing, so the caller must already supply exactly one whole packet.
     */
    public void sendDataToResolveWithOnePackage(byte[] bytes) {
        sendCompletePackage(bytes);
    }

    public static native byte getCrc8(byte[] bytes);

    /**
     * Splits a stream into packets. len is the number of leftover bytes from the previous call at
     * the start of temp: pass the earlier return value, or 0 the first time. Returns the new
     * leftover count, or -1 when no 32, 21 pair occurs, and in that case these bytes are not kept.
     * Example with len 0 and bytes {32,21,2,a,b,32,21,5,c}: the first 5-byte packet is sent. The
     * second header needs 8 bytes but only 4 remain, so those 4 go to temp and 4 is returned.
     */
    private int pullOne(int len, byte[] bytes) {
        byte[] data = bytes;
        int dataLen = bytes.length;
        // Fast path: the new bytes are appended in place after the len kept bytes, so parsing runs
        // over temp directly.
        if (len != 0 && data.length + len <= temp.length) {
            dataLen = data.length + len;
            System.arraycopy(data, 0, temp, len, data.length);
            data = temp;
        } else if (len != 0 && data.length + len > temp.length) {
            // 两个数组相加，所构造的新数组超过了临时数组的长度，临时数组自动扩容
            byte[] temp2 = new byte[data.length + len];
            // Example: 90 kept bytes plus 20 new ones need 110, so a 110-byte array holds both and
            // becomes the new temp.
            System.arraycopy(temp, 0, temp2, 0, len);
            System.arraycopy(data, 0, temp2, len, data.length);
            dataLen = temp2.length;
            data = temp2;
            temp = temp2;
        }
        // i + 1 < dataLen keeps the two-byte header test inside the data; bytes before the first
        // header are skipped and not kept.
        for (int i = 0; i + 1 < dataLen; i++) {
            if (data[i] == 32 && data[i + 1] == 21) {
                boolean cycle = true;
                while (cycle) {
                    // Tests for the header again at each new i because packets are expected back
                    // to back; any other byte ends the run instead of searching further on.
                    if (i + 2 < dataLen && data[i] == 32 && data[i + 1] == 21) {
                        // 包头
                        int package_size = data[i + 2] & 0xFF;
                        // A packet is the three header bytes plus package_size payload bytes, so
                        // the masked length byte gives 0 to 255 and a packet is 3 to 258 bytes
                        // long; an incomplete one is kept below.
                        if (package_size + 3 <= dataLen - i) {
                            byte[] array = new byte[package_size + 3];
                            System.arraycopy(data, i, array, 0, package_size + 3);// 复制成供解析的包大小
                            i = i + package_size + 3;// 复制完一个包，指针向后移动下一个包的预计位置
                            sendCompletePackage(array);
                        } else {
                            cycle = false;
                        }
                    } else {
                        cycle = false;
                    }
                }
                // 以下开始剩余的字节放到临时数组中
                if (i <= dataLen - 1) {
                    // Keeps everything from i onward: either a partial packet or the non-header
                    // bytes that stopped the loop.
                    tempLen = dataLen - i;
                    if (tempLen > temp.length) {
                        temp = new byte[tempLen];
                    }
                    // When data is temp itself this copy overlaps, which System.arraycopy handles
                    // as if through an intermediate copy, shifting the tail down to index 0.
                    System.arraycopy(data, i, temp, 0, tempLen);
                }

                return tempLen;
            }
        }
        return -1;
    }

    public void sendCompletePackage(byte[] bytes) {
        // The && short-circuits, so bytes[0] is read only when a listener is set, and an empty
        // array then throws; every packet, whether it matches or not, still reaches native code
        // next.
        if (onData != null && bytes[0] == 0x02) {
            onData.onData(bytes);
        }
        JNICore.sendDataToJNIWithOnePackage(bytes);
    }

    public void setLeftHandleRefreshDataCallBack(NControllerRefreshData noloControllerRefreshData) {
        mLeftHandleDataCallBack = noloControllerRefreshData;
    }

    public void setRightHandleRefreshDataCallBack(NControllerRefreshData noloControllerRefreshData) {
        mRightHandleDataCallBack = noloControllerRefreshData;
    }

    public void setHmdHandleRefreshDataCallBack(NControllerRefreshData noloControllerRefreshData) {
        mHmdHandleDataCallBack = noloControllerRefreshData;
    }

    public void setBaseHandleRefreshDataCallBack(NControllerRefreshData noloControllerRefreshData) {
        mBaseHandleDataCallBack = noloControllerRefreshData;
    }

    public interface NControllerRefreshData {
        void refreshNControllerData(NControllerData controllerData);

        void onCallback(int i);
    }

//    nolock_pc控制器底座信息刷新回调
//	 nolock_pc主机信息刷新回调
    public void deviceInfoRefreshDataCallBack(int i) {
        CustomTransfer customTransfer = getInstance();
        // Fills only the device type 1 hardware and software versions before calling the listener.
        if (customTransfer != null && mDeviceInfoDataCallBack != null) {
            NDeviceInfoData deviceInfoData = new NDeviceInfoData();
            deviceInfoData.setLeftControllerNoloHardwareVersion(getNoloHardwareVersionByDeviceType(1));
            deviceInfoData.setLeftControllerNoloSoftwareVersion(getNoloSoftwareVersionByDeviceType(1));
            mDeviceInfoDataCallBack.refreshNDeviceInfoData(deviceInfoData);
        }
    }

    //    nolock_pc左控制器信息刷新回调
    public void leftHandleRefreshDataCallBack(int i) {
        CustomTransfer customTransfer = getInstance();
        if (customTransfer != null && mLeftHandleDataCallBack != null) {
            // Builds the data object from four native reads for device type 1; the right and
            // headset variants do the same with types 2 and 0.
            NControllerData leftHandData = NControllerData.obtain();
            leftHandData.setnControllerState(getControllerStatesByDeviceType(1));
            leftHandData.setnTrackedPose(getPoseByDeviceType(1));
            leftHandData.setnElectricityLevel(getElectricityByDeviceType(1));
            leftHandData.setnElectricityValue(getElectricityValueByDeviceType(1));

            mLeftHandleDataCallBack.refreshNControllerData(leftHandData);
        }
    }

    //    nolock_pc右控制器信息刷新回调
    public void rightHandleRefreshDataCallBack(int i) {
        CustomTransfer customTransfer = getInstance();
        if (customTransfer != null && mRightHandleDataCallBack != null) {
            NControllerData rightHandData = new NControllerData();
            rightHandData.setnControllerState(getControllerStatesByDeviceType(2));
            rightHandData.setnTrackedPose(getPoseByDeviceType(2));
            rightHandData.setnElectricityLevel(getElectricityByDeviceType(2));
            rightHandData.setnElectricityValue(getElectricityValueByDeviceType(2));
            mRightHandleDataCallBack.refreshNControllerData(rightHandData);
        }
    }

//    nolock_pc头盔信息刷新回调
    public void hmdHandleRefreshDataCallBack(int i) {
        CustomTransfer customTransfer = getInstance();
        if (customTransfer != null && mHmdHandleDataCallBack != null) {
            NControllerData hmdHandData = new NControllerData();
            hmdHandData.setnControllerState(getControllerStatesByDeviceType(0));
            hmdHandData.setnTrackedPose(getPoseByDeviceType(0));
            hmdHandData.setnElectricityLevel(getElectricityByDeviceType(0));
            hmdHandData.setnElectricityValue(getElectricityValueByDeviceType(0));
            mHmdHandleDataCallBack.refreshNControllerData(hmdHandData);
        }
    }

    /**
     * Read by deviceInfoRefreshDataCallBack; while it is null, that method does nothing.
     */
    public NDeviceInfoRefreshData mDeviceInfoDataCallBack;

    public void setDeviceInfoRefreshDataCallBack(NDeviceInfoRefreshData mDeviceInfoDataCallBack) {
        this.mDeviceInfoDataCallBack = mDeviceInfoDataCallBack;
    }

    public interface NDeviceInfoRefreshData {
        void refreshNDeviceInfoData(NDeviceInfoData deviceInfoData);

        void onCallback(int i);
    }

    //    nolock_pc 双目头盔data
    public NoloBytesDataCallback mHmdPositonDataForCalibrationCallBack;

    public void setHmdPositonDataForCalibrationMethod(NoloBytesDataCallback noloBytesDataCallback) {
        this.mHmdPositonDataForCalibrationCallBack = noloBytesDataCallback;
    }

    /**
     * Packs a position into a 64-byte frame. The header is 0xAA 0x55 0x00 0x02, byte 4 is 41, byte
     * 5 holds the low 8 bits of i, and x, y and z follow as little-endian 16-bit values; bytes 12
     * to 63 stay zero.
     */
    public void noloHmdPositonDataMethod(int i, float trackerPosX, float trackerPosY, float trackerPosZ) {
        CustomTransfer customTransfer = getInstance();
        if (customTransfer != null) {
            if (mHmdPositonDataForCalibrationCallBack != null) {
                // Scaling by 10000 and casting to short keeps four decimals: 0.5 becomes 5000
                // (0x1388, sent as 0x88 0x13). Magnitudes above 3.2767 wrap, so 4.0 gives 40000,
                // which becomes -25536. Y is negated before scaling.
                short x = (short) (trackerPosX * 10000.0F);
                short y = (short) (-trackerPosY * 10000.0F);
                short z = (short) (trackerPosZ * 10000.0F);
                byte[] data = new byte[64];
                data[0] = (byte) 0xAA;
                data[1] = (byte) 0x55;
                data[2] = (byte) 0x00;
                data[3] = (byte) 0x02;
                data[4] = (byte) 41;
                data[5] = (byte) i;
                data[6] = (byte) ((x >> 0) & 0xFF);
                data[7] = (byte) ((x >> 8) & 0xFF);
                data[8] = (byte) ((y >> 0) & 0xFF);
                data[9] = (byte) ((y >> 8) & 0xFF);
                data[10] = (byte) ((z >> 0) & 0xFF);
                data[11] = (byte) ((z >> 8) & 0xFF);
                mHmdPositonDataForCalibrationCallBack.noloBytesData(data);
            }
        }
    }

    public interface NoloBytesDataCallback {
        void noloBytesData(byte[] bytes);
    }

    public NoloRefreshData mNoloRefreshData;

    //nolock_pc回调
    public void setNoloRefreshDataMethod(NoloRefreshData noloRefreshData) {
        this.mNoloRefreshData = noloRefreshData;
    }

    /**
     * Calls onCallback with i first, then passes a newly constructed NFullData; no native state is
     * read into it here.
     */
    public void getNoloRefreshDataMethod(int i) {
        CustomTransfer customTransfer = getInstance();
        if (customTransfer != null) {
            if (customTransfer.mNoloRefreshData != null) {
                customTransfer.mNoloRefreshData.onCallback(i);
                NFullData noloFullData = new NFullData();
                customTransfer.mNoloRefreshData.refreshFullData(noloFullData);
            }
        }
    }

    public interface NoloRefreshData {
        void refreshFullData(NFullData noloFullData);

        void onCallback(int i);
    }

    /**
     * This getter and the ones below forward their argument straight to the same-named native
     * call, so value ranges and device-type meanings come from the native side;
     * getElectricityValueByDeviceType maps to getElectricityNumberByDeviceType.
     */
    public int getElectricityByDeviceType(int deviceType) {
        return JNICore.getElectricityByDeviceType(deviceType);
    }

    public NTrackedDevicePose getPoseByDeviceType(int deviceType) {
        return JNICore.getPoseByDeviceType(deviceType);
    }

    public NControllerState getControllerStatesByDeviceType(int deviceType) {
        return JNICore.getControllerStatesByDeviceType(deviceType);
    }

    public int getElectricityValueByDeviceType(int deviceType) {
        return JNICore.getElectricityNumberByDeviceType(deviceType);
    }

    public int getNoloHardwareVersionByDeviceType(int deviceType) {
        return JNICore.getNoloHardwareVersionByDeviceType(deviceType);
    }

    public float getNoloSoftwareVersionByDeviceType(int deviceType) {
        return JNICore.getNoloSoftwareVersionByDeviceType(deviceType);
    }

    public String getNoloHardwareVersionInfoByDeviceType(int deviceType) {
        return JNICore.getNoloHardwareVersionInfoByDeviceType(deviceType);
    }

    public String getNoloSoftwareVersionInfoByDeviceType(int deviceType) {
        return JNICore.getNoloSoftwareVersionInfoByDeviceType(deviceType);
    }

    public void setUIScaleByDeviceType(int deviceType, float UIScale) {
        JNICore.setUIScaleByDeviceType(deviceType, UIScale);
    }

    public float getUIScaleByDeviceType(int deviceType) {
        return JNICore.getUIScaleByDeviceType(deviceType);
    }

    public void setImuNeedSave(boolean needSave) {
        JNICore.setImuNeedSave(needSave);
    }

    public void setFilterSensitiveValue(float filterSensitiveValue) {
        JNICore.setFilterSensitiveValue(filterSensitiveValue);
    }

    public float getFilterSensitiveValue() {
        return JNICore.getFilterSensitiveValue();
    }

    public void setFilterLength(int filterLen) {
        JNICore.setFilterLength(filterLen);
    }

    public int getFilterLength() {
        return JNICore.getFilterLength();
    }

    /**
     * Unlike the other settings, these two go to JniImuCore, whose static initializer loads its
     * native library on first use.
     */
    public void setJGThreshold(float JGThreshold) {
        JniImuCore.setJGThreshold(JGThreshold);
    }

    public float getJGThreshold() {
        return JniImuCore.getJGThreshold();
    }

    /**
     * Logs every code, then forwards it only if an ErrorStatusCallback is registered.
     */
    public void onBluetoothError(int code) {
        Log.e(TAG, "onBluetoothError: code->" + code);
        if (callback != null) {
            callback.onError(code);
        }
    }

    public void setErrorStatusCallback(ErrorStatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Set through setSavaDataListener; onSavaToLocalData drops its values while this is null.
     */
    private OnSaveDataListener onSaveDataListener;

    /**
     * A later call replaces the earlier listener, and passing null stops the packet forwarding in
     * sendCompletePackage.
     */
    public void setDataCallback(OnData callback) {
        onData = callback;
    }

    public interface OnSaveDataListener {
        void onData(int large, double x, double y, double z, double w);
    }

    /**
     * Forwards the five values unchanged.
     */
    public void onSavaToLocalData(int large, double x, double y, double z, double w) {
        if (onSaveDataListener != null) {
            onSaveDataListener.onData(large, x, y, z, w);
        }
    }

    public void setSavaDataListener(OnSaveDataListener listener) {
        onSaveDataListener = listener;
    }
}
