/*
 * Stand-in for libmmkv, the native half of Tencent's MMKV (com.tencent:mmkv, whose .so files are built
 * for Android only): the key-value stores MMKV's Java class opens by id, kept in this process's memory
 * (nothing is written to disk, no encryption). Covers the natives the app's stores reach: initialize,
 * open by id, encode/decode of booleans, numbers, strings and bytes, contains, remove, keys, clear.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

typedef struct Entry { char *key; int isText; jlong number; jdouble real; char *text; jbyte *bytes; jsize size; struct Entry *next; } Entry;
typedef struct Store { char *id; char *cryptKey; Entry *entries; } Store;

#define MAX_STORES 64
static Store stores[MAX_STORES];
static int storeCount;

static char *copy(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

static Store *store(jlong handle) { return handle > 0 && handle <= storeCount ? &stores[handle - 1] : NULL; }

static Entry *find(Store *st, JNIEnv *env, jstring key, int create) {
    if (st == NULL || key == NULL) return NULL;
    char *k = copy(env, key);
    for (Entry *e = st->entries; e; e = e->next) if (strcmp(e->key, k) == 0) { free(k); return e; }
    if (!create) { free(k); return NULL; }
    Entry *e = calloc(1, sizeof(Entry));
    e->key = k; e->next = st->entries; st->entries = e;
    return e;
}

static void clearValue(Entry *e) { free(e->text); e->text = NULL; free(e->bytes); e->bytes = NULL; e->size = 0; e->isText = 0; }

static jlong open(JNIEnv *env, jstring id, jstring cryptKey) {
    char *k = copy(env, id);
    for (int i = 0; i < storeCount; i++) if (strcmp(stores[i].id, k) == 0) { free(k); return i + 1; }
    if (storeCount == MAX_STORES) { free(k); return 0; }
    stores[storeCount].id = k;
    stores[storeCount].cryptKey = copy(env, cryptKey);
    return ++storeCount;
}

#define M(ret, name) JNIEXPORT ret JNICALL Java_com_tencent_mmkv_MMKV_##name

M(void, jniInitialize)(JNIEnv *env, jclass c, jstring root, jstring cache, jint level, jboolean redirect) {}
M(void, setLogLevel)(JNIEnv *env, jclass c, jint level) {}
M(void, setCallbackHandler)(JNIEnv *env, jclass c, jboolean log, jboolean error) {}
M(void, setWantsContentChangeNotify)(JNIEnv *env, jclass c, jboolean notify) {}
M(void, onExit)(JNIEnv *env, jclass c) {}
M(jint, pageSize)(JNIEnv *env, jclass c) { return 4096; }
M(jstring, version)(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, "stand-in"); }
M(jboolean, checkProcessMode)(JNIEnv *env, jclass c, jlong handle) { return JNI_TRUE; }
M(jlong, getMMKVWithID)(JNIEnv *env, jclass c, jstring id, jint mode, jstring cryptKey, jstring root) { return open(env, id, cryptKey); }
M(jlong, getMMKVWithIDAndSize)(JNIEnv *env, jclass c, jstring id, jint size, jint mode, jstring cryptKey) { return open(env, id, cryptKey); }
M(jlong, getDefaultMMKV)(JNIEnv *env, jclass c, jint mode, jstring cryptKey) { return open(env, (*env)->NewStringUTF(env, "mmkv.default"), cryptKey); }

static jlong handleOf(JNIEnv *env, jobject self) {
    jclass c = (*env)->GetObjectClass(env, self);
    return (*env)->GetLongField(env, self, (*env)->GetFieldID(env, c, "nativeHandle", "J"));
}
M(jstring, mmapID)(JNIEnv *env, jobject self) { Store *st = store(handleOf(env, self)); return st ? (*env)->NewStringUTF(env, st->id) : NULL; }
M(jstring, cryptKey)(JNIEnv *env, jobject self) { Store *st = store(handleOf(env, self)); return st && st->cryptKey ? (*env)->NewStringUTF(env, st->cryptKey) : NULL; }

static jboolean putNumber(JNIEnv *env, jlong h, jstring key, jlong n, jdouble d) {
    Entry *e = find(store(h), env, key, 1);
    if (e == NULL) return JNI_FALSE;
    clearValue(e); e->number = n; e->real = d;
    return JNI_TRUE;
}
M(jboolean, encodeBool)(JNIEnv *env, jobject o, jlong h, jstring k, jboolean v) { return putNumber(env, h, k, v, v); }
M(jboolean, encodeInt)(JNIEnv *env, jobject o, jlong h, jstring k, jint v) { return putNumber(env, h, k, v, v); }
M(jboolean, encodeLong)(JNIEnv *env, jobject o, jlong h, jstring k, jlong v) { return putNumber(env, h, k, v, (jdouble) v); }
M(jboolean, encodeFloat)(JNIEnv *env, jobject o, jlong h, jstring k, jfloat v) { return putNumber(env, h, k, (jlong) v, v); }
M(jboolean, encodeDouble)(JNIEnv *env, jobject o, jlong h, jstring k, jdouble v) { return putNumber(env, h, k, (jlong) v, v); }
M(jboolean, decodeBool)(JNIEnv *env, jobject o, jlong h, jstring k, jboolean d) { Entry *e = find(store(h), env, k, 0); return e && !e->isText ? e->number != 0 : d; }
M(jint, decodeInt)(JNIEnv *env, jobject o, jlong h, jstring k, jint d) { Entry *e = find(store(h), env, k, 0); return e && !e->isText ? (jint) e->number : d; }
M(jlong, decodeLong)(JNIEnv *env, jobject o, jlong h, jstring k, jlong d) { Entry *e = find(store(h), env, k, 0); return e && !e->isText ? e->number : d; }
M(jfloat, decodeFloat)(JNIEnv *env, jobject o, jlong h, jstring k, jfloat d) { Entry *e = find(store(h), env, k, 0); return e && !e->isText ? (jfloat) e->real : d; }
M(jdouble, decodeDouble)(JNIEnv *env, jobject o, jlong h, jstring k, jdouble d) { Entry *e = find(store(h), env, k, 0); return e && !e->isText ? e->real : d; }

M(jboolean, encodeString)(JNIEnv *env, jobject o, jlong h, jstring k, jstring v) {
    Store *st = store(h);
    if (v == NULL) { Entry *e = find(st, env, k, 0); if (e) clearValue(e), e->isText = 2; return JNI_TRUE; }
    Entry *e = find(st, env, k, 1);
    if (e == NULL) return JNI_FALSE;
    clearValue(e); e->isText = 1; e->text = copy(env, v);
    return JNI_TRUE;
}
M(jstring, decodeString)(JNIEnv *env, jobject o, jlong h, jstring k, jstring d) {
    Entry *e = find(store(h), env, k, 0);
    return e && e->isText == 1 ? (*env)->NewStringUTF(env, e->text) : d;
}
M(jboolean, encodeBytes)(JNIEnv *env, jobject o, jlong h, jstring k, jbyteArray v) {
    Entry *e = find(store(h), env, k, 1);
    if (e == NULL) return JNI_FALSE;
    clearValue(e);
    if (v == NULL) return JNI_TRUE;
    e->isText = 3; e->size = (*env)->GetArrayLength(env, v); e->bytes = malloc(e->size + 1);
    (*env)->GetByteArrayRegion(env, v, 0, e->size, e->bytes);
    return JNI_TRUE;
}
M(jbyteArray, decodeBytes)(JNIEnv *env, jobject o, jlong h, jstring k) {
    Entry *e = find(store(h), env, k, 0);
    if (e == NULL || e->isText != 3) return NULL;
    jbyteArray r = (*env)->NewByteArray(env, e->size);
    (*env)->SetByteArrayRegion(env, r, 0, e->size, e->bytes);
    return r;
}
M(jboolean, containsKey)(JNIEnv *env, jobject o, jlong h, jstring k) { Entry *e = find(store(h), env, k, 0); return e != NULL && e->isText != 2; }

static void removeKey(Store *st, const char *k) {
    for (Entry **p = &st->entries; *p; p = &(*p)->next) {
        if (strcmp((*p)->key, k) == 0) { Entry *e = *p; *p = e->next; clearValue(e); free(e->key); free(e); return; }
    }
}
M(void, removeValueForKey)(JNIEnv *env, jobject o, jlong h, jstring k) {
    Store *st = store(h); if (st == NULL || k == NULL) return;
    char *c = copy(env, k); removeKey(st, c); free(c);
}
M(void, removeValuesForKeys)(JNIEnv *env, jobject self, jobjectArray keys) {
    Store *st = store(handleOf(env, self)); if (st == NULL || keys == NULL) return;
    for (jsize i = 0; i < (*env)->GetArrayLength(env, keys); i++) {
        char *c = copy(env, (jstring) (*env)->GetObjectArrayElement(env, keys, i)); if (c) { removeKey(st, c); free(c); }
    }
}
M(void, clearAll)(JNIEnv *env, jobject self) {
    Store *st = store(handleOf(env, self)); if (st == NULL) return;
    while (st->entries) removeKey(st, st->entries->key);
}
M(jlong, count)(JNIEnv *env, jobject o, jlong h, jboolean expired) {
    jlong n = 0; Store *st = store(h); if (st) for (Entry *e = st->entries; e; e = e->next) if (e->isText != 2) n++;
    return n;
}
M(jobjectArray, allKeys)(JNIEnv *env, jobject o, jlong h, jboolean expired) {
    jsize n = (jsize) Java_com_tencent_mmkv_MMKV_count(env, o, h, expired), i = 0;
    jobjectArray r = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
    Store *st = store(h);
    if (st) for (Entry *e = st->entries; e; e = e->next) if (e->isText != 2) (*env)->SetObjectArrayElement(env, r, i++, (*env)->NewStringUTF(env, e->key));
    return r;
}
M(void, sync)(JNIEnv *env, jobject o, jboolean s) {}
M(void, trim)(JNIEnv *env, jobject o) {}
M(void, close)(JNIEnv *env, jobject o) {}
M(void, clearMemoryCache)(JNIEnv *env, jobject o) {}
M(void, lock)(JNIEnv *env, jobject o) {}
M(void, unlock)(JNIEnv *env, jobject o) {}
M(jboolean, tryLock)(JNIEnv *env, jobject o) { return JNI_TRUE; }
