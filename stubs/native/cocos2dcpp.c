/*
 * Stand-in for the game's native library libcocos2dcpp.so (the cocos2d-x C++ game): every JNI
 * function that GameNative and ADelicious declare only prints its name and arguments to stdout,
 * one line each; onBackKeyPressed answers true.
 */
#include <jni.h>
#include <stdio.h>

/* Prints a Java string's characters (or "null") without a newline. */
static void put_string(JNIEnv *env, jstring s)
{
	if (s == NULL) {
		fputs("null", stdout);
		return;
	}
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	if (chars == NULL) {
		fputs("?", stdout);
		return;
	}
	fputs(chars, stdout);
	(*env)->ReleaseStringUTFChars(env, s, chars);
}

static void line0(const char *name)
{
	printf("native: %s()\n", name);
	fflush(stdout);
}

static void line1(const char *name, jint a)
{
	printf("native: %s(%d)\n", name, (int) a);
	fflush(stdout);
}

static void line2(const char *name, jint a, jint b)
{
	printf("native: %s(%d, %d)\n", name, (int) a, (int) b);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeSetGameLevelType(JNIEnv *env, jclass cls, jint levelType)
{
	line1("nativeSetGameLevelType", levelType);
}

JNIEXPORT jboolean JNICALL Java_com_evrotia_gray_GameNative_onBackKeyPressed(JNIEnv *env, jclass cls)
{
	line0("onBackKeyPressed");
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeSetAdPos20Finished(JNIEnv *env, jclass cls)
{
	line0("nativeSetAdPos20Finished");
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeSetAdPosGameLaunchFinished(JNIEnv *env, jclass cls)
{
	line0("nativeSetAdPosGameLaunchFinished");
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeShowAdPrompt(JNIEnv *env, jclass cls)
{
	line0("nativeShowAdPrompt");
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeAdPromptCount(JNIEnv *env, jclass cls, jint curClickNum)
{
	line1("nativeAdPromptCount", curClickNum);
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeMaxAdPromptNum(JNIEnv *env, jclass cls, jint maxClickNum)
{
	line1("nativeMaxAdPromptNum", maxClickNum);
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_downloadFinished(JNIEnv *env, jclass cls, jint num)
{
	line1("downloadFinished", num);
}

/* "_1" stands for the underscore in onEvent_bonusGem. */
JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_onEvent_1bonusGem(JNIEnv *env, jclass cls, jint num, jint type)
{
	line2("onEvent_bonusGem", num, type);
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeDoJoinFile(JNIEnv *env, jclass cls,
		jstring fromFilePath, jstring toFilePath, jstring type, jstring tmpName, jstring projectPath)
{
	fputs("native: nativeDoJoinFile(", stdout);
	put_string(env, fromFilePath);
	fputs(", ", stdout);
	put_string(env, toFilePath);
	fputs(", ", stdout);
	put_string(env, type);
	fputs(", ", stdout);
	put_string(env, tmpName);
	fputs(", ", stdout);
	put_string(env, projectPath);
	fputs(")\n", stdout);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeSetFlappyCountdownSce(JNIEnv *env, jclass cls, jint sec)
{
	line1("nativeSetFlappyCountdownSce", sec);
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeClearBuffer(JNIEnv *env, jclass cls)
{
	line0("nativeClearBuffer");
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeOnShareSuccess(JNIEnv *env, jclass cls)
{
	line0("nativeOnShareSuccess");
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeOnUserFriendNumCallback(JNIEnv *env, jclass cls,
		jint friendNum, jint gameFriendNum)
{
	line2("nativeOnUserFriendNumCallback", friendNum, gameFriendNum);
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeOnLoginSuccess(JNIEnv *env, jclass cls)
{
	line0("nativeOnLoginSuccess");
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeOnUserIconChange(JNIEnv *env, jclass cls)
{
	line0("nativeOnUserIconChange");
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeOnFlashIconLoaded(JNIEnv *env, jclass cls, jint cnt)
{
	line1("nativeOnFlashIconLoaded", cnt);
}

JNIEXPORT void JNICALL Java_com_evrotia_gray_GameNative_nativeOnFlashIconCleared(JNIEnv *env, jclass cls)
{
	line0("nativeOnFlashIconCleared");
}

JNIEXPORT void JNICALL Java_com_chartboost_sdk2_ADelicious_nativeIsDelicious3(JNIEnv *env, jclass cls, jint a, jint b)
{
	line2("nativeIsDelicious3", a, b);
}
