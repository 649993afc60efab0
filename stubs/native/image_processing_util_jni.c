/*
 * Stand-in for CameraX camera-core's native library libimage_processing_util_jni (it ships built for Android only,
 * so ImageProcessingUtil can't load it in a JVM). Holds the one call the app reaches, ImageProxy.toBitmap() on a
 * YUV_420_888 picture: the YUV to RGB conversion (full-range BT.601, as camera frames are), written into the
 * Bitmap through Bitmap.setPixels. app/pom.xml builds it with gcc and puts it on java.library.path.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

static int clamp(int v) { return v < 0 ? 0 : (v > 255 ? 255 : v); }

JNIEXPORT jint JNICALL Java_androidx_camera_core_ImageProcessingUtil_nativeConvertAndroid420ToBitmap(
        JNIEnv *env, jclass clazz, jobject bufferY, jint strideY, jobject bufferU, jint strideU,
        jobject bufferV, jint strideV, jint pixelStrideY, jint pixelStrideUV, jobject bitmap,
        jint bitmapStride, jint width, jint height) {
    const uint8_t *y = (*env)->GetDirectBufferAddress(env, bufferY);
    const uint8_t *u = (*env)->GetDirectBufferAddress(env, bufferU);
    const uint8_t *v = (*env)->GetDirectBufferAddress(env, bufferV);
    if (y == NULL || u == NULL || v == NULL || width <= 0 || height <= 0) return -1;
    jint *argb = malloc(sizeof(jint) * (size_t) width * height);
    if (argb == NULL) return -1;
    for (int row = 0; row < height; row++) {
        for (int col = 0; col < width; col++) {
            int luma = y[row * strideY + col * pixelStrideY];
            int cb = u[(row / 2) * strideU + (col / 2) * pixelStrideUV] - 128;
            int cr = v[(row / 2) * strideV + (col / 2) * pixelStrideUV] - 128;
            int r = clamp(luma + (int) (1.402f * cr));
            int g = clamp(luma - (int) (0.344136f * cb + 0.714136f * cr));
            int b = clamp(luma + (int) (1.772f * cb));
            argb[row * width + col] = (jint) (0xFF000000u | (r << 16) | (g << 8) | b);
        }
    }
    jintArray pixels = (*env)->NewIntArray(env, width * height);
    if (pixels == NULL) { free(argb); return -1; }
    (*env)->SetIntArrayRegion(env, pixels, 0, width * height, argb);
    free(argb);
    jclass bitmapClass = (*env)->GetObjectClass(env, bitmap);
    jmethodID setPixels = (*env)->GetMethodID(env, bitmapClass, "setPixels", "([IIIIIII)V");
    if (setPixels == NULL) return -1;
    (*env)->CallVoidMethod(env, bitmap, setPixels, pixels, 0, width, 0, 0, width, height);
    return (*env)->ExceptionCheck(env) ? -1 : 0;
}
