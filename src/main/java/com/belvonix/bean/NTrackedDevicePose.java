/*
 * Describes one tracked device's motion and link state and carries it between processes as an
 * Android Parcelable: position, rotation, linear and angular velocity, a status word, a connected
 * flag and an nrf int. Writing and reading follow one fixed order (four nested objects, the status
 * int, one byte for the flag, then nrf), and both sides must keep it. Callers read and change the
 * fields through the accessors, and toString prints them all for logging.
 */
package com.belvonix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NTrackedDevicePose implements Parcelable {
    private NVector3 pos;
    private NQuaternion rot;
    private NVector3 vecVelocity; // 线性速度，单位m/s
    private NVector3 vecAngularVelocity; // 角速度，单位rad/s
    private int status; // 状态字，6轴传感器状态，按件状态，无线状态，降频状态，动作识别0~7低功耗状态，静态识别状态，省电模式状态
    private boolean bDeviceIsConnected; //设备当前是否连接，该字段用于判断设备是否在线

    /**
     * Not set by the constructor, so it starts at Java's default 0. It travels last in the Parcel
     * and is reached through getNVRF and setNVRF.
     */
    private int nrf;
    /**
     * Allocates all four nested objects so the getters and writeToParcel start with non-null
     * values, and marks the device as not connected.
     */
    public NTrackedDevicePose() {
        this.pos = new NVector3();
        this.rot = new NQuaternion();
        this.vecVelocity = new NVector3();
        this.vecAngularVelocity = new NVector3();
        this.status = 0;
        this.bDeviceIsConnected = false;
    }

    protected NTrackedDevicePose(Parcel in) {
        pos = in.readParcelable(NVector3.class.getClassLoader());
        rot = in.readParcelable(NQuaternion.class.getClassLoader());
        vecVelocity = in.readParcelable(NVector3.class.getClassLoader());
        vecAngularVelocity = in.readParcelable(NVector3.class.getClassLoader());
        status = in.readInt();
        // A boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        bDeviceIsConnected = in.readByte() != 0;
        nrf = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pos, flags);
        dest.writeParcelable(rot, flags);
        dest.writeParcelable(vecVelocity, flags);
        dest.writeParcelable(vecAngularVelocity, flags);
        dest.writeInt(status);
        dest.writeByte((byte) (bDeviceIsConnected ? 1 : 0));
        dest.writeInt(nrf);
    }
    public static final Creator<NTrackedDevicePose> CREATOR = new Creator<NTrackedDevicePose>() {
        @Override
        public NTrackedDevicePose createFromParcel(Parcel in) {
            return new NTrackedDevicePose(in);
        }
        @Override
        public NTrackedDevicePose[] newArray(int size) {
            return new NTrackedDevicePose[size];
        }
    };

    public NVector3 getPos() {
        return pos;
    }

    public void setPos(NVector3 pos) {
        this.pos = pos;
    }

    public NQuaternion getRot() {
        return rot;
    }

    public void setRot(NQuaternion rot) {
        this.rot = rot;
    }

    public NVector3 getVecVelocity() {
        return vecVelocity;
    }

    public void setVecVelocity(NVector3 vecVelocity) {
        this.vecVelocity = vecVelocity;
    }

    public NVector3 getVecAngularVelocity() {
        return vecAngularVelocity;
    }

    public void setVecAngularVelocity(NVector3 vecAngularVelocity) {
        this.vecAngularVelocity = vecAngularVelocity;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the whole word as given; no bits are checked or decoded in this class.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isbDeviceIsConnected() {
        return bDeviceIsConnected;
    }

    public void setbDeviceIsConnected(boolean bDeviceIsConnected) {
        this.bDeviceIsConnected = bDeviceIsConnected;
    }

    public int getNVRF() {
        return nrf;
    }

    public void setNVRF(int nrf) {
        this.nrf = nrf;
    }

    @Override
    public String toString() {
        // String concatenation calls each nested object's toString, and prints "null" for any
        // nested field a setter has cleared.
        return "NTrackedDevicePose{" +
                "pos=" + pos +
                ", rot=" + rot +
                ", vecVelocity=" + vecVelocity +
                ", vecAngularVelocity=" + vecAngularVelocity +
                ", status=" + status +
                ", bDeviceIsConnected=" + bDeviceIsConnected +
                ", nrf=" + nrf +
                '}';
    }
}
