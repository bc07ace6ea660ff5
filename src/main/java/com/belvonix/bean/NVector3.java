/*
 * Holds three floats, x, y and z, that can be passed through an Android Parcel. writeToParcel
 * writes x, y, z, and the Parcel constructor reads them back in the same order, so the two must
 * change together. A new instance starts at zero.
 */
package com.belvonix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Three-component vector (position, velocity).
 */
public class NVector3 implements Parcelable {
    private float x;
    private float y;
    private float z;

    public NVector3() {
    }

    /**
     * This must read in the same order that writeToParcel writes.
     */
    protected NVector3(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
        z = in.readFloat();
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
        // The write order is x, y, z.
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
     * Used by Android to rebuild instances from a Parcel.
     */
    public static final Creator<NVector3> CREATOR = new Creator<NVector3>() {
        @Override
        public NVector3 createFromParcel(Parcel in) {
            return new NVector3(in);
        }

        @Override
        public NVector3[] newArray(int size) {
            return new NVector3[size];
        }
    };
}
