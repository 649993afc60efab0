/*
 * Resolves the app's storage folders and downloads a URL to a path with resume support. Folders
 * sit under the external files dir, or the internal files dir when that is unavailable, and are
 * created on demand. downloadFile appends to a sibling .temp file from the byte count already on
 * disk. It renames that file to the final name only after the stream ends, and any exception makes
 * it return null.
 */
package com.torsavel.module_picture_read.ext

import android.content.Context
import com.blankj.utilcode.util.FileUtils.createOrExistsDir
import com.torsavel.module_picture_read.listener.FileDownListener
import com.torsavel.module_picture_read.utils.DownLoadRequestUtils
import java.io.File
import java.io.FileOutputStream

/**
 * 获取应用程序文件夹路径（SD卡或内部存储）
 * @receiver Context 上下文对象
 * @return File 返回应用程序文件夹路径
 */
fun Context.getBaseFolder(): File{
    // getExternalFilesDir returns null when shared storage is not available, so filesDir is the
    // fallback that the zip and picture_read folders build on.
    return getExternalFilesDir(null) ?: filesDir

}
/**
 * 获取PictureRead的zip文件夹路径
 * @receiver Context 上下文对象
 * @return File 返回PictureRead/zip文件夹路径
 */
fun Context.getPictureReadZipFolder(): File {
    return File(getBaseFolder(), "zip").also { createOrExistsDir(it) }
}
/**
 * 获取PictureRead的文件夹路径
 * @receiver Context 上下文对象
 * @return 返回PictureRead文件夹路径
 */
fun Context.getPictureReadFolder(): File {
   return File(getBaseFolder(), "picture_read").also { createOrExistsDir(it) }
}

/**
 * 下载文件（支持断点续传和进度监听）
 * @param downloadUrl 下载链接
 * @param savePath 保存文件的路径
 * @param listener 下载监听器（可选参数）
 * @return 下载成功返回File对象，失败返回null
 */
suspend fun downloadFile(downloadUrl: String, savePath: String, listener: FileDownListener? = null): File? {
    return try {
        val file = File(savePath)
        file.parentFile?.mkdirs()

        // 检查文件是否已下载完成
        if (file.exists() && file.canRead()) {
            // Any existing readable file counts as finished, with no size check.
            listener?.onProgress(100)
            return file
        }
        file.delete() // 如果文件存在但不可读，则删除

        val tempFile = File(file.parentFile, file.name + ".temp")
        // The temp file's length is the resume offset. With 1024 bytes saved, the header becomes
        // bytes=1024- and new data is appended, because the output stream opens in append mode.
        val downloadedBytes = if (tempFile.exists()) tempFile.length() else 0L

        val httpHeader = "bytes=$downloadedBytes-"
        val responseBody = DownLoadRequestUtils.instance.downLoadService.downloadFile(httpHeader, downloadUrl)
        val contentLength = responseBody.contentLength()
        var writtenBytes = 0L
        var progress = 0
        var buffer = ByteArray(4096)
        var bytesRead: Int

        responseBody.byteStream().use { inputStream ->
            FileOutputStream(tempFile, true).use { outputStream ->
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    writtenBytes += bytesRead
                    // Progress is measured against this response only. With contentLength 2000 and
                    // 500 bytes written, it reports 25; with an unknown length it keeps reporting
                    // 0.
                    if (contentLength > 0) progress = ((100L * writtenBytes) / contentLength).toInt()
                    listener?.onProgress(progress)
                }
            }
        }
        tempFile.renameTo(file) // 下载完成后，重命名临时文件为正式文件
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
