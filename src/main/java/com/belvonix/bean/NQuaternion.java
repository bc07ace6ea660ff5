/*
 * Carries a rotation as four floats, w, x, y and z, with plain getters and setters, and can be
 * passed through an Android Parcel. writeToParcel writes the four floats in that order, and the
 * Parcel constructor reads them back in the same order. A new instance starts with all four
 * components at zero.
 */
package com.belvonix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rotation of a tracked device as a quaternion (w, x, y, z).
 */
public class NQuaternion implements Parcelable {
    private float w;
    private float x;
    private float y;
    private float z;

    public NQuaternion() {
    }

    /**
     * The read order must match writeToParcel. If the two differ, the components get swapped.
     */
    protected NQuaternion(Parcel in) {
        w = in.readFloat();
        x = in.readFloat();
        y = in.readFloat();
        z = in.readFloat();
    }

    public float getW() {
        return w;
    }

    public void setW(float w) {
        this.w = w;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is w, x, y, z, and the constructor reads them back in that same order.
        dest.writeFloat(w);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(z);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android rebuilds instances through this field when it reads them from a Parcel.
     */
    public static final Creator<NQuaternion> CREATOR = new Creator<NQuaternion>() {
        @Override
        public NQuaternion createFromParcel(Parcel in) {
            return new NQuaternion(in);
        }

        @Override
        public NQuaternion[] newArray(int size) {
            return new NQuaternion[size];
        }
    };
}
