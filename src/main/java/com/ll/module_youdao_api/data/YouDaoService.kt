/*
 * Sends form requests over HTTPS to a remote API for handwriting recognition, essay correction and
 * a three-step file translation flow: upload, then query by flow number, then download. Each
 * public method puts its fields into a map of one-element string arrays and hands the map to
 * initParams, which adds auth fields through AuthV3Util using the two values from getKeys. The
 * shared client then posts the map as a form to the method's path and decodes JSON into a model,
 * or reads raw bytes for the download. Any exception thrown along the way comes back as a failed
 * Result instead of being thrown.
 */
package com.ll.module_youdao_api.data

import android.util.Log
import com.ll.module_youdao_api.model.CorrectWritingText
import com.ll.module_youdao_api.model.OcrHandData
import com.ll.module_youdao_api.model.TransQuery
import com.ll.module_youdao_api.model.TransUpload
import com.ll.module_youdao_api.model.base.YouDaoResponse
import com.ll.module_youdao_api.utils.AuthV3Util
import com.sy.lib_secretkey.SecretkeyUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.parametersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import java.security.NoSuchAlgorithmException
import java.util.Base64

object YouDaoService {
    object YouDaoApi {
        const val BASE_URL = "openapi.youdao.com"
        const val OCR_HAND = "/ocr_hand_writing"
        const val CORRECT_WRITING_TEXT = "/v2/correct_writing_text"

        //文件翻译
        const val TRANS_UPLOAD = "/file_trans/upload"
        const val TRANS_QUERY = "/file_trans/query"
        const val TRANS_DOWNLOAD = "/file_trans/download"
    }

    /**
     * One client serves every call. The default request fills in host and HTTPS, so each method
     * passes only a path. The timeouts are 900_000 ms, which is 15 minutes each for request,
     * connect and socket. Logging at ALL sends full requests and responses, including the Base64
     * payloads, to Log.d.
     */
    private val client = HttpClient(OkHttp) {
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    Log.d("YouDaoService", message)
                }
            }
            level = LogLevel.ALL
        }
        install(ContentNegotiation) {
            // ignoreUnknownKeys lets the response models declare only the fields they read, so
            // extra JSON keys do not fail decoding.
            json(Json { ignoreUnknownKeys = true })
        }
        install(HttpTimeout) {
            requestTimeoutMillis = 900_000
            connectTimeoutMillis = 900_000
            socketTimeoutMillis = 900_000
        }
        defaultRequest {
            url {
                host = YouDaoApi.BASE_URL
                protocol = URLProtocol.HTTPS
            }
            contentType(ContentType.Application.Json)
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    private suspend fun initParams(params : HashMap<String, Array<String>>){
        AuthV3Util.addAuthParams(getKeys()[0], getKeys()[1], params)
    }

    /**
     * 手写识别
     * @param array 二进制数据
     */
    suspend fun postOcrHand(
        array: ByteArray
    ): Result<YouDaoResponse<OcrHandData>> {
        return runCatching {
            // The image bytes are Base64-encoded in memory. The same string is sent as both q and
            // img.
            val img = Base64.getEncoder().encodeToString(array)
            val langType = "en"
            val imageType = "1"
            val q = img
            // Values are arrays because initParams takes HashMap<String, Array<String>>. Later,
            // mapValues with toList turns each array into the list form that parametersOf expects.
            val params = hashMapOf(
                "q" to arrayOf(q),
                "langType" to arrayOf(langType),
                "imageType" to arrayOf(imageType),
                "img" to arrayOf(img),
            )
            initParams(params)
            client.submitForm(
                url = YouDaoApi.OCR_HAND,
                formParameters = parametersOf(
                    params.mapValues { it.value.toList() }
                )
            ).body<YouDaoResponse<OcrHandData>>()
        }
    }

    /**
     * 作文批改
     */
    suspend fun postCorrectWritingText(
        q: String,
        grade: String = "default"
    ): Result<YouDaoResponse<CorrectWritingText>> {
        return runCatching {
            val params = hashMapOf(
                "q" to arrayOf(q),
                "grade" to arrayOf(grade),
                "isNeedSynonyms" to arrayOf("true")
            )
            initParams(params)
            client.submitForm(
                url = YouDaoApi.CORRECT_WRITING_TEXT,
                formParameters = parametersOf(
                    params.mapValues { it.value.toList() }
                )
            ).body<YouDaoResponse<CorrectWritingText>>()
        }
    }

    /**
     * 文件翻译 上传文件
     *
     * @param array 二进制数据
     */
    suspend fun postTransUpload(
        array: ByteArray,
        fileName: String = "",
        fileType: String = "",
        langFrom: String = "",
        langTo: String = ""
    ): Result<TransUpload> {
        return runCatching {
            // The whole file is encoded at once, and Base64 makes it about 4/3 larger: a 300 KB
            // file becomes a 400 KB form field. Empty-string defaults are still sent as fields,
            // not left out.
            val q = Base64.getEncoder().encodeToString(array)
            val docType = "json"
            val params = hashMapOf(
                "q" to arrayOf<String>(q),
                "fileName" to arrayOf<String>(fileName),
                "fileType" to arrayOf<String>(fileType),
                "langFrom" to arrayOf<String>(langFrom),
                "langTo" to arrayOf<String>(langTo),
                "docType" to arrayOf<String>(docType)
            )
            initParams(params)
            client.submitForm(
                url = YouDaoApi.TRANS_UPLOAD,
                formParameters = parametersOf(
                    params.mapValues { it.value.toList() }
                )
            ).body<TransUpload>()
        }
    }

    /**
     * 文件翻译 查询翻译结果
     *
     * @param flownumber 唯一标志
     */
    suspend fun postTransQuery(
        flownumber: String
    ): Result<TransQuery> {
        return runCatching {
            val docType = "json"
            // The flow number returned by the upload step is sent as both flownumber and q.
            val params = hashMapOf(
                "flownumber" to arrayOf<String>(flownumber),
                "q" to arrayOf<String>(flownumber),
                "docType" to arrayOf<String>(docType)
            )
            initParams(params)
            client.submitForm(
                url = YouDaoApi.TRANS_QUERY,
                formParameters = parametersOf(
                    params.mapValues { it.value.toList() }
                )
            ).body<TransQuery>()
        }
    }

    /**
     * 文件翻译 下载结果
     * @param flownumber 唯一标志
     * @param downloadFileType	指定需要返回的下载文件类型
     */
    suspend fun postTransDownload(
        flownumber: String = "",
        downloadFileType: String = ""
    ): Result<ByteArray> {
        return runCatching {
            val docType = "json"
            // Both parameters default to empty strings, which are sent as given.
            val params = hashMapOf(
                "flownumber" to arrayOf<String>(flownumber),
                "q" to arrayOf<String>(flownumber),
                "downloadFileType" to arrayOf<String>(downloadFileType),
                "docType" to arrayOf<String>(docType)
            )
            initParams(params)
            client.submitForm(
                url = YouDaoApi.TRANS_DOWNLOAD,
                formParameters = parametersOf(
                    params.mapValues { it.value.toList() }
                )
            ).readBytes()
        }
    }

    /**
     * This takes only the first value emitted by the flow from SecretkeyUtils and splits it with
     * formatKey. initParams passes element 0 and element 1 to AuthV3Util, so fewer than two
     * elements makes every request fail inside runCatching.
     */
    private suspend fun getKeys(): Array<String> {
        val secretValue =
            SecretkeyUtils.getSecretValueByKey(
                "com.deepl.transfan_youdao",
                "FYLyyNxw3WFvn4uez2wsj+vAypqtgLtTdaVlweJNoA1t1ZQ+zL0QVqIuqdOmRElNpYGKxvg5Pih0N6gCj3F+NA=="
            ).first()
        return SecretkeyUtils.formatKey(secretValue)
    }
}
