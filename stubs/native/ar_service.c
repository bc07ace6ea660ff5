/*
 * Stand-in for libar_service, the glasses vendor's native sensor/controller library behind
 * com.daltavia.ar.service.ARService (not available; the glasses are a device). It keeps the AR
 * state in four shared memory regions that ARService hands to clients (acquireMemory):
 *   0  glass: head pose, lock flags, hand position, control size, last raw IMU sample
 *   1  controller (ring/BLE): status, key, touch, quaternion
 *   2  virtual controller (phone): key and touch/position sent by ARClient
 *   3  parameters set through sendParameterI
 * No sensor fusion is done: the head pose is only reset by a recenter.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <sys/mman.h>
#include <unistd.h>

#define REGION_SIZE 4096
#define REGIONS 4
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

static int region_fd[REGIONS] = {-1, -1, -1, -1};
static void *region[REGIONS];

static int ensure_regions(void) {
    for (int i = 0; i < REGIONS; i++) {
        if (region[i]) continue;
        char name[32];
        snprintf(name, sizeof(name), "ar_service_%d", i);
        int fd = memfd_create(name, 0);
        if (fd < 0 || ftruncate(fd, REGION_SIZE) != 0) return -1;
        void *p = mmap(NULL, REGION_SIZE, PROT_READ | PROT_WRITE, MAP_SHARED, fd, 0);
        if (p == MAP_FAILED) { close(fd); return -1; }
        region_fd[i] = fd;
        region[i] = p;
    }
    struct glass_state *g = region[0];
    if (g->head_quat[0] == 0 && g->head_quat[1] == 0 && g->head_quat[2] == 0 && g->head_quat[3] == 0) {
        g->head_quat[0] = 1.0f;
    }
    return 0;
}

static struct glass_state *glass(void) { return ensure_regions() == 0 ? region[0] : NULL; }
static struct ctrl_state *ctrl(void) { return ensure_regions() == 0 ? region[1] : NULL; }
static struct virtual_ctrl_state *vctrl(void) { return ensure_regions() == 0 ? region[2] : NULL; }

#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_daltavia_ar_service_ARService_##name

FN(jint, nativeInit)(JNIEnv *env, jobject thiz) { return ensure_regions(); }

FN(void, nativeDestroy)(JNIEnv *env, jobject thiz) {
    for (int i = 0; i < REGIONS; i++) {
        if (region[i]) munmap(region[i], REGION_SIZE);
        if (region_fd[i] >= 0) close(region_fd[i]);
        region[i] = NULL;
        region_fd[i] = -1;
    }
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
    if (ensure_regions() != 0 || id < 0 || id >= PARAMS) return;
    ((int *) region[3])[id] = value;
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

FN(jint, nativeGetSharedMemFd)(JNIEnv *env, jobject thiz, jint id) {
    if (ensure_regions() != 0 || id < 0 || id >= REGIONS) return -1;
    return region_fd[id];
}

FN(void, nativeSetHandPos)(JNIEnv *env, jobject thiz, jint pos) { struct glass_state *g = glass(); if (g) g->hand_pos = pos; }
FN(jint, nativeGetHandPos)(JNIEnv *env, jobject thiz) { struct glass_state *g = glass(); return g ? g->hand_pos : 0; }
