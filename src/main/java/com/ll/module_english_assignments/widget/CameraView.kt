/*
 * Hosts a CameraX PreviewView inside Compose and supplies file and bitmap helpers for captured
 * images. CameraView wraps the preview in a full-size FrameLayout and hands it to the caller so a
 * camera can be bound to it. getTempCacheFolder builds on getBaseFolder and createOrExistsDir.
 * rotateBitmap and saveToFile rotate a bitmap and write it out as JPEG.
 */
package com.ll.module_english_assignments.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import java.io.File
import java.io.FileOutputStream

@Composable
fun CameraView(
    modifier: Modifier = Modifier,
    onPreviewCreated: (PreviewView) -> Unit = {}
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->  // Android 控件创建
            FrameLayout(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, // 宽
                    ViewGroup.LayoutParams.MATCH_PARENT, // 高
                )
                // This runs inside factory, so onPreviewCreated fires only when the AndroidView is
                // first created, not on recomposition, and before the preview is added to the
                // layout.
                PreviewView(context).also { preview ->
                    onPreviewCreated(preview)
                    addView(
                        preview,
                    )
                }
            }
        },
    )
}

/**
 * 保存路径文件夹
 */
fun Context.getBaseFolder(): File {
    // getExternalFilesDir returns null when external storage is unavailable, so internal storage
    // is used instead.
    return this.getExternalFilesDir(null) ?: this.filesDir
}
fun Context.getTempCacheFolder(): File {
    val tempFolder = File(getBaseFolder(), "TempCache")
    tempFolder.createOrExistsDir()
    return tempFolder
}
fun File.createOrExistsDir(): Boolean {
    // Returns false when the path is an existing plain file or mkdirs fails. getTempCacheFolder
    // ignores this result.
    return if (exists()) isDirectory else mkdirs()
}

/***
 * 根据角度旋转图片
 */
internal fun Bitmap.rotateBitmap(rotation:Float): Bitmap {
    val matrix = Matrix().apply {
        // The rotation pivots on the centre, and createBitmap sizes the output to the rotated
        // bounds, so 90 degrees on a 400x300 bitmap yields 300x400.
        setRotate(rotation, ((width).toFloat()) / 2, ((height).toFloat()) / 2)
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

internal fun Bitmap.saveToFile(outputFile: File): Boolean {
    return try {
        // use closes the stream even if writing throws. Any exception is printed and reported as
        // false.
        FileOutputStream(outputFile).use { outputStream ->
            // 将 Bitmap 压缩为 JPEG 格式并写入文件
            this.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
