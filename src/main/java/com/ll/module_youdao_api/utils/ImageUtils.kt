/*
 * Downscales an image behind a content Uri when either side exceeds 1920x1080. It reads only the
 * bounds first, picks a power-of-two sample size, then decodes at that size and writes a PNG into
 * a CropCache folder. That folder sits under app-specific external storage, or internal storage
 * when that is missing. The private helpers resolve and create the folder just before the write.
 */
package com.ll.module_youdao_api.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 对超过特定尺寸的图片进行软压缩
 * @param imageUri 图片Uri
 * @return 与原图片uri相同或已压缩的文件的uri
 */
object ImageUtils {

    /**
     * Opens the Uri twice because the bounds pass consumes the first stream. It returns the same
     * Uri when no scaling is needed, and otherwise a file Uri whose file is overwritten on every
     * call.
     */
    @Throws(IOException::class)
    fun resizeImageIfNeeded(context: Context, imageUri: Uri): Uri {
        // 从Uri获取InputStream
        var inputStream = context.contentResolver.openInputStream(imageUri)
            ?: throw IOException("Cannot open input stream from URI")

        // 解码InputStream的边界以获取原始尺寸
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
        // allocated.
        BitmapFactory.decodeStream(inputStream, null, options)
        inputStream.close()

        // 读取原始尺寸
        val originalWidth = options.outWidth
        val originalHeight = options.outHeight

        // 检查是否需要缩放
        if (originalWidth <= 1920 && originalHeight <= 1080) {
            // 如果不需要缩放，直接返回原始Uri
            return imageUri
        }

        // 计算缩放比例
        val widthRatio = (originalWidth + 1919) / 1920
        // Ratios round up, and the factor is raised to the next power of two. For
        // example, 7680x4320 gives max(4, 4) = 4.
        val heightRatio = (originalHeight + 1079) / 1080
        var scaleFactor = 1
        while (scaleFactor < Math.max(widthRatio, heightRatio)) scaleFactor *= 2

        // 开始检索Bitmap
        options.inJustDecodeBounds = false
        // inSampleSize keeps one pixel in N per side, so 4 turns 7680x4320 into 1920x1080.
        options.inSampleSize = scaleFactor

        // 再次从Uri获取InputStream用于位图解码
        inputStream = context.contentResolver.openInputStream(imageUri)
            ?: throw IOException("Cannot open input stream from URI")

        // 解码缩放后的位图
        val resizedBitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Failed to decode bitmap from input stream")
        inputStream.close()
        val cropFile = File(getTempCacheFolder(context), "resized_image.png")
        // The file name is fixed, so each result replaces the previous one.
        cropFile.delete()
        FileOutputStream(cropFile).use {
            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.flush()
        }
        // 将缩放后的位图转换回Uri
        return Uri.fromFile(cropFile)
    }

    private fun getBaseFolder(context: Context): File {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // filesDir is used instead.
        return context.getExternalFilesDir(null) ?: context.filesDir
    }

    private fun getTempCacheFolder(context: Context): File {
        return File(getBaseFolder(context), "CropCache").apply {
            createOrExistsDir(this)
        }
    }

    private fun createOrExistsDir(dir: File): Boolean {
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }
}
