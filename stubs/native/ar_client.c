/*
 * Stand-in for libar_client, the glasses vendor's native AR client library behind
 * com.daltavia.ar.client.ARClient (not available). It keeps what the client hands it: the shared
 * memory descriptors ARService gives out (dup'ed, so they stay open), the package it was started
 * for and the last broadcast value per message id.
 */
#include <jni.h>
#include <string.h>
#include <unistd.h>

#define MEM_KEYS 4
#define MSG_SLOTS 64

static int mem_fd[MEM_KEYS] = {-1, -1, -1, -1};
static jlong mem_addr[MEM_KEYS];
static int msg_id[MSG_SLOTS];
static int msg_val[MSG_SLOTS];
static int msg_count;
static char package_name[256];
static int initialised;

JNIEXPORT void JNICALL Java_com_daltavia_ar_client_ARClient_nativeSetMemFd(JNIEnv *env, jobject thiz, jint key, jint fd) {
    if (key < 0 || key >= MEM_KEYS) return;
    if (mem_fd[key] >= 0) close(mem_fd[key]);
    mem_fd[key] = fd >= 0 ? dup(fd) : -1;
}

JNIEXPORT void JNICALL Java_com_daltavia_ar_client_ARClient_nativeSetMem(JNIEnv *env, jobject thiz, jint key, jlong addr) {
    if (key < 0 || key >= MEM_KEYS) return;
    mem_addr[key] = addr;
}

JNIEXPORT void JNICALL Java_com_daltavia_ar_client_ARClient_nativeRevBroadcastI(JNIEnv *env, jobject thiz, jint msg, jint extra) {
    for (int i = 0; i < msg_count; i++) {
        if (msg_id[i] == msg) { msg_val[i] = extra; return; }
    }
    if (msg_count < MSG_SLOTS) {
        msg_id[msg_count] = msg;
        msg_val[msg_count++] = extra;
    }
}

JNIEXPORT jint JNICALL Java_com_daltavia_ar_client_ARClient_nativeInitAPi(JNIEnv *env, jobject thiz, jstring pkg) {
    const char *s = pkg ? (*env)->GetStringUTFChars(env, pkg, NULL) : NULL;
    if (s) {
        strncpy(package_name, s, sizeof(package_name) - 1);
        (*env)->ReleaseStringUTFChars(env, pkg, s);
    }
    initialised = 1;
    return 0;
}

JNIEXPORT void JNICALL Java_com_daltavia_ar_client_ARClient_nativeDestroyApi(JNIEnv *env, jobject thiz) {
    for (int i = 0; i < MEM_KEYS; i++) {
        if (mem_fd[i] >= 0) close(mem_fd[i]);
        mem_fd[i] = -1;
        mem_addr[i] = 0;
    }
    msg_count = 0;
    package_name[0] = 0;
    initialised = 0;
}
