/* Stand-in for the game engine, the native library that AppActivity loads (libgame.so): it
 * implements the natives that the Java side calls, and each call prints one line on stderr. */
#include <jni.h>
#include <stdio.h>

#define NATIVE(name) JNIEXPORT void JNICALL Java_com_zalrilin_qile_JniHelper_##name

static void say(const char *line)
{
    fprintf(stderr, "engine: %s\n", line);
    fflush(stderr);
}

NATIVE(saveLoginInfo)(JNIEnv *env, jclass cls, jstring user, jstring mima, jstring openId, jboolean isChecked)
{
    const char *u = (*env)->GetStringUTFChars(env, user, NULL);
    const char *m = (*env)->GetStringUTFChars(env, mima, NULL);
    const char *o = (*env)->GetStringUTFChars(env, openId, NULL);
    fprintf(stderr, "engine: saveLoginInfo(%s, %s, %s, %s)\n", u, m, o, isChecked ? "true" : "false");
    fflush(stderr);
    (*env)->ReleaseStringUTFChars(env, user, u);
    (*env)->ReleaseStringUTFChars(env, mima, m);
    (*env)->ReleaseStringUTFChars(env, openId, o);
}

NATIVE(reloadConfig)(JNIEnv *env, jclass cls) { say("reloadConfig()"); }
NATIVE(returnLogin)(JNIEnv *env, jclass cls) { say("returnLogin()"); }
NATIVE(shareGameCallback)(JNIEnv *env, jclass cls) { say("shareGameCallback()"); }
NATIVE(playVideoCallback)(JNIEnv *env, jclass cls) { say("playVideoCallback()"); }
NATIVE(applicationWillEnterForeground)(JNIEnv *env, jclass cls) { say("applicationWillEnterForeground()"); }
NATIVE(applicationDidEnterBackground)(JNIEnv *env, jclass cls) { say("applicationDidEnterBackground()"); }
