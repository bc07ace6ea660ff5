/*
 * Native interface to the library named 3DoFcontroller, which the static initializer loads when
 * the class is first used, so a missing library fails at that point with UnsatisfiedLinkError.
 * CustomTransfer reaches it only through the JG threshold getter and setter.
 */
package com.belvonix.sdk.resolv;

public class JniImuCore {

    static {
        // Load native library at runtime
        System.loadLibrary("3DoFcontroller");

    }

    public static native double[] init(double rk, double staticValue, double gyroThreshold);

    /**
     * Takes the six motion values and the step dt in one call and returns a double array.
     */
    public static native double[] update(double wx, double wy,
                                         double wz, double ax, double ay, double az, double dt);

    public static native void updateRK(int rk);

    public static native void updateStaticValue(float value);

    public static  native  void setJGThreshold(float Threshold);

    public static  native  float getJGThreshold();

    public static native void updateGyroThreshold(int value);

    public static native void updateData(double originalx, double originaly, double originalz,double angular);

    public static native void relese();

    public static native int getGyroThreshold();

    public static  native  float getStaticValue();
    public static native int getRkAcc();

    public static native void setDataOutputEnable(boolean enable);

    public static native void setDataOutput();

    public static native boolean isInit();

    public static native int versionCode();
}
