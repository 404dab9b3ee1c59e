/*
 * Stand-in for the MSA OAID SDK's native library (libmsaoaidsec.so), which MyApp loads at start.
 * The vendor's library can't be had; the Java side of the SDK is stood in by
 * stubs/java/com/bun/miitmdid. This library only has to load: it exports the JNI entry point.
 * build/android-prep.sh compiles it for the machine the tests run on.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
