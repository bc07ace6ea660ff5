package com.belvonix.core.sdk.listener;

/**
 * Switches of the car IMU that the SDK debug receiver (InfoReceiver) can change.
 */
public interface CarI {
    void setIsOnCar(boolean isOnCar);

    void setCarIMUEnable(boolean enable);

    void setWriteFileEnable(boolean enable);

    boolean isOnCar();

    boolean isCarIMUEnable();

    boolean isWriteFileEnable();

    void setOnDrawListener(OnDrawBordListener listener);
}
