/*
 * Stand-in for libar_service, the glasses vendor's native sensor/controller library behind
 * com.daltavia.ar.service.ARService (not available; the glasses are a device). It keeps the AR
 * state the service hands it: glass (head pose, lock flags, hand position, control size, last raw
 * IMU sample), controller (ring/BLE), virtual controller (phone) and the parameters of
 * sendParameterI. No sensor fusion is done (a recenter resets the head pose) and no shared memory
 * is given out: nativeGetSharedMemFd answers -1, so acquireMemory hands clients nothing.
 */
#include <jni.h>
#include <string.h>

#define PARAMS 256

struct glass_state {
    float head_quat[4];
    int recenter_count;
    int lock_screen;
    int lock_head_tracker;
    int hand_pos;
    float control_size[2];
    int sensor_ready;
    int sensor_info[5];
    int raw_len;
    int raw[16];
};

struct ctrl_state {
    int status;
    int key_action;
    int keycode;
    int touch_action;
    float touch[2];
    float quat[4];
};

struct virtual_ctrl_state {
    int key_action;
    int keycode;
    int touch_action;
    float x;
    float y;
    int events;
};

static struct glass_state glass_state = {{1.0f, 0, 0, 0}};
static struct ctrl_state ctrl_state;
static struct virtual_ctrl_state virtual_ctrl_state;
static int params[PARAMS];

static struct glass_state *glass(void) { return &glass_state; }
static struct ctrl_state *ctrl(void) { return &ctrl_state; }
static struct virtual_ctrl_state *vctrl(void) { return &virtual_ctrl_state; }

#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_daltavia_ar_service_ARService_##name

FN(jint, nativeInit)(JNIEnv *env, jobject thiz) { return 0; }

FN(void, nativeDestroy)(JNIEnv *env, jobject thiz) {
    memset(&ctrl_state, 0, sizeof(ctrl_state));
    memset(&virtual_ctrl_state, 0, sizeof(virtual_ctrl_state));
}

FN(void, nativeInitSensor)(JNIEnv *env, jobject thiz, jintArray data, jstring hex) {
    struct glass_state *g = glass();
    if (!g || !data) return;
    jsize n = (*env)->GetArrayLength(env, data);
    if (n > 5) n = 5;
    (*env)->GetIntArrayRegion(env, data, 0, n, g->sensor_info);
    g->sensor_ready = 1;
}

FN(void, nativeReleaseSensor)(JNIEnv *env, jobject thiz) {
    struct glass_state *g = glass();
    if (g) g->sensor_ready = 0;
}

FN(void, nativeRevRawData)(JNIEnv *env, jobject thiz, jintArray data, jint len) {
    struct glass_state *g = glass();
    if (!g || !data) return;
    jsize n = (*env)->GetArrayLength(env, data);
    if (len < n) n = len;
    if (n > 16) n = 16;
    if (n < 0) n = 0;
    (*env)->GetIntArrayRegion(env, data, 0, n, g->raw);
    g->raw_len = n;
}

FN(void, nativeUpdateCtrlStatus)(JNIEnv *env, jobject thiz, jint status) {
    struct ctrl_state *c = ctrl();
    if (c) c->status = status;
}

FN(void, nativeUpdateCtrlKey)(JNIEnv *env, jobject thiz, jint action, jint keycode) {
    struct ctrl_state *c = ctrl();
    if (!c) return;
    c->key_action = action;
    c->keycode = keycode;
}

FN(void, nativeUpdateCtrlTouch)(JNIEnv *env, jobject thiz, jint action, jfloatArray pos) {
    struct ctrl_state *c = ctrl();
    if (!c) return;
    c->touch_action = action;
    if (pos && (*env)->GetArrayLength(env, pos) >= 2) (*env)->GetFloatArrayRegion(env, pos, 0, 2, c->touch);
}

FN(void, nativeUpdateCtrlQuaternion)(JNIEnv *env, jobject thiz, jfloatArray quat) {
    struct ctrl_state *c = ctrl();
    if (c && quat && (*env)->GetArrayLength(env, quat) >= 4) (*env)->GetFloatArrayRegion(env, quat, 0, 4, c->quat);
}

FN(void, nativeUpdateVirtualCtrlTouch)(JNIEnv *env, jobject thiz, jint action, jfloat x, jfloat y) {
    struct virtual_ctrl_state *v = vctrl();
    if (!v) return;
    v->touch_action = action;
    v->x = x;
    v->y = y;
    v->events++;
}

FN(void, nativeUpdateVirtualCtrlKeyState)(JNIEnv *env, jobject thiz, jint action, jint keycode) {
    struct virtual_ctrl_state *v = vctrl();
    if (!v) return;
    v->key_action = action;
    v->keycode = keycode;
    v->events++;
}

FN(void, nativeRecenter)(JNIEnv *env, jobject thiz) {
    struct glass_state *g = glass();
    if (!g) return;
    g->head_quat[0] = 1.0f;
    g->head_quat[1] = g->head_quat[2] = g->head_quat[3] = 0.0f;
    g->recenter_count++;
}

FN(void, nativeSetParameterI)(JNIEnv *env, jobject thiz, jint id, jint value) {
    if (id >= 0 && id < PARAMS) params[id] = value;
}

FN(void, nativeLockScreen)(JNIEnv *env, jobject thiz) { struct glass_state *g = glass(); if (g) g->lock_screen = 1; }
FN(void, nativeUnLockScreen)(JNIEnv *env, jobject thiz) { struct glass_state *g = glass(); if (g) g->lock_screen = 0; }
FN(void, nativeLockHeadTracker)(JNIEnv *env, jobject thiz) { struct glass_state *g = glass(); if (g) g->lock_head_tracker = 1; }
FN(void, nativeUnLockHeadTracker)(JNIEnv *env, jobject thiz) { struct glass_state *g = glass(); if (g) g->lock_head_tracker = 0; }
FN(jboolean, nativeIsLockScreen)(JNIEnv *env, jobject thiz) { struct glass_state *g = glass(); return g && g->lock_screen; }
FN(jboolean, nativeIsLockHeadTracker)(JNIEnv *env, jobject thiz) { struct glass_state *g = glass(); return g && g->lock_head_tracker; }

FN(void, nativeSetControlSize)(JNIEnv *env, jobject thiz, jfloat w, jfloat h) {
    struct glass_state *g = glass();
    if (!g) return;
    g->control_size[0] = w;
    g->control_size[1] = h;
}

FN(jint, nativeGetSharedMemFd)(JNIEnv *env, jobject thiz, jint id) { return -1; }

FN(void, nativeSetHandPos)(JNIEnv *env, jobject thiz, jint pos) { struct glass_state *g = glass(); if (g) g->hand_pos = pos; }
FN(jint, nativeGetHandPos)(JNIEnv *env, jobject thiz) { struct glass_state *g = glass(); return g ? g->hand_pos : 0; }
