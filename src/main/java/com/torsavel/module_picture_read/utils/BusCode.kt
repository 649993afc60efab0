/*
 * Holds integer event codes shared across the picture-read module.
 */
package com.torsavel.module_picture_read.utils

object BusCode {
    const val CODE_PICTURE_BOOK_READ = 1000 //绘本阅读完成
}
