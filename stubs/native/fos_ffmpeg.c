/*
 * Stand-in for libfos_ffmpeg, the FFmpeg build behind com.daltavia.sdk.media.ffmpeg.FosFFmpeg and
 * com.rensabex.FosFFmpeg (the media mixer: audio/video mixing, watermark, image to video). No media
 * engine is built here: every command line fails at once and writes no output file, reported the way
 * the code expects (FosFFmpeg.onExecuted with a non-zero result), so the callers' own failure paths run.
 */
#include <jni.h>

#define FFMPEG_FAILED 1

JNIEXPORT jstring JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_getFFmpegBuildInfo(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "fos_ffmpeg stand-in: no encoders, no decoders");
}

JNIEXPORT jint JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_run(JNIEnv *env, jclass cls, jint cmd, jobjectArray argv) {
    jmethodID onExecuted = (*env)->GetStaticMethodID(env, cls, "onExecuted", "(I)V");
    if (onExecuted != NULL) (*env)->CallStaticVoidMethod(env, cls, onExecuted, (jint) FFMPEG_FAILED);
    return FFMPEG_FAILED;
}

JNIEXPORT void JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_exit(JNIEnv *env, jclass cls) {}

JNIEXPORT void JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_addLogo(JNIEnv *env, jclass cls) {}

JNIEXPORT void JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_hasX264(JNIEnv *env, jclass cls) {}

JNIEXPORT void JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_getDecodecInfo(JNIEnv *env, jclass cls) {}

JNIEXPORT jint JNICALL Java_com_rensabex_FosFFmpeg_run(JNIEnv *env, jclass cls, jobjectArray argv) {
    return FFMPEG_FAILED;
}
