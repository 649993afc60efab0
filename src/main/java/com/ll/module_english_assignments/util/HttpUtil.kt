package com.ll.module_english_assignments.util

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object HttpUtil {

    /**
     * Posts params as a form (an array value sends each item under the same name) and answers the
     * body, or null when the server answers an error or can't be reached.
     */
    fun doPost(url: String, headers: Map<String, String>?, params: Map<String, Any>, contentType: String): ByteArray? {
        return try {
            val form = params.flatMap { (k, v) ->
                (if (v is Array<*>) v.toList() else listOf(v)).map {
                    URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(it.toString(), "UTF-8")
                }
            }.joinToString("&")
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.setRequestProperty("Accept", contentType)
            headers?.forEach { (k, v) -> connection.setRequestProperty(k, v) }
            connection.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
            if (connection.responseCode >= 400) null else connection.inputStream.use { it.readBytes() }
        } catch (e: Exception) {
            null
        }
    }
}
