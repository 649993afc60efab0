package com.torsavel.module_picture_read.ext

import java.io.File
import java.util.zip.ZipFile

/**
 * Unpacks every entry of the zip under destDir, keeping its folders, and returns the unpacked files.
 */
fun unzipFile(zip: File, destDir: String): List<File>? {
    val files = mutableListOf<File>()
    ZipFile(zip).use { zipFile ->
        for (entry in zipFile.entries()) {
            val target = File(destDir, entry.name)
            if (!target.canonicalPath.startsWith(File(destDir).canonicalPath + File.separator)) continue
            if (entry.isDirectory) {
                target.mkdirs()
                continue
            }
            target.parentFile?.mkdirs()
            zipFile.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
            files.add(target)
        }
    }
    return files
}
