/*
 * Reduced Parcelable snapshot of a controller sample. It keeps only the button and touch bit
 * values, the touchpad axis and the rotation taken from an NControllerData. The copying
 * constructor fills in empty objects when the pose or state is missing. The parcel constructor and
 * writeToParcel must use the same order: buttons, touches, touchpadAxis, rot.
 */
package com.belvonix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NControllerDataConstrict implements Parcelable {

    private int buttons;
    private int touches;
    private NVector2 touchpadAxis;
    private NQuaternion rot;

    /**
     * If the argument itself is null, no branch runs, so buttons and touches stay 0 and
     * touchpadAxis and rot stay null. A missing pose or state, by contrast, gets a new empty
     * NQuaternion or NVector2.
     */
    public NControllerDataConstrict(NControllerData nControllerData) {
        if (nControllerData != null) {
            NTrackedDevicePose pose = nControllerData.getnTrackedPose();
            // Stores whatever getRot returns, which may itself be null even when the pose is
            // present.
            if (pose != null) {
                this.rot = pose.getRot();
            } else {
                this.rot = new NQuaternion();
            }
            NControllerState state = nControllerData.getnControllerState();
            if (state != null) {
                this.buttons = state.getButtons();
                this.touches = state.getTouches();
                this.touchpadAxis = state.getTouchpadAxis();
            } else {
                this.buttons = 0;
                this.touches = 0;
                this.touchpadAxis = new NVector2();
            }
        }
    }


    /**
     * Must mirror writeToParcel: two ints, then the axis, then the rotation.
     */
    protected NControllerDataConstrict(Parcel in) {
        buttons = in.readInt();
        touches = in.readInt();
        touchpadAxis = in.readParcelable(NVector2.class.getClassLoader());
        rot = in.readParcelable(NQuaternion.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buttons);
        dest.writeInt(touches);
        dest.writeParcelable(touchpadAxis, flags);
        dest.writeParcelable(rot, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public int getButtons() {
        return buttons;
    }

    public void setButtons(int buttons) {
        this.buttons = buttons;
    }

    public int getTouches() {
        return touches;
    }

    public void setTouches(int touches) {
        this.touches = touches;
    }

    public NVector2 getTouchpadAxis() {
        return touchpadAxis;
    }

    public void setTouchpadAxis(NVector2 touchpadAxis) {
        this.touchpadAxis = touchpadAxis;
    }

    public NQuaternion getRot() {
        return rot;
    }

    public void setRot(NQuaternion rot) {
        this.rot = rot;
    }

    @Override
    public String toString() {
        return "NControllerDataConstrict{" +
                "buttons=" + buttons +
                ", touches=" + touches +
                ", touchpadAxis=" + touchpadAxis +
                ", rot=" + rot +
                '}';
    }

    public static final Creator<NControllerDataConstrict> CREATOR = new Creator<NControllerDataConstrict>() {
        @Override
        public NControllerDataConstrict createFromParcel(Parcel in) {
            return new NControllerDataConstrict(in);
        }

        @Override
        public NControllerDataConstrict[] newArray(int size) {
            return new NControllerDataConstrict[size];
        }
    };

    /**
     * Only delegates to the copying constructor, so the same null rules apply.
     */
    public static NControllerDataConstrict obtain(NControllerData nControllerData) {
        return new NControllerDataConstrict(nControllerData);
    }
}
