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

NATIVE(applicationWillEnterForeground)(JNIEnv *env, jclass cls) { say("applicationWillEnterForeground()"); }
NATIVE(applicationDidEnterBackground)(JNIEnv *env, jclass cls) { say("applicationDidEnterBackground()"); }
