/*
 * States for document translation, covering idle, file picked, file uploaded, progress query,
 * downloaded file and failure.
 */
package com.ll.module_youdao_api.state

import android.net.Uri
import com.ll.module_youdao_api.model.TransQuery
import com.ll.module_youdao_api.model.TransUpload
import java.io.File

/**
 * Because the interface is sealed, adding a state makes every exhaustive when over it fail to
 * compile until the new case is handled.
 */
sealed interface TransDocState {
    data object Idle : TransDocState
    data class Progress(val data: TransQuery) : TransDocState
    /**
     * 文件上传前选文件
     */
    data class BeginUpload(val uri:Uri,val zhToEn:Boolean,val fileName:String) : TransDocState
    /**
     * 已经成功上传了文件
     */
    data class Upload(val data: TransUpload) : TransDocState
    //下载完毕
    data class Download(val file: File) : TransDocState
    //失败
    data class Failure(val msg: String) : TransDocState
}
