package com.belvonix.core.sdk.utils;

/**
 * Mock mode: the last car IMU sample is kept and fed to the 3DoF fusion with every controller
 * packet instead of the device's own motion.
 */
public class MockHelper {
    public static boolean isMockMode;
    public static double maccX, maccY, maccZ;
    public static double mgyroX, mgyroY, mgyroZ;
    public static double mt;

    public static void saveCarImu(double accX, double accY, double accZ,
                                  double gyroX, double gyroY, double gyroZ, double t) {
        maccX = accX;
        maccY = accY;
        maccZ = accZ;
        mgyroX = gyroX;
        mgyroY = gyroY;
        mgyroZ = gyroZ;
        mt = t;
    }
}
