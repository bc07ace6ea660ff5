/*
 * Stand-in for libFosSecurity, the app's native security library (com.daltavia.security.FosSecurity
 * and FosSecurity2). It holds none of the real keys or secrets and decodes nothing: the domain getter
 * hands back the setting that points the app at this machine (system property fos.api.host), every
 * other getter an empty value. verifyApp cannot verify the app, so it refuses.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

/* The value of a Java system property, or "" when it is unset. */
static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name), empty(env));
}

#define EMPTY_GETTER(name) \
    JNIEXPORT jstring JNICALL Java_com_daltavia_security_FosSecurity_##name(JNIEnv *env, jobject thiz) { return empty(env); }

EMPTY_GETTER(getVersion)
EMPTY_GETTER(getDefaultSmsCode)
EMPTY_GETTER(getVodEndPoint)
EMPTY_GETTER(getWxAppSecretKey)
EMPTY_GETTER(getWxPayKey)
EMPTY_GETTER(getUmengMessagesecret)
EMPTY_GETTER(getUmengChannel)
EMPTY_GETTER(getUmengKey)
EMPTY_GETTER(getGoogleServerClientId)
EMPTY_GETTER(getQQKey)
EMPTY_GETTER(getQQAppId)
EMPTY_GETTER(getTwitterKey)
EMPTY_GETTER(getTwitterSecret)
EMPTY_GETTER(getOverSeasToken)

JNIEXPORT jstring JNICALL Java_com_daltavia_security_FosSecurity_getDomainName(JNIEnv *env, jobject thiz, jboolean overseas) {
    return property(env, "fos.api.host");
}

JNIEXPORT jstring JNICALL Java_com_daltavia_security_FosSecurity_getOssPath(JNIEnv *env, jobject thiz, jboolean vip, jboolean overseas) {
    return empty(env);
}

JNIEXPORT jobject JNICALL Java_com_daltavia_security_FosSecurity_getOSSData(JNIEnv *env, jobject thiz, jboolean overseas) {
    jclass cls = (*env)->FindClass(env, "com/daltavia/security/data/OSSData");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>",
            "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    return (*env)->NewObject(env, cls, init, empty(env), empty(env), empty(env), empty(env), empty(env));
}

static jobject refuse(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "com/daltavia/security/data/SecurityResult");
    jmethodID init = (*env)->GetMethodID(env, cls, "<init>", "(ZLjava/lang/String;)V");
    return (*env)->NewObject(env, cls, init, JNI_FALSE, (*env)->NewStringUTF(env, "the app cannot be verified here"));
}

JNIEXPORT jobject JNICALL Java_com_daltavia_security_FosSecurity_verifyApp(JNIEnv *env, jobject thiz) { return refuse(env); }

JNIEXPORT jobject JNICALL Java_com_daltavia_security_FosSecurity2_verifyApp(JNIEnv *env, jobject thiz) { return refuse(env); }
