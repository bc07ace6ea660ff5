/*
 * Holds one controller's input snapshot and carries it between processes as an Android Parcelable:
 * two bit-flag words for buttons and touches, a touchpad point, and four axis vectors. The Parcel
 * constructor and writeToParcel must handle the seven fields in the same order. If one side
 * reorders them, every later field is decoded from the wrong bytes.
 */
package com.belvonix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 控制器状态，包括控制器Radio值
 */
public class NControllerState implements Parcelable {
    private int buttons; //按键，位标志位
    private int touches; //控制器上触摸事件位标志
    private NVector2 touchpadAxis; //控制器触摸盘上的xy坐标，如果没有触摸盘则没有该值
    
    /**
     * 控制器上的Radio值，
     * 根据SteamVR的定义,
     * 该值的0位置为控制器上的扳机
     * 1位置暂时无定义(SteamVR中该位置上值恒为0)
     * 2位置对应手柄上握持住，比如HTC Vive的左右两侧两个按键上
     * 3位置对应控制器上面板，比如映射到HTC Vive的四个按键上
     * 4位置暂时无定义(SteamVR中该位置上值恒为0)
     */
    private NVector2 rAxis1;
    private NVector2 rAxis2;
    private NVector2 rAxis3;
    private NVector2 rAxis4;

    /**
     * Zeroes both flag words and allocates a touchpad vector, but leaves rAxis1 to rAxis4 null.
     * writeParcelable records a null marker for each of them, and readParcelable returns null for
     * it, so the axes come back null after a round trip.
     */
    public NControllerState() {
        this.buttons = 0;
        this.touches = 0;
        this.touchpadAxis = new NVector2();
    }

    protected NControllerState(Parcel in) {
        buttons = in.readInt();
        touches = in.readInt();
        // Each nested vector is read with NVector2's class loader so the Parcel can find that
        // class's CREATOR and rebuild it.
        touchpadAxis = in.readParcelable(NVector2.class.getClassLoader());
        rAxis1 = in.readParcelable(NVector2.class.getClassLoader());
        rAxis2 = in.readParcelable(NVector2.class.getClassLoader());
        rAxis3 = in.readParcelable(NVector2.class.getClassLoader());
        rAxis4 = in.readParcelable(NVector2.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buttons);
        dest.writeInt(touches);
        dest.writeParcelable(touchpadAxis, flags);
        dest.writeParcelable(rAxis1, flags);
        dest.writeParcelable(rAxis2, flags);
        dest.writeParcelable(rAxis3, flags);
        dest.writeParcelable(rAxis4, flags);
    }

    public static final Creator<NControllerState> CREATOR = new Creator<NControllerState>() {
        @Override
        public NControllerState createFromParcel(Parcel in) {
            return new NControllerState(in);
        }

        @Override
        public NControllerState[] newArray(int size) {
            return new NControllerState[size];
        }
    };

    public int getButtons() {
        return this.buttons;
    }

    public void setButtons(int buttons) {
        this.buttons = buttons;
    }

    public int getTouches() {
        return this.touches;
    }

    public void setTouches(int touches) {
        this.touches = touches;
    }

    public NVector2 getTouchpadAxis() {
        return this.touchpadAxis;
    }

    /**
     * Stores the given reference as it is, so later changes made to that vector through another
     * reference also show up in this state.
     */
    public void setTouchpadAxis(NVector2 mask) {
        this.touchpadAxis = mask;
    }

    public NVector2 getrAxis1() {
        return rAxis1;
    }

    public void setrAxis1(NVector2 rAxis1) {
        this.rAxis1 = rAxis1;
    }

    public NVector2 getrAxis2() {
        return rAxis2;
    }

    public void setrAxis2(NVector2 rAxis2) {
        this.rAxis2 = rAxis2;
    }

    public NVector2 getrAxis3() {
        return rAxis3;
    }

    public void setrAxis3(NVector2 rAxis3) {
        this.rAxis3 = rAxis3;
    }

    public NVector2 getrAxis4() {
        return rAxis4;
    }

    public void setrAxis4(NVector2 rAxis4) {
        this.rAxis4 = rAxis4;
    }

    /**
     * Builds a fresh instance on every call, with the same defaults as the no-argument
     * constructor; nothing is pooled or reused.
     */
    public static NControllerState obtain(){
        return new NControllerState();
    }
}
