/*
 * Sends image bytes to a handwriting OCR endpoint. The bytes are Base64-encoded into request
 * parameters, which are signed with the app key and secret and then posted on a new thread that
 * prints the reply as UTF-8 text.
 */
package com.ll.module_english_assignments

import com.ll.module_youdao_api.utils.AuthV3Util
import com.ll.module_english_assignments.util.HttpUtil

import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.util.Base64

import kotlin.concurrent.thread

object UseCaseDemo {

    const val APP_KEY: String = "YOUR_APP_KEY"
    const val APP_SECRET: String = "YOUR_APP_SECRET"

    @Throws(NoSuchAlgorithmException::class)
    fun main(array: ByteArray) {
        val q= arrayOf<String>(Base64.getEncoder().encodeToString(array));
        // Each value is wrapped in a String array, and q and img both carry the same Base64 text
        // of the image.
        val params: MutableMap<String,Any> = hashMapOf<String,Any> (
                    "q" to q,
                    "langType" to arrayOf("en"),
                    "imageType" to arrayOf("1"),
                    "img" to arrayOf<String>( Base64.getEncoder().encodeToString(array))
        );

        // The signing fields are added to params before the thread starts, so the posted map
        // includes them.
        params.let { AuthV3Util.addAuthParams(APP_KEY, APP_SECRET, it) }
        //在后台线程发送识别请求
        thread{

            val bytes = HttpUtil.doPost("https://openapi.youdao.com/ocr_hand_writing", null, params, "application/json") ?: return@thread
            // A null response ends only this thread. The result is printed and
            // never returned to the caller.
            val resp = String(bytes, StandardCharsets.UTF_8)
            println(resp)
        }
    }
}
