package com.torsavel.module_picture_read.model

import com.torsavel.module_point_reading.ext.requestIO
import com.torsavel.module_picture_read.listener.FileDownListener

/**
 * Forwards each unzip progress value unchanged to the view model through requestIO.
 */
class UnzipProgressListener(private val viewModel: PictureReadDetailViewModel) : FileDownListener {
    override fun onProgress(progress: Int) {
        // Runs on the IO dispatcher with the global exception handler (-1, "")
        viewModel.requestIO { viewModel.reportProgress(progress) }
    }
}
