/*
 * Stand-in for libfos_ffmpeg, the FFmpeg build behind com.daltavia.sdk.media.ffmpeg.FosFFmpeg and
 * com.rensabex.FosFFmpeg (the media mixer: audio/video mixing, watermark, image to video). No media
 * engine is built here: each command line the app builds (its first element is "ffmpeg") is handed
 * on, unchanged, to the system's ffmpeg program (Debian package ffmpeg), run to its end on the
 * calling thread, and its exit code is the result, reported as the code expects
 * (FosFFmpeg.onExecuted, 0 for success).
 */
#include <jni.h>
#include <fcntl.h>
#include <spawn.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>

extern char **environ;

/* Runs argv (argv[0] "ffmpeg", looked up on PATH) with no input and returns its exit code. */
static jint run_ffmpeg(JNIEnv *env, jobjectArray argv) {
    jsize n = argv == NULL ? 0 : (*env)->GetArrayLength(env, argv);
    if (n == 0) return 1;
    char **args = calloc(n + 1, sizeof(char *));
    for (jsize i = 0; i < n; i++) {
        jstring s = (jstring) (*env)->GetObjectArrayElement(env, argv, i);
        const char *c = s == NULL ? "" : (*env)->GetStringUTFChars(env, s, NULL);
        args[i] = strdup(c);
        if (s != NULL) (*env)->ReleaseStringUTFChars(env, s, c);
    }
    posix_spawn_file_actions_t io;
    posix_spawn_file_actions_init(&io);
    posix_spawn_file_actions_addopen(&io, 0, "/dev/null", O_RDONLY, 0);
    pid_t pid;
    int status = 0;
    jint result = posix_spawnp(&pid, args[0], &io, NULL, args, environ) != 0 ? 127
            : waitpid(pid, &status, 0) < 0 ? 1
            : WIFEXITED(status) ? WEXITSTATUS(status) : 128 + WTERMSIG(status);
    posix_spawn_file_actions_destroy(&io);
    for (jsize i = 0; i < n; i++) free(args[i]);
    free(args);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_getFFmpegBuildInfo(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "fos_ffmpeg stand-in: runs the system's ffmpeg program");
}

JNIEXPORT jint JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_run(JNIEnv *env, jclass cls, jint cmd, jobjectArray argv) {
    jint result = run_ffmpeg(env, argv);
    jmethodID onExecuted = (*env)->GetStaticMethodID(env, cls, "onExecuted", "(I)V");
    if (onExecuted != NULL) (*env)->CallStaticVoidMethod(env, cls, onExecuted, result);
    return result;
}

JNIEXPORT void JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_exit(JNIEnv *env, jclass cls) {}

JNIEXPORT void JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_addLogo(JNIEnv *env, jclass cls) {}

JNIEXPORT void JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_hasX264(JNIEnv *env, jclass cls) {}

JNIEXPORT void JNICALL Java_com_daltavia_sdk_media_ffmpeg_FosFFmpeg_getDecodecInfo(JNIEnv *env, jclass cls) {}

JNIEXPORT jint JNICALL Java_com_rensabex_FosFFmpeg_run(JNIEnv *env, jclass cls, jobjectArray argv) {
    return run_ffmpeg(env, argv);
}
