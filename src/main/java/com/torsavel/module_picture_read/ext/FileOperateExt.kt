/*
 * Creates and finds files under the base folder: an mp3 cache folder with timestamp-named files,
 * png files in a directory tree newest first, the newest data.xlsx, and a name lookup over a file
 * list.
 */
package com.torsavel.module_picture_read.ext

import android.content.Context
import com.blankj.utilcode.util.FileUtils.createOrExistsDir
import com.blankj.utilcode.util.LogUtils
import java.io.File

fun Context.getMP3Folder():File{
    return File(getBaseFolder(), "cache_mp3").also { createOrExistsDir(it) }
}

fun Context.createMP3File():File{
    // Two calls in the same millisecond get the same name, and the existing file is returned
    // unchanged.
    val file = File(getMP3Folder(), "${System.currentTimeMillis()}.mp3")
    if (!file.exists()){
        file.createNewFile()
    }
    return file
}

/**
 * 获取指定文件夹下所有的png文件列表并按照修改时间排序。
 * 按照修改时间顺序倒序排序
 * @param targetFile 指定的文件夹
 * @return 按照修改时间排序的png文件列表
 */
fun Context.getPngFiles(targetFile: File): MutableList<File> {
    val pngFiles: MutableList<File> = ArrayList()
    var index = 0 // 用于跟踪当前插入位置的索引
    // walk() recurses into subfolders, and the extension match is case-sensitive.
    targetFile.walk()
        .filter { it.isFile }
        .filter { it.extension == "png" }
        .sortedWith { first, last -> last.lastModified().compareTo(first.lastModified()) }
        .forEach {
            // index grows with each add, so this appends and keeps the newest-first order.
            pngFiles.add(index, it)
            LogUtils.d("getCatalogueFiles name：${it.name}")
            index++
        }
    return pngFiles
}

/**
 * 获取指定文件夹内最新修改的xlsx文件
 * @param targetFile 指定的文件夹
 * @return 按照修改时间排序的xlsx文件
 */
fun Context.getXlsxFile(targetFile: File): File?{
    return targetFile.walk()
        .filter { it.isFile }
        .filter { it.name == "data.xlsx" }
        .sortedWith { first, last -> last.lastModified().compareTo(first.lastModified()) }
        .firstOrNull()
}

/**
 * 在文件列表中找到包含指定字符串的文件
 *
 * @return 包含指定字符串的文件，如果找不到则返回null
 */
fun List<File>.getTargetFile(targetFileName: String):File?{
    for (file in this) {
        // This is a substring match, and the first match in list order is returned.
        if (file.name.contains(targetFileName)){
            return file
        }
    }
    return null
}
