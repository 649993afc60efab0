/*
 * Extension functions that read a Uri through the ContentResolver: one returns its raw bytes, the
 * other its display name.
 */
package com.ll.module_youdao_api.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * 返回 Uri 内容转换的字节数组
 * @receiver Uri
 * @param context Context
 * @return ByteArray
 */
fun Uri.toArrayBytes(context: Context): ByteArray {
    // A null stream yields an empty array rather than an exception.
    return context.contentResolver.openInputStream(this)?.use { inputStream ->
        inputStream.readBytes()
    } ?: byteArrayOf()
}

/**
 * 获取文件名
 */
fun Uri.findAbsolutePath(context: Context): String {
    // A null cursor gives an empty string, and any thrown error, such as a missing column or an
    // empty cursor, returns a fixed failure message.
    return try {
        context.contentResolver.query(
            this, arrayOf(MediaStore.Images.ImageColumns.DISPLAY_NAME), null, null, null
        )?.use {
            val nameIndex = it.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)
            it.moveToFirst()
            it.getString(nameIndex)
        } ?: ""
    } catch (t: Throwable) {
        "文件获取失败"
    }
}
