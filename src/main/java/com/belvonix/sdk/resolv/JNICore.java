/*
 * Declares the native entry points that CustomTransfer forwards to. Each static native method is
 * bound to a library function on its first call and throws UnsatisfiedLinkError if none is linked.
 * Device types are passed as ints; CustomTransfer uses 0, 1 and 2 for the headset, left and right
 * controllers.
 */
package com.belvonix.sdk.resolv;

import com.belvonix.bean.NControllerState;
import com.belvonix.bean.NTrackedDevicePose;

public class JNICore {
    private final static String TAG="JNICore";

    public static native void initSo();

    public static native void deinitSo();

    public  static  native  String getWareVersionByDeviceType(int deviceType);

    public static native NTrackedDevicePose getPoseByDeviceType(int deviceType);
    public static native NControllerState getControllerStatesByDeviceType(int deviceType);
    /**
     * CustomTransfer stores this result as the electricity level and the result of
     * getElectricityNumberByDeviceType as the electricity value.
     */
    public static native int getElectricityByDeviceType(int deviceType);
    public static native int getElectricityNumberByDeviceType(int deviceType);
    public static native int getElectricityChargingStatusByDeviceType(int deviceType);
    public static native  int getElectricityMagnetometerStatusByDeviceType(int deviceType);

    /**
     * Takes one framed packet, either produced by CustomTransfer.pullOne or passed whole through
     * sendDataToResolveWithOnePackage.
     */
    public static native void sendDataToJNIWithOnePackage(byte[] bytes);


    public static native int getNoloHardwareVersionByDeviceType(int deviceType);
    public static native float getNoloSoftwareVersionByDeviceType(int deviceType);
    public static native String getNoloHardwareVersionInfoByDeviceType(int deviceType);
    public static native String getNoloSoftwareVersionInfoByDeviceType(int deviceType);

    public static native void setUIScaleByDeviceType(int deviceType,float scale);



    public static native void setByType(int deviceType,int count);

    public static native float getUIScaleByDeviceType(int deviceType);
    public static native void setImuNeedSave(boolean isNeedSave);
    public static  native float getJGThreshold();

    public static  native int getFilterLength();

    public static native float getFilterSensitiveValue();
    public static native void setFilterSensitiveValue(float filterSensitiveValue);
    public static native void setFilterLength(int filterLen);
    public static native void setJGThreshold(float JGThreshold);

    public static native void setConectedStatus(int isConected);
    public static native void setDevicePidVid(int pid, int vid);

}
