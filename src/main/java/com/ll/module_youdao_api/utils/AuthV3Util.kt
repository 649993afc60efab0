package com.ll.module_youdao_api.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

/**
 * Signs a request the way the API's v3 scheme asks: adds appKey, salt, curtime, signType and sign
 * to the form fields in place, each as a one-item array.
 */
object AuthV3Util {

    @Throws(NoSuchAlgorithmException::class)
    fun addAuthParams(appKey: String, appSecret: String, params: MutableMap<String, in Array<String>>) {
        val q = (params["q"] as? Array<*>)?.joinToString("") ?: ""
        val salt = UUID.randomUUID().toString()
        val curtime = (System.currentTimeMillis() / 1000).toString()
        val sign = calculateSign(appKey, appSecret, q, salt, curtime)
        params["appKey"] = arrayOf(appKey)
        params["salt"] = arrayOf(salt)
        params["curtime"] = arrayOf(curtime)
        params["signType"] = arrayOf("v3")
        params["sign"] = arrayOf(sign)
    }

    /** sha256(appKey + input + salt + curtime + appSecret), lower-case hex. */
    @Throws(NoSuchAlgorithmException::class)
    fun calculateSign(appKey: String, appSecret: String, q: String, salt: String, curtime: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest((appKey + getInput(q) + salt + curtime + appSecret).toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** q itself up to 20 characters, else its first 10, its length and its last 10. */
    private fun getInput(q: String): String =
        if (q.length <= 20) q else q.take(10) + q.length + q.takeLast(10)
}
