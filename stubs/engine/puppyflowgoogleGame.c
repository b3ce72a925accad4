/*
 * Stand-in for the native game engine libpuppyflowgoogleGame (the real C++ engine is not here).
 * One JNI function for each native method of Natives: each writes its name and arguments on one line,
 * to standard output, or appended to the file that ENGINE_LOG names, and returns 0 where it returns a value.
 * It does not call back into Java.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

#define N(name) JNICALL Java_com_talrilin_puppyflowgoogle_Natives_##name

static FILE *out(void)
{
	static FILE *f;
	if (!f) {
		const char *path = getenv("ENGINE_LOG");
		f = path && *path ? fopen(path, "a") : NULL;
		if (!f) f = stdout;
	}
	return f;
}

/* sig: i int, f float, s String, b byte[], I int[], F float[] */
static void line(JNIEnv *env, const char *name, const char *sig, ...)
{
	FILE *f = out();
	va_list ap;
	va_start(ap, sig);
	flockfile(f);
	fputs(name, f);
	for (; *sig; sig++) {
		fputc(' ', f);
		if (*sig == 'i') { fprintf(f, "%d", va_arg(ap, int)); continue; }
		if (*sig == 'f') { fprintf(f, "%g", va_arg(ap, double)); continue; }
		jobject o = va_arg(ap, jobject);
		if (!o) { fputs("null", f); continue; }
		if (*sig == 's') {
			const char *s = (*env)->GetStringUTFChars(env, o, NULL);
			fputs(s, f);
			(*env)->ReleaseStringUTFChars(env, o, s);
			continue;
		}
		jsize n = (*env)->GetArrayLength(env, o);
		if (*sig == 'b') {
			jbyte *b = (*env)->GetByteArrayElements(env, o, NULL);
			fputc('"', f);
			for (jsize i = 0; i < n; i++) {
				unsigned char c = b[i];
				if (c == '\t') fputs("\\t", f);
				else if (c == '\n') fputs("\\n", f);
				else if (c < 32 || c > 126 || c == '"' || c == '\\') fprintf(f, "\\x%02x", c);
				else fputc(c, f);
			}
			fputc('"', f);
			(*env)->ReleaseByteArrayElements(env, o, b, JNI_ABORT);
			continue;
		}
		fputc('[', f);
		for (jsize i = 0; i < n; i++) {
			if (i) fputc(',', f);
			if (*sig == 'I') { jint v; (*env)->GetIntArrayRegion(env, o, i, 1, &v); fprintf(f, "%d", v); }
			else { jfloat v; (*env)->GetFloatArrayRegion(env, o, i, 1, &v); fprintf(f, "%g", v); }
		}
		fputc(']', f);
	}
	fputc('\n', f);
	fflush(f);
	funlockfile(f);
	va_end(ap);
}

JNIEXPORT void N(initializeJNIGlobalRef)(JNIEnv *e, jclass c) { line(e, "initializeJNIGlobalRef", ""); }
JNIEXPORT void N(nativeInit)(JNIEnv *e, jclass c, jint w, jint h) { line(e, "nativeInit", "ii", w, h); }
JNIEXPORT void N(nativeResize)(JNIEnv *e, jclass c, jint w, jint h) { line(e, "nativeResize", "ii", w, h); }
JNIEXPORT void N(nativeRender)(JNIEnv *e, jclass c) { line(e, "nativeRender", ""); }
JNIEXPORT void N(nativeDestroy)(JNIEnv *e, jclass c) { line(e, "nativeDestroy", ""); }
JNIEXPORT void N(nativeTouchesBegin)(JNIEnv *e, jclass c, jint id, jfloat x, jfloat y) { line(e, "nativeTouchesBegin", "iff", id, x, y); }
JNIEXPORT void N(nativeTouchesMove)(JNIEnv *e, jclass c, jintArray id, jfloatArray x, jfloatArray y) { line(e, "nativeTouchesMove", "IFF", id, x, y); }
JNIEXPORT void N(nativeTouchesEnd)(JNIEnv *e, jclass c, jint id, jfloat x, jfloat y) { line(e, "nativeTouchesEnd", "iff", id, x, y); }
JNIEXPORT void N(nativeTouchesClear)(JNIEnv *e, jclass c, jint id, jfloat x, jfloat y) { line(e, "nativeTouchesClear", "iff", id, x, y); }
JNIEXPORT void N(nativeTouchesCancel)(JNIEnv *e, jclass c, jfloat x, jfloat y) { line(e, "nativeTouchesCancel", "ff", x, y); }
JNIEXPORT jint N(nativeCheckGameState)(JNIEnv *e, jclass c) { line(e, "nativeCheckGameState", ""); return 0; }
JNIEXPORT void N(nativePause)(JNIEnv *e, jclass c) { line(e, "nativePause", ""); }
JNIEXPORT void N(nativeResume)(JNIEnv *e, jclass c) { line(e, "nativeResume", ""); }
JNIEXPORT void N(nativeSetPaths)(JNIEnv *e, jclass c, jstring p) { line(e, "nativeSetPaths", "s", p); }
JNIEXPORT void N(nativeSetTexture)(JNIEnv *e, jclass c, jbyteArray b) { line(e, "nativeSetTexture", "b", b); }
JNIEXPORT void N(nativeSetDataForSize)(JNIEnv *e, jclass c, jbyteArray b) { line(e, "nativeSetDataForSize", "b", b); }
JNIEXPORT void N(setTextureEx)(JNIEnv *e, jclass c, jbyteArray b, jint w, jint h, jint n) { line(e, "setTextureEx", "biii", b, w, h, n); }
JNIEXPORT void N(nativeReloadTexture)(JNIEnv *e, jclass c) { line(e, "nativeReloadTexture", ""); }
JNIEXPORT void N(nativeTextEnter)(JNIEnv *e, jclass c, jint k, jint t) { line(e, "nativeTextEnter", "ii", k, t); }
JNIEXPORT jint N(nativeGetPushMode)(JNIEnv *e, jclass c) { line(e, "nativeGetPushMode", ""); return 0; }
JNIEXPORT void N(nativeSetGplusLoginSuccess)(JNIEnv *e, jclass c) { line(e, "nativeSetGplusLoginSuccess", ""); }
JNIEXPORT void N(nativePurchaseState)(JNIEnv *e, jclass c, jint s, jint id) { line(e, "nativePurchaseState", "ii", s, id); }
JNIEXPORT void N(nativeSetAppInit)(JNIEnv *e, jclass c, jint f) { line(e, "nativeSetAppInit", "i", f); }
JNIEXPORT void N(nativeGetSaveGameDatePlayTime)(JNIEnv *e, jclass c, jbyteArray b1, jint n1, jbyteArray b2, jint n2, jbyteArray b3, jint n3) { line(e, "nativeGetSaveGameDatePlayTime", "bibibi", b1, n1, b2, n2, b3, n3); }
JNIEXPORT void N(nativeGetSaveSucceDate)(JNIEnv *e, jclass c, jbyteArray b, jint n) { line(e, "nativeGetSaveSucceDate", "bi", b, n); }
JNIEXPORT void N(nativeSendMyRanking)(JNIEnv *e, jclass c, jint r, jint s) { line(e, "nativeSendMyRanking", "ii", r, s); }
JNIEXPORT void N(nativeSendMyRankingFriend)(JNIEnv *e, jclass c, jint r, jint s) { line(e, "nativeSendMyRankingFriend", "ii", r, s); }
JNIEXPORT void N(nativeSendTotalRanking)(JNIEnv *e, jclass c, jbyteArray b, jint n, jint len) { line(e, "nativeSendTotalRanking", "bii", b, n, len); }
JNIEXPORT void N(nativeSendTotalRankingFriend)(JNIEnv *e, jclass c, jbyteArray b, jint n, jint len) { line(e, "nativeSendTotalRankingFriend", "bii", b, n, len); }
JNIEXPORT void N(nativeSendMyRankingWeekly)(JNIEnv *e, jclass c, jint r, jint s) { line(e, "nativeSendMyRankingWeekly", "ii", r, s); }
JNIEXPORT void N(nativeSendMyRankingWeeklyFriend)(JNIEnv *e, jclass c, jint r, jint s) { line(e, "nativeSendMyRankingWeeklyFriend", "ii", r, s); }
JNIEXPORT void N(nativeSendTotalRankingWeekly)(JNIEnv *e, jclass c, jbyteArray b, jint n, jint len) { line(e, "nativeSendTotalRankingWeekly", "bii", b, n, len); }
JNIEXPORT void N(nativeSendTotalRankingWeeklyFriend)(JNIEnv *e, jclass c, jbyteArray b, jint n, jint len) { line(e, "nativeSendTotalRankingWeeklyFriend", "bii", b, n, len); }
JNIEXPORT void N(nativeSetString)(JNIEnv *e, jclass c, jbyteArray b) { line(e, "nativeSetString", "b", b); }
