/*
 * Carries version numbers for four devices (the hmd, the left and right controllers and the base
 * station) and passes them between processes as an Android Parcelable. Hardware versions are ints
 * and software versions are floats, plus one extra string. Callers fill the object through the
 * setters. The platform flattens it with writeToParcel and rebuilds it through CREATOR. The Parcel
 * constructor reads the nine fields in exactly the order writeToParcel writes them: four ints,
 * then four floats, then the string.
 */
package com.belvonix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NDeviceInfoData implements Parcelable {

    private int hmdNoloHardwareVersion;
    private int leftControllerNoloHardwareVersion;
    private int rightControllerNoloHardwareVersion;
    private int baseStationNoloHardwareVersion;
    private float hmdNoloSoftwareVersion;
    private float leftControllerNoloSoftwareVersion;
    private float rightControllerNoloSoftwareVersion;
    private float baseStationNoloSoftwareVersion;
    /**
     * Has no getter or setter and is not set by the no-argument constructor, so it stays null
     * unless it is filled from a Parcel. writeString accepts null and readString returns it as
     * null, so a null value survives the round trip.
     */
    private String wareVersionMul;

    /**
     * Sets every numeric field explicitly to the same values Java would give by default, so a
     * freshly built object reports every version as zero.
     */
    public NDeviceInfoData() {
        this.hmdNoloHardwareVersion = 0;
        this.leftControllerNoloHardwareVersion = 0;
        this.rightControllerNoloHardwareVersion = 0;
        this.baseStationNoloHardwareVersion = 0;
        this.hmdNoloSoftwareVersion = 0f;
        this.leftControllerNoloSoftwareVersion = 0f;
        this.rightControllerNoloSoftwareVersion = 0f;
        this.baseStationNoloSoftwareVersion = 0f;
    }

    /**
     * The accessors below read and write single primitive fields with no range or sign checks, so
     * any int or float the caller passes is stored and later parcelled unchanged.
     */
    public int getHmdNoloHardwareVersion() {
        return hmdNoloHardwareVersion;
    }

    public void setHmdNoloHardwareVersion(int hmdNoloHardwareVersion) {
        this.hmdNoloHardwareVersion = hmdNoloHardwareVersion;
    }

    public int getLeftControllerNoloHardwareVersion() {
        return leftControllerNoloHardwareVersion;
    }

    public void setLeftControllerNoloHardwareVersion(int leftControllerNoloHardwareVersion) {
        this.leftControllerNoloHardwareVersion = leftControllerNoloHardwareVersion;
    }

    public int getRightControllerNoloHardwareVersion() {
        return rightControllerNoloHardwareVersion;
    }

    public void setRightControllerNoloHardwareVersion(int rightControllerNoloHardwareVersion) {
        this.rightControllerNoloHardwareVersion = rightControllerNoloHardwareVersion;
    }

    public int getBaseStationNoloHardwareVersion() {
        return baseStationNoloHardwareVersion;
    }

    public void setBaseStationNoloHardwareVersion(int baseStationNoloHardwareVersion) {
        this.baseStationNoloHardwareVersion = baseStationNoloHardwareVersion;
    }

    public float getHmdNoloSoftwareVersion() {
        return hmdNoloSoftwareVersion;
    }

    public void setHmdNoloSoftwareVersion(float hmdNoloSoftwareVersion) {
        this.hmdNoloSoftwareVersion = hmdNoloSoftwareVersion;
    }

    public float getLeftControllerNoloSoftwareVersion() {
        return leftControllerNoloSoftwareVersion;
    }

    public void setLeftControllerNoloSoftwareVersion(float leftControllerNoloSoftwareVersion) {
        this.leftControllerNoloSoftwareVersion = leftControllerNoloSoftwareVersion;
    }

    public float getRightControllerNoloSoftwareVersion() {
        return rightControllerNoloSoftwareVersion;
    }

    public void setRightControllerNoloSoftwareVersion(float rightControllerNoloSoftwareVersion) {
        this.rightControllerNoloSoftwareVersion = rightControllerNoloSoftwareVersion;
    }

    public float getBaseStationNoloSoftwareVersion() {
        return baseStationNoloSoftwareVersion;
    }

    public void setBaseStationNoloSoftwareVersion(float baseStationNoloSoftwareVersion) {
        this.baseStationNoloSoftwareVersion = baseStationNoloSoftwareVersion;
    }

    /**
     * Example of the ordering rule: if writeToParcel gained a fifth int after
     * baseStationNoloHardwareVersion and this constructor did not read it, hmdNoloSoftwareVersion
     * would be decoded from that int's bytes, and every later field would shift by one slot.
     */
    protected NDeviceInfoData(Parcel in) {
        hmdNoloHardwareVersion = in.readInt();
        leftControllerNoloHardwareVersion = in.readInt();
        rightControllerNoloHardwareVersion = in.readInt();
        baseStationNoloHardwareVersion = in.readInt();
        hmdNoloSoftwareVersion = in.readFloat();
        leftControllerNoloSoftwareVersion = in.readFloat();
        rightControllerNoloSoftwareVersion = in.readFloat();
        baseStationNoloSoftwareVersion = in.readFloat();
        wareVersionMul = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hmdNoloHardwareVersion);
        dest.writeInt(leftControllerNoloHardwareVersion);
        dest.writeInt(rightControllerNoloHardwareVersion);
        dest.writeInt(baseStationNoloHardwareVersion);
        dest.writeFloat(hmdNoloSoftwareVersion);
        dest.writeFloat(leftControllerNoloSoftwareVersion);
        dest.writeFloat(rightControllerNoloSoftwareVersion);
        dest.writeFloat(baseStationNoloSoftwareVersion);
        // The string is written last, so it must stay the final item the Parcel constructor reads.
        dest.writeString(wareVersionMul);
    }

    /**
     * The platform finds this public static field named CREATOR when it rebuilds instances, for
     * example from readParcelable. newArray only allocates an array of the given size filled with
     * nulls.
     */
    public static final Creator<NDeviceInfoData> CREATOR = new Creator<NDeviceInfoData>() {
        @Override
        public NDeviceInfoData createFromParcel(Parcel in) {
            return new NDeviceInfoData(in);
        }

        @Override
        public NDeviceInfoData[] newArray(int size) {
            return new NDeviceInfoData[size];
        }
    };
}
