/*
 * Turns a document upload into a stream of TransDocState values sent through a ProducerScope.
 * postTransUploadBody accepts or rejects the extension, and uploadAndPoll reads the Uri's bytes
 * and uploads them. It then emits Upload and polls the job once a second, emitting each Progress
 * until the status reads "已完成". At that point it downloads and emits the result, then closes the
 * channel. A failed upload, or a query that stops returning Progress, is sent as the final value
 * and also closes the channel.
 */
package com.ll.module_youdao_api.data

import android.content.Context
import android.net.Uri

import com.blankj.utilcode.util.LogUtils
import com.ll.module_youdao_api.model.TransUpload
import com.ll.module_youdao_api.state.TransDocState
import com.ll.module_youdao_api.utils.toArrayBytes

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay

suspend fun ProducerScope<TransDocState>.postTransUploadBody(
    extension: String,//文件类型
    uri: Uri,//文件的Uri
    context: Context,//用于读取文件内容
    name: String,//原始文件名
    langFrom: String,//原始语言类型
    langTo: String//目标语言类型
) {
    // Only these six extensions are uploaded; anything else gets one Failure and an immediate
    // close.
    when (extension) {
        "doc", "pdf", "ppt", "docx", "pptx", "xlsx" -> {
            //上传文件
            uploadAndPoll(extension, uri, context, name, langFrom, langTo)
        }

        else -> {
            trySend(TransDocState.Failure("不支持的文件类型"))
            close()
        }
    }
    // Keeps the producer suspended until one of the branches above closes the channel or the
    // collector cancels.
    awaitClose {
    }
}

private suspend fun ProducerScope<TransDocState>.uploadAndPoll(
    extension: String,
    uri: Uri,
    context: Context,
    name: String,
    langFrom: String,
    langTo: String
) {
    //上传文件
    val bytes = uri.toArrayBytes(context)
    YouDaoService.postTransUpload(
        bytes,
        name,
        extension,
        langFrom,
        langTo
    ).onSuccess { upload: TransUpload ->
        LogUtils.d("上传成功：${upload.errorCode} ,流水号 ${upload.flownumber}")
        trySend(TransDocState.Upload(upload))
        // 开始轮询
        delay(1000)//第一次轮询
        var result = YouDaoRepository.postTransQuery(upload.flownumber)
        // 每隔1秒查询一次，直到不再返回进度
        while (result is TransDocState.Progress) {
            trySend(result)
            // Completion is detected by an exact status string; the Progress carrying it is
            // emitted before the download result.
            if (result.data.statusString == "已完成") {
                //开始下载
                var downloadName = ""
                downloadName += name
                downloadName += "_"
                // The suffix depends only on langFrom: "report" from "zh-CHS" becomes
                // "report_中译英结果", and any other source becomes "report_英译中结果".
                downloadName += if (langFrom == "zh-CHS") "中译英" else "英译中"
                downloadName += "结果"
                val download = YouDaoRepository.postTransDownload(
                    upload.flownumber,
                    downloadName,
                    extension
                )
                trySend(download)
                close()
                break
            }
            delay(1000)
            result = YouDaoRepository.postTransQuery(upload.flownumber)//开始频繁轮询
        }
        // After the break, result is still Progress, so this sends only a non-Progress query
        // result that ended the loop.
        if (result !is TransDocState.Progress) {
            trySend(result)
            close()
        }

    }.onFailure {
        LogUtils.e("上传失败:${it.message}")
        trySend(
            TransDocState.Failure(
                msg = "上传失败:${it.message}"
            )
        )
        close()
    }
}
