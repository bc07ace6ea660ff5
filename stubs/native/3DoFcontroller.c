/*
 * Stand-in for lib3DoFcontroller, the ring/controller vendor's native library (packet parser
 * behind com.belvonix.sdk.resolv.JNICore, CRC of CustomTransfer, 3DoF fusion behind JniImuCore);
 * not available, the controller is a device. The vendor's packet format is not known, so this
 * stand-in parses a plain layout of its own (all values little-endian):
 *   controller packet, type 0x01:
 *     [0] 0x01  [1] sequence  [2] buttons  [3] touches  [4] touch x  [5] touch y (0..255 = -1..1)
 *     [6..13] rotation w, x, y, z as int16 / 16384  [14] battery %  [15] charging (0/1)
 *   version packet, type 0x06:
 *     [0] 0x06  [1] hardware version  [2] software major  [3] software minor
 * A controller packet updates the left controller (device type 1) and calls
 * CustomTransfer.leftHandleRefreshDataCallBack; a version packet calls
 * deviceInfoRefreshDataCallBack. Other packets are ignored. The fusion integrates the gyro into a
 * rotation (no filtering).
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

struct controller {
    int buttons, touches;
    float touch_x, touch_y;
    float rot[4];
    int battery, charging, connected, sequence;
    int hw_version;
    float sw_version;
    float ui_scale;
    int by_type;
};

static struct controller left = {0, 0, 0, 0, {1, 0, 0, 0}, 0, 0, 0, 0, 0, 0, 1.0f, 0};
static int connected_status, pid, vid, imu_need_save, filter_length = 5;
static float jg_threshold = 0.5f, filter_sensitive = 1.0f;

static int u16(const jbyte *b) { return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8); }
static float q14(const jbyte *b) { return (short) u16(b) / 16384.0f; }

static void call_transfer(JNIEnv *env, const char *method) {
    jclass cls = (*env)->FindClass(env, "com/belvonix/sdk/resolv/CustomTransfer");
    if (!cls) return;
    jmethodID get = (*env)->GetStaticMethodID(env, cls, "getInstance", "()Lcom/belvonix/sdk/resolv/CustomTransfer;");
    jmethodID cb = (*env)->GetMethodID(env, cls, method, "(I)V");
    jobject transfer = get ? (*env)->CallStaticObjectMethod(env, cls, get) : NULL;
    if (transfer && cb) (*env)->CallVoidMethod(env, transfer, cb, 1);
}

static jobject new_bean(JNIEnv *env, const char *name, jclass *out) {
    jclass cls = (*env)->FindClass(env, name);
    if (!cls) return NULL;
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "()V");
    *out = cls;
    return ctor ? (*env)->NewObject(env, cls, ctor) : NULL;
}

static void set_float(JNIEnv *env, jobject obj, jclass cls, const char *setter, float v) {
    jmethodID m = (*env)->GetMethodID(env, cls, setter, "(F)V");
    if (m) (*env)->CallVoidMethod(env, obj, m, v);
}

#define CORE(ret, name) JNIEXPORT ret JNICALL Java_com_belvonix_sdk_resolv_JNICore_##name
#define IMU(ret, name) JNIEXPORT ret JNICALL Java_com_belvonix_sdk_resolv_JniImuCore_##name

CORE(void, initSo)(JNIEnv *env, jclass c) {
    struct controller fresh = {0, 0, 0, 0, {1, 0, 0, 0}, 0, 0, 0, 0, 0, 0, 1.0f, 0};
    left = fresh;
}

CORE(void, deinitSo)(JNIEnv *env, jclass c) { left.connected = 0; }

CORE(void, sendDataToJNIWithOnePackage)(JNIEnv *env, jclass c, jbyteArray bytes) {
    if (!bytes) return;
    jsize n = (*env)->GetArrayLength(env, bytes);
    if (n < 1) return;
    jbyte b[64];
    if (n > 64) n = 64;
    (*env)->GetByteArrayRegion(env, bytes, 0, n, b);
    if (b[0] == 0x01 && n >= 6) {
        left.sequence = b[1] & 0xFF;
        left.buttons = b[2] & 0xFF;
        left.touches = b[3] & 0xFF;
        left.touch_x = (b[4] & 0xFF) / 127.5f - 1.0f;
        left.touch_y = (b[5] & 0xFF) / 127.5f - 1.0f;
        if (n >= 14) for (int i = 0; i < 4; i++) left.rot[i] = q14(b + 6 + 2 * i);
        if (n >= 15) left.battery = b[14] & 0xFF;
        if (n >= 16) left.charging = b[15] != 0;
        left.connected = 1;
        call_transfer(env, "leftHandleRefreshDataCallBack");
    } else if (b[0] == 0x06 && n >= 4) {
        left.hw_version = b[1] & 0xFF;
        left.sw_version = (b[2] & 0xFF) + (b[3] & 0xFF) / 100.0f;
        call_transfer(env, "deviceInfoRefreshDataCallBack");
    }
}

CORE(jstring, getWareVersionByDeviceType)(JNIEnv *env, jclass c, jint type) {
    char s[32];
    snprintf(s, sizeof(s), "%d-%.2f", left.hw_version, left.sw_version);
    return (*env)->NewStringUTF(env, s);
}

CORE(jobject, getPoseByDeviceType)(JNIEnv *env, jclass c, jint type) {
    jclass pose_cls, quat_cls;
    jobject pose = new_bean(env, "com/belvonix/bean/NTrackedDevicePose", &pose_cls);
    jobject rot = new_bean(env, "com/belvonix/bean/NQuaternion", &quat_cls);
    if (!pose || !rot) return pose;
    set_float(env, rot, quat_cls, "setW", left.rot[0]);
    set_float(env, rot, quat_cls, "setX", left.rot[1]);
    set_float(env, rot, quat_cls, "setY", left.rot[2]);
    set_float(env, rot, quat_cls, "setZ", left.rot[3]);
    jmethodID set_rot = (*env)->GetMethodID(env, pose_cls, "setRot", "(Lcom/belvonix/bean/NQuaternion;)V");
    jmethodID set_conn = (*env)->GetMethodID(env, pose_cls, "setbDeviceIsConnected", "(Z)V");
    if (set_rot) (*env)->CallVoidMethod(env, pose, set_rot, rot);
    if (set_conn) (*env)->CallVoidMethod(env, pose, set_conn, (jboolean) (type == 1 && left.connected));
    return pose;
}

CORE(jobject, getControllerStatesByDeviceType)(JNIEnv *env, jclass c, jint type) {
    jclass state_cls, vec_cls;
    jobject state = new_bean(env, "com/belvonix/bean/NControllerState", &state_cls);
    jobject axis = new_bean(env, "com/belvonix/bean/NVector2", &vec_cls);
    if (!state || !axis || type != 1) return state;
    jmethodID set_buttons = (*env)->GetMethodID(env, state_cls, "setButtons", "(I)V");
    jmethodID set_touches = (*env)->GetMethodID(env, state_cls, "setTouches", "(I)V");
    jmethodID set_axis = (*env)->GetMethodID(env, state_cls, "setTouchpadAxis", "(Lcom/belvonix/bean/NVector2;)V");
    set_float(env, axis, vec_cls, "setX", left.touch_x);
    set_float(env, axis, vec_cls, "setY", left.touch_y);
    if (set_buttons) (*env)->CallVoidMethod(env, state, set_buttons, left.buttons);
    if (set_touches) (*env)->CallVoidMethod(env, state, set_touches, left.touches);
    if (set_axis) (*env)->CallVoidMethod(env, state, set_axis, axis);
    return state;
}

/* Level 0..4 in steps of 25 %. */
CORE(jint, getElectricityByDeviceType)(JNIEnv *env, jclass c, jint type) { return type == 1 ? left.battery / 25 : 0; }
CORE(jint, getElectricityNumberByDeviceType)(JNIEnv *env, jclass c, jint type) { return type == 1 ? left.battery : 0; }
CORE(jint, getElectricityChargingStatusByDeviceType)(JNIEnv *env, jclass c, jint type) { return type == 1 ? left.charging : 0; }
CORE(jint, getElectricityMagnetometerStatusByDeviceType)(JNIEnv *env, jclass c, jint type) { return 0; }
CORE(jint, getNoloHardwareVersionByDeviceType)(JNIEnv *env, jclass c, jint type) { return type == 1 ? left.hw_version : 0; }
CORE(jfloat, getNoloSoftwareVersionByDeviceType)(JNIEnv *env, jclass c, jint type) { return type == 1 ? left.sw_version : 0; }

CORE(jstring, getNoloHardwareVersionInfoByDeviceType)(JNIEnv *env, jclass c, jint type) {
    char s[16];
    snprintf(s, sizeof(s), "%d", type == 1 ? left.hw_version : 0);
    return (*env)->NewStringUTF(env, s);
}

CORE(jstring, getNoloSoftwareVersionInfoByDeviceType)(JNIEnv *env, jclass c, jint type) {
    char s[16];
    snprintf(s, sizeof(s), "%.2f", type == 1 ? left.sw_version : 0);
    return (*env)->NewStringUTF(env, s);
}

CORE(void, setUIScaleByDeviceType)(JNIEnv *env, jclass c, jint type, jfloat scale) { if (type == 1) left.ui_scale = scale; }
CORE(jfloat, getUIScaleByDeviceType)(JNIEnv *env, jclass c, jint type) { return type == 1 ? left.ui_scale : 1.0f; }
CORE(void, setByType)(JNIEnv *env, jclass c, jint type, jint count) { if (type == 1) left.by_type = count; }
CORE(void, setImuNeedSave)(JNIEnv *env, jclass c, jboolean save) { imu_need_save = save; }
CORE(jfloat, getJGThreshold)(JNIEnv *env, jclass c) { return jg_threshold; }
CORE(void, setJGThreshold)(JNIEnv *env, jclass c, jfloat v) { jg_threshold = v; }
CORE(jint, getFilterLength)(JNIEnv *env, jclass c) { return filter_length; }
CORE(void, setFilterLength)(JNIEnv *env, jclass c, jint v) { filter_length = v; }
CORE(jfloat, getFilterSensitiveValue)(JNIEnv *env, jclass c) { return filter_sensitive; }
CORE(void, setFilterSensitiveValue)(JNIEnv *env, jclass c, jfloat v) { filter_sensitive = v; }
CORE(void, setConectedStatus)(JNIEnv *env, jclass c, jint status) { connected_status = status; if (!status) left.connected = 0; }
CORE(void, setDevicePidVid)(JNIEnv *env, jclass c, jint p, jint v) { pid = p; vid = v; }

/* CRC-8, polynomial 0x07, initial value 0. */
JNIEXPORT jbyte JNICALL Java_com_belvonix_sdk_resolv_CustomTransfer_getCrc8(JNIEnv *env, jclass c, jbyteArray bytes) {
    jsize n = bytes ? (*env)->GetArrayLength(env, bytes) : 0;
    jbyte *b = n ? (*env)->GetByteArrayElements(env, bytes, NULL) : NULL;
    unsigned char crc = 0;
    for (jsize i = 0; i < n; i++) {
        crc ^= (unsigned char) b[i];
        for (int k = 0; k < 8; k++) crc = (crc & 0x80) ? (unsigned char) ((crc << 1) ^ 0x07) : (unsigned char) (crc << 1);
    }
    if (b) (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
    return (jbyte) crc;
}

/* 3DoF fusion: the gyro (rad/s) integrated over dt into a unit quaternion. */
static double q[4] = {1, 0, 0, 0};
static int imu_init, rk_acc, gyro_threshold, output_enable;
static float static_value, imu_jg_threshold;

static double root(double v) {
    double r = v > 1 ? v : 1;
    for (int i = 0; i < 32; i++) r = (r + v / r) / 2;
    return r;
}

static jdoubleArray quat_array(JNIEnv *env) {
    jdoubleArray a = (*env)->NewDoubleArray(env, 4);
    if (a) (*env)->SetDoubleArrayRegion(env, a, 0, 4, q);
    return a;
}

IMU(jdoubleArray, init)(JNIEnv *env, jclass c, jdouble rk, jdouble stat, jdouble threshold) {
    q[0] = 1; q[1] = q[2] = q[3] = 0;
    rk_acc = (int) rk;
    static_value = (float) stat;
    gyro_threshold = (int) threshold;
    imu_init = 1;
    return quat_array(env);
}

IMU(jdoubleArray, update)(JNIEnv *env, jclass c, jdouble wx, jdouble wy, jdouble wz, jdouble ax, jdouble ay, jdouble az, jdouble dt) {
    double h = dt / 2;
    double w = q[0], x = q[1], y = q[2], z = q[3];
    q[0] = w + h * (-x * wx - y * wy - z * wz);
    q[1] = x + h * (w * wx + y * wz - z * wy);
    q[2] = y + h * (w * wy - x * wz + z * wx);
    q[3] = z + h * (w * wz + x * wy - y * wx);
    double norm = root(q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3]);
    if (norm > 0) for (int i = 0; i < 4; i++) q[i] /= norm;
    return quat_array(env);
}

IMU(void, updateRK)(JNIEnv *env, jclass c, jint rk) { rk_acc = rk; }
IMU(void, updateStaticValue)(JNIEnv *env, jclass c, jfloat v) { static_value = v; }
IMU(void, setJGThreshold)(JNIEnv *env, jclass c, jfloat v) { imu_jg_threshold = v; }
IMU(jfloat, getJGThreshold)(JNIEnv *env, jclass c) { return imu_jg_threshold; }
IMU(void, updateGyroThreshold)(JNIEnv *env, jclass c, jint v) { gyro_threshold = v; }
IMU(void, updateData)(JNIEnv *env, jclass c, jdouble x, jdouble y, jdouble z, jdouble angular) {}
IMU(void, relese)(JNIEnv *env, jclass c) { imu_init = 0; }
IMU(jint, getGyroThreshold)(JNIEnv *env, jclass c) { return gyro_threshold; }
IMU(jfloat, getStaticValue)(JNIEnv *env, jclass c) { return static_value; }
IMU(jint, getRkAcc)(JNIEnv *env, jclass c) { return rk_acc; }
IMU(void, setDataOutputEnable)(JNIEnv *env, jclass c, jboolean enable) { output_enable = enable; }
IMU(void, setDataOutput)(JNIEnv *env, jclass c) {}
IMU(jboolean, isInit)(JNIEnv *env, jclass c) { return (jboolean) imu_init; }
IMU(jint, versionCode)(JNIEnv *env, jclass c) { return 1; }
