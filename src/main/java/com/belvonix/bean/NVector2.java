/*
 * Holds an x and a y float that can be passed through an Android Parcel. writeToParcel writes x
 * then y, and the Parcel constructor reads them back in that order. A new instance starts at zero.
 */
package com.belvonix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two-component axis value (touch pad, sticks).
 */
public class NVector2 implements Parcelable {
    private float x;
    private float y;

    public NVector2() {
    }

    /**
     * This must read in the same order that writeToParcel writes.
     */
    protected NVector2(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is x, then y.
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild instances from a Parcel.
     */
    public static final Creator<NVector2> CREATOR = new Creator<NVector2>() {
        @Override
        public NVector2 createFromParcel(Parcel in) {
            return new NVector2(in);
        }

        @Override
        public NVector2[] newArray(int size) {
            return new NVector2[size];
        }
    };
}
