/*
 * Holds process-wide static settings that other SDK code reads and writes: log switches, connect
 * and scan timeouts, two flags, and string keys that name intent extras. The receiver checks for
 * each key with hasExtra and applies the value found under it. Nothing here is synchronized, so a
 * value written on one thread has no guarantee of being seen at once on another.
 */
package com.belvonix.core.sdk.config;

public class Config {

    /**
     * openLog and openOtaLog start false. The receiver always sets them together, to the same
     * value, from the isOpenLog extra.
     */
    public static boolean openLog = false;
    public static boolean openOtaLog = false;
    public final static String SDK_LOG_ACTION = "com.belvonix.core.sdk.config.SDK_LOG_ACTION";
    /**
     * Both timeouts default to 30000. They change only through the static setters, which store any
     * int, including zero or a negative value, without a check.
     */
    private static int CONNECT_TIMEOUT_INTERVAL = 30000;
    private static int SCAN_TIMEOUT_INTERVAL = 30000;
    /**
     * 当前板子的 UI 尺寸缩放倍数
     */
    public static final String EXTRA_SDK_SET_SCALE_BY_DEVICE_TYPE = "setScaleByDeviceType";
    public static final String EXTRA_SDK_GET_SCALE_BY_DEVICE_TYPE = "getScaleByDeviceType";
    /**
     * 设备的静态设置
     */
    public static final String EXTRA_SDK_SET_DEVICE_STATIC_VALUE = "setDeviceStaticValue";
    public static final String EXTRA_SDK_GET_DEVICE_STATIC_VALUE = "getDeviceStaticValue";
    public static final String EXTRA_SDK_IS_TEST_MODE = "isTestMode";
    /**
     * The value under this key is a float whose printed form the receiver splits at the dot into
     * two ints. For example, 3.5 becomes type 3 and value 5.
     */
    public static final String EXTRA_SDK_SET_DATA_BY_TYPE = "setByType";
    public static final String EXTRA_SDK_SET_IS_ON_CAR = "setIsOnCar";
    public static final String EXTRA_SDK_WRITE_FILE_ENABLE = "setWriteFileEnable";
    public static final String EXTRA_SDK_DATA_OUTPUT_ENABLE = "setDataOutputEnable";
    public static final String EXTRA_SDK_VERSION = "getSdkVersion";
    public static final String EXTRA_SDK_SET_MOCK_MODE = "setMockMode";
    public static final String EXTRA_SDK_SET_STATIC_VALUE = "setStaticValue";
    public static final String EXTRA_SDK_GET_STATIC_VALUE = "getStaticValue";
    public static final String EXTRA_SDK_LOG = "isOpenLog";
    public static final String EXTRA_SDK_SET_JG_SCALE = "setJGScale";
    public static final String EXTRA_SDK_GET_JG_SCALE = "getJGScale";
    public static final String EXTRA_SDK_SET_DEVICE_JG_SCALE = "setDeviceJGScale";
    public static final String EXTRA_SDK_GET_DEVICE_JG_SCALE = "getDeviceJGScale";
    public static final String EXTRA_SDK_GET_FILTER_LENGTH = "getFilterLength";
    public static final String EXTRA_SDK_SET_FILTER_LENGTH = "setFilterLength";
    public static final String EXTRA_SDK_SET_FILTER_SENSITIVE = "setFilterSensitive";
    public static final String EXTRA_SDK_GET_FILTER_SENSITIVE = "getFilterSensitive";
    public static final String EXTRA_SDK_GET_GYRO = "getGyro";
    public static final String EXTRA_SDK_SET_GYRO = "setGyro";
    public static final String EXTRA_SDK_SET_RK = "setRK";
    public static final String EXTRA_SDK_GET_RK = "getRK";
    public static final String EXTRA_SDK_SET_IMU_IS_NEED_SAVE = "setImuIsNeedSave";
    public static final String EXTRA_SDK_SET_CAR_IMU_SEC = "setCarImuSec";
    public static final String EXTRA_SDK_RESET_CUTE_POSE = "resetCutePose";
    public static final String EXTRA_SDK_SET_IMU_ENABLE = "setImuEnable";
    /**
     * Defaults to false. The receiver sets it from the setCarImuSec extra.
     */
    public static boolean isImuSec;

    public static boolean isNeedHandleWithRomVersion;

    public static int getConnectTimeOutInterval() {
        return CONNECT_TIMEOUT_INTERVAL;
    }

    public static int getScanTimeoutInterval() {
        return SCAN_TIMEOUT_INTERVAL;
    }

    /**
     * Replaces the connect timeout for every later call to getConnectTimeOutInterval.
     */
    public static void setConnectTimeOutInterval(int connectTimeOutInterval) {
        CONNECT_TIMEOUT_INTERVAL = connectTimeOutInterval;
    }

    public static void setScanTimeoutInterval(int scanTimeoutInterval) {
        SCAN_TIMEOUT_INTERVAL = scanTimeoutInterval;
    }
}
