/*
 * Stand-in for the C++ game (cocos2d-x engine and the game's code, libMyGame.so; a host, not
 * rebuilt). Each native callback of PrineRelAdsManager logs one line "name(argument)" through
 * android.util.Log under the tag MyGame.
 */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *name, const char *argument) {
    char line[512];
    snprintf(line, sizeof line, "%s(%s)", name, argument);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "MyGame"), (*env)->NewStringUTF(env, line));
}

static void logString(JNIEnv *env, const char *name, jstring argument) {
    const char *text = argument ? (*env)->GetStringUTFChars(env, argument, NULL) : NULL;
    logLine(env, name, text ? text : "null");
    if (text)
        (*env)->ReleaseStringUTFChars(env, argument, text);
}

static void logInt(JNIEnv *env, const char *name, jint argument) {
    char text[16];
    snprintf(text, sizeof text, "%d", (int) argument);
    logLine(env, name, text);
}

#define STRING_CALLBACK(name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PrineRelAdsManager_##name(JNIEnv *env, jclass cls, jstring s) { \
        logString(env, #name, s); \
    }
#define INT_CALLBACK(name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PrineRelAdsManager_##name(JNIEnv *env, jclass cls, jint i) { \
        logInt(env, #name, i); \
    }

STRING_CALLBACK(interstitialOnReady)
INT_CALLBACK(interstitialOnFail)
STRING_CALLBACK(interstitialOnDismiss)
STRING_CALLBACK(interstitialOnShow)
INT_CALLBACK(rewardedOnReward)
STRING_CALLBACK(rewardedOnReady)
INT_CALLBACK(rewardedOnFail)
STRING_CALLBACK(rewardedOnDismiss)
STRING_CALLBACK(rewardedOnShow)
STRING_CALLBACK(rewardedOnComplete)
