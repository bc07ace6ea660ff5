/*
 * Parcelable holder for one controller sample: a tracked pose, a controller state and four int
 * readings whose names refer to electricity. The parcel constructor and writeToParcel must handle
 * the fields in the same order: the four ints first, then the pose, then the state. Instances come
 * from the no-arg constructor, from obtain(), or from CREATOR when a parcel is read back.
 */
package com.belvonix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NControllerData implements Parcelable {

    private NTrackedDevicePose nTrackedPose;
    private NControllerState nControllerState;

    private int nElectricityLevel = 0;
    private int nElectricityValue = 0;
    /**
     * The two status fields start at -1, while level and value start at 0; an instance from the
     * no-arg constructor or obtain() keeps these values until a setter changes them.
     */
    private int nElectricityChargingStatus = -1;
    private int nElectricityMagnetometerStatus = -1;

    public NTrackedDevicePose getnTrackedPose() {
        return nTrackedPose;
    }

    public void setnTrackedPose(NTrackedDevicePose nTrackedPose) {
        this.nTrackedPose = nTrackedPose;
    }

    public NControllerState getnControllerState() {
        return nControllerState;
    }

    public void setnControllerState(NControllerState nControllerState) {
        this.nControllerState = nControllerState;
    }

    public int getnElectricityValue() {
        return nElectricityValue;
    }

    public void setnElectricityValue(int nElectricityValue) {
        this.nElectricityValue = nElectricityValue;
    }

    public int getnElectricityLevel() {
        return nElectricityLevel;
    }

    public void setnElectricityLevel(int nElectricityLevel) {
        this.nElectricityLevel = nElectricityLevel;
    }

    public int getnElectricityChargingStatus() {
        return nElectricityChargingStatus;
    }

    public void setnElectricityChargingStatus(int nElectricityChargingStatus) {
        this.nElectricityChargingStatus = nElectricityChargingStatus;
    }

    public int getnElectricityMagnetometerStatus() {
        return nElectricityMagnetometerStatus;
    }

    public void setnElectricityMagnetometerStatus(int nElectricityMagnetometerStatus) {
        this.nElectricityMagnetometerStatus = nElectricityMagnetometerStatus;
    }

    public NControllerData() {
    }


    /**
     * Reads the values in exactly the order writeToParcel writes them. If one side is reordered
     * without the other, every later value is read into the wrong field.
     */
    protected NControllerData(Parcel in) {
        nElectricityLevel = in.readInt();
        nElectricityValue = in.readInt();
        nElectricityChargingStatus = in.readInt();
        nElectricityMagnetometerStatus = in.readInt();
        // 位置姿态
        nTrackedPose = in.readParcelable(NTrackedDevicePose.class.getClassLoader());
        // 控制器状态
        nControllerState = in.readParcelable(NControllerState.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(nElectricityLevel);
        dest.writeInt(nElectricityValue);
        dest.writeInt(nElectricityChargingStatus);
        dest.writeInt(nElectricityMagnetometerStatus);
        // The nested objects are written last. Either may be null: writeParcelable records the
        // null, and readParcelable later returns null for it.
        dest.writeParcelable(nTrackedPose, flags);
        dest.writeParcelable(nControllerState, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<NControllerData> CREATOR = new Creator<NControllerData>() {
        @Override
        public NControllerData createFromParcel(Parcel in) {
            return new NControllerData(in);
        }

        @Override
        public NControllerData[] newArray(int size) {
            return new NControllerData[size];
        }
    };

    /**
     * Allocates a new instance on every call; nothing is pooled or reused here.
     */
    public static NControllerData obtain() {
        return new NControllerData();
    }

}
