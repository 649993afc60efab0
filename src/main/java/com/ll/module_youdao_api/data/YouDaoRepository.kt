/*
 * Wraps YouDaoService calls for document translation, essay correction and handwriting OCR, and
 * turns each Result into something the UI can use. Translation calls yield TransDocState values:
 * Progress carries a query reply, Download carries a saved file and Failure carries a message.
 * Essay correction returns the result or null after showing a toast. OCR returns plain text.
 * Failures are logged, shown as toasts or returned as Failure states instead of being rethrown.
 */
package com.ll.module_youdao_api.data

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.ll.module_youdao_api.model.CorrectWritingText
import com.ll.module_youdao_api.state.TransDocState
import com.ll.module_youdao_api.utils.ImageUtils
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object YouDaoRepository {

    /**
     * 提交文档
     *
     * @param uri 文件uri
     * @param fileName 文件名称
     * @param langFrom 输入语言
     * @param langTo 输出语言
     */
    suspend fun postTransUpload(
        context: Context,
        uri: Uri,
        fileName: String,
        langFrom: String = "zh-CHS",
        langTo: String = "en",
    ): Flow<TransDocState> {
        // The name is the text before the first dot and the suffix is the text after the last dot,
        // so "a.b.docx" gives name "a" and suffix "docx". A name with no dot gives the whole name
        // for both.
        val parts = fileName.split(".")
        val name: String = parts.first()
        val suffix: String = parts.last()
        // Nothing is uploaded when this method is called; postTransUploadBody runs only once the
        // returned flow is collected.
        return callbackFlow<TransDocState> {
            postTransUploadBody(suffix, uri, context, name, langFrom, langTo)
        }
    }

    /**
     * 查询状态
     *
     * @param flownumber 请求中的flownumber
     */
    internal suspend fun postTransQuery(flownumber: String): TransDocState {
        // Errors become a Failure state instead of being thrown; a null message becomes "". So does
        // a reply with a non-zero errorCode or a failed (negative) status, which ends the polling.
        return YouDaoService.postTransQuery(flownumber).fold(
            onSuccess = { response ->
                LogUtils.d(response.errorCode, response.status, response.statusString)
                if (response.errorCode != "0" || response.status < 0) {
                    // trim drops the trailing space when statusString is empty.
                    TransDocState.Failure("查询失败:${response.errorCode} ${response.statusString}".trim())
                } else {
                    // The whole reply is passed on so the collector can read status and
                    // statusString.
                    TransDocState.Progress(response)
                }
            },
            onFailure = { e ->
                LogUtils.e("查询失败:${e.message}")
                TransDocState.Failure(e.message ?: "")
            }
        )
    }

    /**
     * 获取翻译后的文件
     *
     * @param flownumber 请求中的flownumber
     * @param name 保存的文件名
     * @param extension 原文件后缀，用于确定输出格式（word、xlsx、ppt）
     */
    internal suspend fun postTransDownload(
        flownumber: String,
        name: String,
        extension: String,
    ): TransDocState {
        // Only the source suffix picks the output type: "pptx" becomes "ppt", while "docx", "pdf"
        // or any unknown suffix falls back to "word".
        val outtype = when (extension) {
            "xlsx" -> "xlsx"
            "ppt", "pptx" -> "ppt"
            else -> "word"
        }
        // This shadows the parameter and is the suffix of the saved file, so a "word" download is
        // always written as .docx.
        val extension = if (outtype == "xlsx" || outtype == "ppt") outtype else "docx"
        // Each download goes to a new file in Documents/文档翻译, because the millisecond timestamp is
        // added to the name. Repeated downloads of the same document therefore do not overwrite
        // each other.
        return YouDaoService.postTransDownload(flownumber, outtype).fold(
            onSuccess = { byteArray ->
                val dir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    "文档翻译"
                ).absolutePath
                val file =
                    File(dir, "${name}_${System.currentTimeMillis()}.${extension}")
                FileUtils.createOrExistsFile(file)
                file.outputStream().use {
                    it.write(byteArray)
                    it.flush()
                }
                LogUtils.d(file)
                TransDocState.Download(file)
            },
            onFailure = { e ->
                LogUtils.e("下载失败:${e.message}")
                TransDocState.Failure("下载失败:${e.message}")
            }
        )
    }

    /**
     * 作文纠错
     * @param q 作文内容
     * @param grade 年级，默认default
     */
    suspend fun postCorrectWritingText(
        q: String,
        grade: String = "default",
    ): CorrectWritingText? {
        // Blank input returns before any network call and shows the same prompt as error codes 101
        // and 102.
        if (q.isBlank()) {
            ToastUtils.showLong("获取失败：请输入英语作文内容")
            return null
        }
        return YouDaoService.postCorrectWritingText(
            q = q,
            grade = grade,
        ).fold(
            onSuccess = { response ->
                if (response.errorCode == "0" && response.result != null) {
                    response.result
                } else {
                    when (response.errorCode) {
                        "101", "102" -> {
                            ToastUtils.showLong("获取失败：请输入英语作文内容")
                        }

                        else -> {
                            ToastUtils.showLong("获取失败：${response.errorCode},${response.msg}")
                        }
                    }
                    null
                }
            },
            onFailure = { e ->
                LogUtils.e(e.message)
                ToastUtils.showLong(e.message.toString())
                ToastUtils.showLong("获取失败")
                null
            }
        )
    }

    /**
     * 手写OCR识别
     * @param uri 图片uri
     */
    suspend fun postOcrHand(
        context: Context,
        uri: Uri,
    ): String {
        // The bytes are read from the URI returned by resizeImageIfNeeded, not from the original
        // uri.
        val newUri = ImageUtils.resizeImageIfNeeded(
            context = context,
            imageUri = uri,
        )
        // An unopenable URI returns "", just like a failed or rejected request, so callers cannot
        // tell these cases apart.
        val inputStream = context.contentResolver.openInputStream(newUri) ?: return ""
        return inputStream.use { stream ->
            // 读取图片数据到字节数组
            val fileBytes: ByteArray = stream.readBytes()
            YouDaoService.postOcrHand(fileBytes).fold(
                onSuccess = { response ->
                    var result = ""
                    if (response.errorCode == "0" && response.result != null) {
                        // Within a region, each line's text is followed by a space, and each
                        // region ends with a newline. For example, lines "a" and "b" in one region
                        // give "a b \n".
                        for (region in response.result.regions) {
                            var s = ""
                            for (line in region.lines) {
                                s += line.text + " "
                            }
                            result += s + "\n"
                        }
                    }
                    result
                },
                onFailure = { e ->
                    LogUtils.e(e.message)
                    ""
                }
            )
        }
    }
}
