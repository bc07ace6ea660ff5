/*
 * Singleton that forwards the phone's accelerometer and gyroscope readings to CarImuManager.
 * Accelerometer events only store the latest remapped vector in accD. Each gyroscope event pairs
 * its own remapped vector with that stored vector and calls onImuValueChangeListener, so gyroscope
 * events set the sample rate and nothing is sent before a first accelerometer event. init must run
 * before release, which uses the sensor manager that init obtains.
 */
package com.belvonix.nio.imu;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.belvonix.ble.LogBuilder;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Function 传感器回调
 */
public class PhoneImuManager {

    //Android坐标系转换为车机坐标系
    private double[] accD;

    public static PhoneImuManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * CarImuManager calls this each time it reinitializes the native core.
     */
    public void clearCache() {
        Log.d(TAG, "clearCache: ");
        accCache.clear();
        gyroCache.clear();
    }

    public static class InstanceHolder {
        public final static PhoneImuManager instance = new PhoneImuManager();
    }

    private static final String TAG = "PhoneImuManager";
    private Context mContext;
    private volatile boolean isInit;
    private SensorManager sensorManager;
    private Sensor accSensor;
    private Sensor gyroSensor;
    private ConcurrentLinkedQueue<double[]> accCache = new ConcurrentLinkedQueue<>();
    private ConcurrentLinkedQueue<double[]> gyroCache = new ConcurrentLinkedQueue<>();


    private final SensorEventListener mSensorListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            if (Sensor.TYPE_ACCELEROMETER == event.sensor.getType()) {
                float[] accf = event.values;
                parsePhoneAcc(accf[0], accf[1], accf[2]);
            }

            if (Sensor.TYPE_GYROSCOPE == event.sensor.getType()) {
                float[] gyrof = event.values;
                if (accD == null) {
                    return;
                }

                last_timestamp = event.timestamp;
                parsePhoneGyro(gyrof[0], gyrof[1], gyrof[2], event.timestamp);
            }
        }
    };
    private long last_timestamp;

    public void checkData(double[] gyrod, long timestamp) {
        if (accD == null || gyrod == null) {
            return;
        }
        // The event time in nanoseconds becomes milliseconds with microsecond precision:
        // 1,234,567,890 ns becomes 1,234,567 after integer division, then 1234.567 ms.
        CarImuManager.getInstance().onImuValueChangeListener(timestamp / 1000 / 1000.0, gyrod[0], gyrod[1], gyrod[2],
                accD[0], accD[1], accD[2]);
    }


    private PhoneImuManager() {

    }

    public void init(Context context) {
        mContext = context;
        Log.e(TAG, LogBuilder.start("init: ").append(isInit).toString());
        // Repeated calls only replace mContext; registration happens once until release.
        if (isInit) {
            return;
        }
        isInit = true;

        sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The last argument is the sampling period in microseconds: 10000 µs, or about 100 Hz.
        sensorManager.registerListener(mSensorListener, accSensor, 10000);

        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(mSensorListener, gyroSensor, 10000);

    }


    public void parsePhoneAcc(float y, float x, float z) {
        // Called with the event values (v0, v1, v2), this stores {-v2, v0, -v1}. A phone lying
        // flat that reads (0, 0, 9.8) gives {-9.8, 0, 0}.
        accD = new double[]{-z, y, -x};
    }


    public void parsePhoneGyro(float y, float x, float z, long timestamp) {
        // Same remap as the accelerometer, applied to a new array for each event.
        checkData(new double[]{-z, y, -x}, timestamp);
    }

    public boolean isInit() {
        return isInit;
    }

    public void release() {
        Log.d(TAG, "release: ");
        isInit = false;
        sensorManager.unregisterListener(mSensorListener);
    }
}
