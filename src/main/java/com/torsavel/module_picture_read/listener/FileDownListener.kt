/*
 * Single-callback interface that reports download progress as an integer.
 */
package com.torsavel.module_picture_read.listener

interface FileDownListener {
    fun onProgress(progress: Int)
}
