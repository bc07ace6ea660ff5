/*
 * Singleton that turns raw IMU samples into an orientation quaternion and reports it to a drawing
 * listener. Samples arrive through onImuValueChangeListener, either from the vehicle or, when not
 * on a car, from PhoneImuManager. calCalData remaps their axes, derives the time step from the
 * previous accepted timestamp and feeds JniImuCore.update; it first reinitializes the native core
 * whenever the core is not initialized or a reset was requested. When file writing is enabled, raw
 * and computed values are logged through FileUtils. A watchdog thread can re-register sensors and
 * fall back to a synthetic stationary feed, sharing the isHasIMUData and isSendAnalogData flags
 * with the sample path.
 */
package com.belvonix.nio.imu;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.belvonix.ble.LogBuilder;
import com.belvonix.core.sdk.config.Config;
import com.belvonix.core.sdk.listener.OnDrawBordListener;
import com.belvonix.core.sdk.utils.MockHelper;
import com.belvonix.core.sdk.utils.NoLoLog;
import com.belvonix.core.sdk.utils.SystemPropertiesAssistant;
import com.belvonix.sdk.resolv.CustomTransfer;
import com.belvonix.sdk.resolv.FileUtils;
import com.belvonix.sdk.resolv.JniImuCore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function 车机IMU控制类
 */
public class CarImuManager {
    private static final String TAG = "CarImuManager";
    private OnDrawBordListener drawBordListener;
    private boolean isOnCar = true;
    private boolean carImuEnable = true;
    private boolean writeFileEnable = false;
    private Context mContext;
    private ExecutorService service;

    /**
     * Timestamp of the last sample that either caused a reset or was fully processed. The next
     * sample's interval is measured from it, and dropped samples leave it unchanged.
     */
    private double lastPerTime;
    private long lastTimeMillis;
    private double last_timeofweekMs;
    private double last;
    private boolean isInit;
    /**
     * Set by setIsNeedReset or when the synthetic feed stops. parseCarAcc consumes it and
     * reinitializes the native core on the next sample.
     */
    private boolean isNeedReset;

    /**
     * Reused by the file-save listener. Its keys are removed after each write, so the next record
     * starts empty.
     */
    private JSONObject jsonObject = new JSONObject();
    private JSONObject jsonObjectCalCalData = new JSONObject();
    private JSONObject carPosTempObj = new JSONObject();

    public boolean isWriteFileEnable() {
        return writeFileEnable;
    }

    public boolean isCarIMUEnable() {
        return carImuEnable;
    }

    public boolean isOnCar() {
        return isOnCar;
    }

    /**
     * Remapped samples are cached between parseCarAcc/parseCarGyro and the end of calCalData,
     * which nulls both so the next processed sample rebuilds them.
     */
    private double[] acc;
    private double[] gyro;

    /**
     * 需要重置时重新初始化JNI并返回null
     *
     * @return 统一车机坐标系数据
     */
    private double[] parseCarAcc(double y, double x, double z) {
        double[] da = null;
        // Reset path: the native core is reinitialized from this one sample with the same axis
        // remap, the phone caches are cleared, and null is returned. calCalData therefore treats
        // the sample as a reset rather than an update.
        if (!JniImuCore.isInit() || isNeedReset) {
            isNeedReset = false;
            JniImuCore.relese();
            da = JniImuCore.init(x, y, -z);

            PhoneImuManager.getInstance().clearCache();

            gyro = null;
            acc = null;
            if (da != null) {
                NoLoLog.e(TAG, "parseCarAcc da != null");
            }
        } else {
            // Axes are swapped and Z is negated: called as (ax, ay, az) = (1, 2, 9.8), this yields
            // {2, 1, -9.8}. The array is built once and reused until calCalData clears it.
            if (acc == null) {
                acc = new double[3];
                acc[0] = x;
                acc[1] = y;
                acc[2] = -z;
            }
            return acc;
        }
        return null;
    }

    private double[] parseCarGyro(double y, double x, double z) {
        // Same remap as the accelerometer, {gy, gx, -gz}. An array that is already cached is
        // returned as is, without reading the new arguments.
        if (gyro == null) {
            gyro = new double[3];
            gyro[0] = x;
            gyro[1] = y;
            gyro[2] = -z;
        }
        return gyro;
    }

    private boolean isHasIMUData;
    private boolean isSendAnalogData = false;

    private CarImuManager() {
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which the first getInstance
     * call triggers.
     */
    public static class SingletonInstance {
        private static final CarImuManager INSTANCE = new CarImuManager();

        private SingletonInstance() {
        }
    }

    public static CarImuManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    public void init(Context context) {
        Log.d(TAG, LogBuilder.start("init: ").append(isInit).toString());
        // Repeated calls are ignored until release clears isInit.
        if (isInit) {
            return;
        }
        MockHelper.isMockMode = SystemPropertiesAssistant.isMockMode();
        isInit = true;
        mContext = context;

        // Reapplies the stored flag, because release detaches the save listener without changing
        // writeFileEnable.
        setFileWriteEnable(writeFileEnable);
        NoLoLog.d(TAG, LogBuilder.start("init: isOnCar=").append(isOnCar).toString());
        NoLoLog.d(TAG, "carImuEnable: =" + carImuEnable);
        NoLoLog.d(TAG, "writeFileEnable: =" + writeFileEnable);

        registerData();
    }

    private void registerData() {

        // Only the phone path is registered; on a car nothing is registered here.
        if (!isOnCar) {
            PhoneImuManager.getInstance().init(mContext);
        }
    }

    public void onSpeedValueChangeListener(int speed) {
    }

    public void onGearChangeListener(int gear) {
    }

    public void onSteelingWheelChangeListener(float zeroAngle, int max_wheel_angle) {
    }

    public void onImuValueChangeListener(double timestamp, double gxf, double gyf, double gzf, double ax, double ay, double az) {
        if (carImuEnable) {
            // In mock mode every incoming sample is ignored.
            if (MockHelper.isMockMode) {
                return;
            }

            // The watchdog and the synthetic feed both read this flag, and a real sample ends the
            // AnalogDataTrans loop. Real samples are still dropped below until that loop clears
            // isSendAnalogData.
            if (!isHasIMUData) {
                isHasIMUData = true;
            }
            if (isSendAnalogData) {
                return;
            }
            calCalData(timestamp, gxf, gyf, gzf, ax, ay, az);
        }
    }

    private void setFileWriteEnable(boolean writeFileEnable) {
        Log.d(TAG, "setFileWriteEnable: " + writeFileEnable);
        // Passing null detaches file saving. The listener writes only while
        // FileUtils.isWriteEnable is also true.
        CustomTransfer.getInstance().setSavaDataListener(!writeFileEnable ? null : new CustomTransfer.OnSaveDataListener() {
            @Override
            public void onData(int type, double x, double y, double z, double w) {
                if (!FileUtils.isWriteEnable) {
                    return;
                }

                try {
                    // The four values are stored in call order under the keys w, x, y and z, and
                    // also written as a comma-separated raw line.
                    jsonObject.put("w", String.format("%f", x));
                    jsonObject.put("x", String.format("%f", y));
                    jsonObject.put("y", String.format("%f", z));
                    jsonObject.put("z", String.format("%f", w));
                    jsonObject.put("timestamp", System.currentTimeMillis());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String local = String.format("%f,%f,%f,%f", x, y, z, w);
                // Types 0 and 1 write both a JSON record and a raw record, type 2 writes only
                // JSON, and any other type writes nothing.
                switch (type) {
                    case 0://速度
                        FileUtils.writeToFile("SPEED", jsonObject.toString());
                        FileUtils.writeToFile("SPEED_RAW", local);
                        break;
                    case 1://方向盘
                        FileUtils.writeToFile("STEELING_WHEEL", jsonObject.toString());
                        FileUtils.writeToFile("STEELING_WHEEL_RAW", local);
                        break;
                    case 2://GPS
                        FileUtils.writeToFile("GPS", jsonObject.toString());
                        break;
                }

                jsonObject.remove("w");
                jsonObject.remove("x");
                jsonObject.remove("y");
                jsonObject.remove("z");
                jsonObject.remove("timestamp");
            }
        });
    }

    public void release() {
        NoLoLog.d(TAG, "release: ");
        if (!isOnCar) {
            PhoneImuManager.getInstance().release();
        }

        // Clears any pending reset and detaches the save listener. writeFileEnable itself is kept,
        // so a later init restores saving.
        isNeedReset = false;
        setFileWriteEnable(false);
        if (JniImuCore.isInit()) {
            NoLoLog.d(TAG, "JniImuCore release: ");
            JniImuCore.relese();
            JniImuCore.updateData(1, 0, 0, 0);
        }

        // Lets init run again and stops the synthetic feed loop at its next check.
        isInit = false;
        isSendAnalogData = false;
    }

    private long resetTimeStart;

    /**
     * Watchdog that runs over 15 seconds in three 5-second windows. Each window clears
     * isHasIMUData once it has been seen, so every window needs fresh samples. The first two empty
     * windows call registerData again, and if the third is also empty the synthetic feed starts.
     */
    public class DamonThread implements Runnable {
        private DamonThread() {
        }

        @Override
        public void run() {
            SystemClock.sleep(5 * 1000);
            if (isHasIMUData) {
                isHasIMUData = false;
            } else {
                Log.e(TAG, "run: no imu data register again");
                registerData();
            }
            SystemClock.sleep(5 * 1000);
            if (isHasIMUData) {
                isHasIMUData = false;
            } else {
                Log.e(TAG, "run: no imu data register again again 2");
                registerData();
            }

            SystemClock.sleep(5 * 1000);
            if (!isHasIMUData) {
                startAnalogData();
            }
        }
    }

    /**
     * Without an executor, the watchdog is started first (which creates the executor) instead of
     * the feed. Otherwise the flag is set before submitting, so real samples are ignored while the
     * feed runs.
     */
    private void startAnalogData() {
        if (service == null) {
            startDamon();
        } else {
            isSendAnalogData = true;
            service.submit(new AnalogDataTrans());
        }
    }

    public void setIsNeedReset() {
        isNeedReset = true;
    }

    /**
     * Processes one sample. A null remap result means the core was just reset; otherwise the
     * interval is computed, the core is updated and the resulting quaternion is shown. Timestamps
     * are treated as milliseconds unless Config.isImuSec is set.
     */
    public void calCalData(double timeofweekMs, double gx, double gy, double gz, double ax, double ay, double az) {

        double[] parseCarAcc = parseCarAcc(ax, ay, az);
        double[] parseCarGyro = parseCarGyro(gx, gy, gz);
        if (parseCarGyro == null || parseCarAcc == null) {
            // The reset sample becomes the time base, drawing code 4 is sent with 0 elapsed, and
            // resetTimeStart records when the reset happened.
            lastPerTime = timeofweekMs;
            FileUtils.writeToFile("IMU_FORMAT", "被重置\n");

            if (drawBordListener != null) {
                drawBordListener.onDrawData(4, 0, 0, 0, 0);
            }

            resetTimeStart = SystemClock.elapsedRealtime();
            return;
        }

        if (FileUtils.isWriteEnable) {
            try {
                jsonObjectCalCalData = new JSONObject();
                jsonObjectCalCalData.put("accX", String.format("%f", ax));
                jsonObjectCalCalData.put("accY", String.format("%f", ay));
                jsonObjectCalCalData.put("accZ", String.format("%f", az));

                jsonObjectCalCalData.put("gyroX", String.format("%f", gx));
                jsonObjectCalCalData.put("gyroY", String.format("%f", gy));
                jsonObjectCalCalData.put("gyroZ", String.format("%f", gz));
                jsonObjectCalCalData.put("timeofweekMs", String.format("%f", timeofweekMs));
                jsonObjectCalCalData.put("last", String.valueOf(lastPerTime));
                jsonObjectCalCalData.put("curt", String.valueOf(timeofweekMs));
                jsonObjectCalCalData.put("timestamp", System.currentTimeMillis());
                jsonObjectCalCalData.put("timestampD", SystemClock.elapsedRealtime());

                FileUtils.writeToFile("IMU", jsonObjectCalCalData.toString());

                jsonObjectCalCalData.remove("accX");
                jsonObjectCalCalData.remove("accY");
                jsonObjectCalCalData.remove("accZ");
                jsonObjectCalCalData.remove("gyroX");
                jsonObjectCalCalData.remove("gyroY");
                jsonObjectCalCalData.remove("gyroZ");
                jsonObjectCalCalData.remove("timeofweekMs");
                jsonObjectCalCalData.remove("last");
                jsonObjectCalCalData.remove("curt");
                jsonObjectCalCalData.remove("timestamp");
                jsonObjectCalCalData.remove("timestampD");
            } catch (JSONException e) {
                e.printStackTrace();
                FileUtils.writeToFile("IMU", "exception");
            }
        }

        // Zero or negative steps, from repeated or backward timestamps, are dropped without moving
        // lastPerTime, so the next sample is measured from the same base.
        double interval = timeofweekMs - lastPerTime;
        if (interval <= 0) {
            NoLoLog.e(TAG, "onImuValueChangeListener all all: 丢弃数据，丢弃数据丢弃数据");
            return;
        }
        //JNI数据接收时间间隔需为秒
        if (!Config.isImuSec) {
            // Example: a lastPerTime of 1000 and a current value of 1010 give 10, which becomes
            // 0.01 s here.
            interval /= 1000.0;
        }
        MockHelper.saveCarImu(parseCarAcc[0], parseCarAcc[1], parseCarAcc[2],
                parseCarGyro[0], parseCarGyro[1], parseCarGyro[2], interval);

        double[] calData = JniImuCore.update(parseCarAcc[0], parseCarAcc[1], parseCarAcc[2],
                parseCarGyro[0], parseCarGyro[1], parseCarGyro[2], interval);

        if (FileUtils.isWriteEnable) {
            try {
                carPosTempObj = new JSONObject();
                if (calData != null) {
                    carPosTempObj.put("w", String.format("%f", calData[0]));
                    carPosTempObj.put("x", String.format("%f", calData[1]));
                    carPosTempObj.put("y", String.format("%f", calData[2]));
                    carPosTempObj.put("z", String.format("%f", calData[3]));
                }
                carPosTempObj.put("interval", String.valueOf(interval));
                carPosTempObj.put("last", String.valueOf(lastPerTime));
                carPosTempObj.put("curt", String.valueOf(timeofweekMs));
                carPosTempObj.put("timestamp", System.currentTimeMillis());
                carPosTempObj.put("timestampT", timeofweekMs);
                FileUtils.writeToFile("IMU_FORMAT", carPosTempObj.toString());

                if (calData != null) {
                    carPosTempObj.remove("w");
                    carPosTempObj.remove("x");
                    carPosTempObj.remove("y");
                    carPosTempObj.remove("z");
                }
                carPosTempObj.remove("interval");
                carPosTempObj.remove("last");
                carPosTempObj.remove("curt");
                carPosTempObj.remove("timestamp");
                carPosTempObj.remove("timestampT");
            } catch (JSONException e) {
                e.printStackTrace();
                FileUtils.writeToFile("IMU_FORMAT", "exception");
            }
        }

        // A null result skips drawing the quaternion but still advances lastPerTime and sends code
        // 4.
        if (calData != null) {
            showPhone(calData[0], calData[1], calData[2], calData[3]);
        }

        lastPerTime = timeofweekMs;
        if (drawBordListener != null) {
            // Code 4 carries the milliseconds since resetTimeStart was last set.
            drawBordListener.onDrawData(4, SystemClock.elapsedRealtime() - resetTimeStart, 0, 0, 0);
        }
        acc = null;
        gyro = null;
    }

    public void setCarIMUEnable(boolean carIMUEnable) {
        this.carImuEnable = carIMUEnable;
        Log.d(TAG, LogBuilder.start("setCarIMUEnable: ").append(this.carImuEnable).toString());

    }

    private void showPhone(double w, double x, double y, double z) {
        if (drawBordListener != null) {
            drawBordListener.onDrawData(0, w, x, y, z);
        }
    }

    /**
     * Synthetic stationary feed. Every 10 ms it sends zero rotation and acceleration (0, 0, -9.8),
     * which remaps to {0, 0, 9.8}, with timestamps starting at 1000 in steps of 10, so each step
     * is 0.01 s unless Config.isImuSec is set. It stops once real data is seen or isSendAnalogData
     * is cleared, then requests a reset so the native core restarts from real samples.
     */
    public class AnalogDataTrans implements Runnable {

        private AnalogDataTrans() {
        }

        @Override
        public void run() {
            Log.e(TAG, "acme run: start analog data");
            double timesp = 1000;
            while (isSendAnalogData && !isHasIMUData) {
                calCalData(timesp, 0, 0, 0,
                        0, 0, -9.8);
                SystemClock.sleep(10);
                timesp += 10;
                if (timesp >= Double.MAX_VALUE) {
                    timesp = 1000;
                }
            }

            isSendAnalogData = false;
            isNeedReset = true;
            Log.e(TAG, "acme run: stop analog data");

        }
    }

    public void setIsOnCar(boolean onCar) {
        // Before init the switch is ignored and isOnCar stays unchanged. After init, a real change
        // tears everything down and reinitializes with the stored context, so the phone sensors
        // start or stop to match.
        if (!isInit) {
            return;
        }

        if (isOnCar == onCar) {
            return;
        }

        Log.d(TAG, "setOnCar: " + onCar);
        release();
        isOnCar = onCar;
        init(mContext);
    }

    public void setWriteFileEnable(boolean writeFileEnable) {
        // An unchanged value skips re-registering the listener.
        if (this.writeFileEnable == writeFileEnable) {
            return;
        }

        this.writeFileEnable = writeFileEnable;
        Log.d(TAG, LogBuilder.start("setWriteFileEnable: ").append(this.writeFileEnable).toString());
        setFileWriteEnable(this.writeFileEnable);
    }

    public void setOnDrawListener(OnDrawBordListener onDrawBordListener) {
        this.drawBordListener = onDrawBordListener;
    }

    private void startDamon() {
        isSendAnalogData = false;
        if (service == null) {
            // The pool has two threads, so the watchdog and the synthetic feed it may submit can
            // run at the same time.
            service = Executors.newFixedThreadPool(2);
        }
        service.submit(new DamonThread());
    }
}
