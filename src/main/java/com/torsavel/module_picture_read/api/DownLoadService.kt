/*
 * Declares a Retrofit call that streams a file from a full URL and sends a RANGE header with the
 * request.
 */
package com.torsavel.module_picture_read.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownLoadService {
    @GET
    @Streaming
    suspend fun downloadFile(
        @Header("RANGE") range: String,
        @Url url: String
    ): ResponseBody
}
