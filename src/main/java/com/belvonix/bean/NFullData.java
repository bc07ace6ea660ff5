/*
 * Bundles a full status snapshot for four devices into one Android Parcelable so it can cross a
 * process boundary in a single object. The four devices are the hmd, the left and right
 * controllers and the base station. For each device it keeps two electricity ints, a hardware
 * version int, a software version float, a pose and a controller state. Every group lists the
 * devices in the same order, and the Parcel constructor and writeToParcel repeat that order group
 * by group. The nested pose and state objects are parcelled through their own CREATOR and
 * writeToParcel, so a change to their layout also changes how this object is decoded.
 */
package com.belvonix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NFullData implements Parcelable {
    /**
     * Like every numeric field here, these are plain ints with no range check; whatever the
     * setters receive is stored and written to the Parcel as it is.
     */
    private int hmdElectricity;
    private int leftControllerElectricity;
    private int rightControllerElectricity;
    private int baseStationElectricity;
    /**
     * A second set of per-device electricity ints, kept and parcelled separately from the first
     * set. The code applies no relation between the two.
     */
    private int hmdElectricityValue;
    private int leftControllerElectricityValue;
    private int rightControllerElectricityValue;
    private int baseStationElectricityValue;
    private int hmdNoloHardwareVersion;
    private int leftControllerNoloHardwareVersion;
    private int rightControllerNoloHardwareVersion;
    private int baseStationNoloHardwareVersion;
    private float hmdNoloSoftwareVersion;
    private float leftControllerNoloSoftwareVersion;
    private float rightControllerNoloSoftwareVersion;
    private float baseStationNoloSoftwareVersion;
    /**
     * Held by reference: the setters accept any instance, including null, and the getters hand out
     * the live object instead of a copy.
     */
    private NTrackedDevicePose hmdPose;
    private NTrackedDevicePose leftControllerPose;
    private NTrackedDevicePose rightControllerPose;
    private NTrackedDevicePose baseStationPose;
    private NControllerState hmdState;
    private NControllerState leftControllerState;
    private NControllerState rightControllerState;
    private NControllerState baseStationState;

    /**
     * Zeroes all sixteen numeric fields and allocates all eight nested objects, so every pose and
     * state getter returns a non-null object until a setter replaces it. Each nested
     * NControllerState still starts with its four axis vectors null, as its own constructor leaves
     * them.
     */
    public NFullData() {
        hmdElectricity = 0;
        leftControllerElectricity = 0;
        rightControllerElectricity = 0;
        baseStationElectricity = 0;
        hmdElectricityValue = 0;
        leftControllerElectricityValue = 0;
        rightControllerElectricityValue = 0;
        baseStationElectricityValue = 0;
        hmdNoloHardwareVersion = 0;
        leftControllerNoloHardwareVersion = 0;
        rightControllerNoloHardwareVersion = 0;
        baseStationNoloHardwareVersion = 0;
        hmdNoloSoftwareVersion = 0f;
        leftControllerNoloSoftwareVersion = 0f;
        rightControllerNoloSoftwareVersion = 0f;
        baseStationNoloSoftwareVersion = 0f;
        hmdPose = new NTrackedDevicePose();
        leftControllerPose = new NTrackedDevicePose();
        rightControllerPose = new NTrackedDevicePose();
        baseStationPose = new NTrackedDevicePose();
        hmdState = new NControllerState();
        leftControllerState = new NControllerState();
        rightControllerState = new NControllerState();
        baseStationState = new NControllerState();
    }

    /**
     * Numeric getters and setters copy values, so changing what they return never touches this
     * object.
     */
    public int getHmdElectricity() {
        return hmdElectricity;
    }

    public void setHmdElectricity(int hmdElectricity) {
        this.hmdElectricity = hmdElectricity;
    }

    public int getLeftControllerElectricity() {
        return leftControllerElectricity;
    }

    public void setLeftControllerElectricity(int leftControllerElectricity) {
        this.leftControllerElectricity = leftControllerElectricity;
    }

    public int getRightControllerElectricity() {
        return rightControllerElectricity;
    }

    public void setRightControllerElectricity(int rightControllerElectricity) {
        this.rightControllerElectricity = rightControllerElectricity;
    }

    public int getBaseStationElectricity() {
        return baseStationElectricity;
    }

    public void setBaseStationElectricity(int baseStationElectricity) {
        this.baseStationElectricity = baseStationElectricity;
    }

    public int getHmdElectricityValue() {
        return hmdElectricityValue;
    }

    public void setHmdElectricityValue(int hmdElectricityValue) {
        this.hmdElectricityValue = hmdElectricityValue;
    }

    public int getLeftControllerElectricityValue() {
        return leftControllerElectricityValue;
    }

    public void setLeftControllerElectricityValue(int leftControllerElectricityValue) {
        this.leftControllerElectricityValue = leftControllerElectricityValue;
    }

    public int getRightControllerElectricityValue() {
        return rightControllerElectricityValue;
    }

    public void setRightControllerElectricityValue(int rightControllerElectricityValue) {
        this.rightControllerElectricityValue = rightControllerElectricityValue;
    }

    public int getBaseStationElectricityValue() {
        return baseStationElectricityValue;
    }

    public void setBaseStationElectricityValue(int baseStationElectricityValue) {
        this.baseStationElectricityValue = baseStationElectricityValue;
    }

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
     * Returns the stored pose itself, so changing its vectors or status through this reference
     * changes the snapshot that writeToParcel will later write.
     */
    public NTrackedDevicePose getHmdPose() {
        return hmdPose;
    }

    /**
     * Swapping the reference detaches any pose fetched earlier through getHmdPose; later edits to
     * that older object no longer reach this snapshot.
     */
    public void setHmdPose(NTrackedDevicePose hmdPose) {
        this.hmdPose = hmdPose;
    }

    public NTrackedDevicePose getLeftControllerPose() {
        return leftControllerPose;
    }

    public void setLeftControllerPose(NTrackedDevicePose leftControllerPose) {
        this.leftControllerPose = leftControllerPose;
    }

    public NTrackedDevicePose getRightControllerPose() {
        return rightControllerPose;
    }

    public void setRightControllerPose(NTrackedDevicePose rightControllerPose) {
        this.rightControllerPose = rightControllerPose;
    }

    public NTrackedDevicePose getBaseStationPose() {
        return baseStationPose;
    }

    public void setBaseStationPose(NTrackedDevicePose baseStationPose) {
        this.baseStationPose = baseStationPose;
    }

    /**
     * The state getters, like the pose getters, return the live nested object, so button or axis
     * edits made through it are written the next time this snapshot is parcelled.
     */
    public NControllerState getHmdState() {
        return hmdState;
    }

    public void setHmdState(NControllerState hmdState) {
        this.hmdState = hmdState;
    }

    public NControllerState getLeftControllerState() {
        return leftControllerState;
    }

    public void setLeftControllerState(NControllerState leftControllerState) {
        this.leftControllerState = leftControllerState;
    }

    public NControllerState getRightControllerState() {
        return rightControllerState;
    }

    public void setRightControllerState(NControllerState rightControllerState) {
        this.rightControllerState = rightControllerState;
    }

    public NControllerState getBaseStationState() {
        return baseStationState;
    }

    public void setBaseStationState(NControllerState baseStationState) {
        this.baseStationState = baseStationState;
    }

    /**
     * Reads twenty-four entries in a fixed layout: twelve ints (eight electricity values, then
     * four hardware versions), four floats, four poses and four states. For an object built with
     * defaults, the first sixteen entries decode to 0 and 0f, and each nested object is rebuilt
     * through its own CREATOR.
     */
    protected NFullData(Parcel in) {
        hmdElectricity = in.readInt();
        leftControllerElectricity = in.readInt();
        rightControllerElectricity = in.readInt();
        baseStationElectricity = in.readInt();
        hmdElectricityValue = in.readInt();
        leftControllerElectricityValue = in.readInt();
        rightControllerElectricityValue = in.readInt();
        baseStationElectricityValue = in.readInt();
        hmdNoloHardwareVersion = in.readInt();
        leftControllerNoloHardwareVersion = in.readInt();
        rightControllerNoloHardwareVersion = in.readInt();
        baseStationNoloHardwareVersion = in.readInt();
        hmdNoloSoftwareVersion = in.readFloat();
        leftControllerNoloSoftwareVersion = in.readFloat();
        rightControllerNoloSoftwareVersion = in.readFloat();
        baseStationNoloSoftwareVersion = in.readFloat();
        // readParcelable uses the given class loader to find NTrackedDevicePose's CREATOR. If the
        // writer stored a null pose, it returns null here instead of a default pose.
        hmdPose = in.readParcelable(NTrackedDevicePose.class.getClassLoader());
        leftControllerPose = in.readParcelable(NTrackedDevicePose.class.getClassLoader());
        rightControllerPose = in.readParcelable(NTrackedDevicePose.class.getClassLoader());
        baseStationPose = in.readParcelable(NTrackedDevicePose.class.getClassLoader());
        // The states follow all four poses. If these two blocks were reordered on only one side,
        // pose bytes would be handed to NControllerState's constructor and decoding would go wrong
        // from that point on.
        hmdState = in.readParcelable(NControllerState.class.getClassLoader());
        leftControllerState = in.readParcelable(NControllerState.class.getClassLoader());
        rightControllerState = in.readParcelable(NControllerState.class.getClassLoader());
        baseStationState = in.readParcelable(NControllerState.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the Parcel constructor entry for entry. Any field added, removed or moved here
        // must be changed at the same position there.
        dest.writeInt(hmdElectricity);
        dest.writeInt(leftControllerElectricity);
        dest.writeInt(rightControllerElectricity);
        dest.writeInt(baseStationElectricity);
        dest.writeInt(hmdElectricityValue);
        dest.writeInt(leftControllerElectricityValue);
        dest.writeInt(rightControllerElectricityValue);
        dest.writeInt(baseStationElectricityValue);
        dest.writeInt(hmdNoloHardwareVersion);
        dest.writeInt(leftControllerNoloHardwareVersion);
        dest.writeInt(rightControllerNoloHardwareVersion);
        dest.writeInt(baseStationNoloHardwareVersion);
        dest.writeFloat(hmdNoloSoftwareVersion);
        dest.writeFloat(leftControllerNoloSoftwareVersion);
        dest.writeFloat(rightControllerNoloSoftwareVersion);
        dest.writeFloat(baseStationNoloSoftwareVersion);
        // writeParcelable writes each nested object's class name before calling its writeToParcel
        // with the same flags. That name is what lets readParcelable pick the right CREATOR when
        // the object is read back.
        dest.writeParcelable(hmdPose, flags);
        dest.writeParcelable(leftControllerPose, flags);
        dest.writeParcelable(rightControllerPose, flags);
        dest.writeParcelable(baseStationPose, flags);
        dest.writeParcelable(hmdState, flags);
        dest.writeParcelable(leftControllerState, flags);
        dest.writeParcelable(rightControllerState, flags);
        dest.writeParcelable(baseStationState, flags);
    }

    /**
     * The platform locates this public static CREATOR field to rebuild NFullData, including when
     * it is nested inside another Parcelable. newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Creator<NFullData> CREATOR = new Creator<NFullData>() {
        @Override
        public NFullData createFromParcel(Parcel in) {
            return new NFullData(in);
        }

        @Override
        public NFullData[] newArray(int size) {
            return new NFullData[size];
        }
    };
}
