/*
 * Declares the Retrofit endpoints for posting brand conversion and user-monitor data, each a
 * suspend call that takes a prebuilt RequestBody and returns the parsed response as Any. Paths are
 * relative to the Retrofit base URL. The Xiaomi and Honor monitor calls also send a token header,
 * and uploadDataToCsjService adds pg_site_id and signature query parameters with a JSON content
 * type.
 */
package com.zaltabex.libbasecoreui.upload

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 接口
 */

interface UploadService {

    // VIVO
    @POST("vivo_convert_data")
    suspend fun uploadVivoDataToService(@Body postBody: RequestBody): Any

    // xiaomi
    @POST("user_monitor_xm")
    suspend fun userMonitorXiaomi(@Body postBody: RequestBody, @Header("token") token: String): Any

    @POST("xm_convert_data")
    suspend fun uploadDataToSelfService(@Body postBody: RequestBody): Any

    // oppo
    @POST("user_monitor_oppo")
    suspend fun userMonitorOppo(@Body postBody: RequestBody): Any

    @POST("convert_data")
    suspend fun uploadOppoDataToService(@Body postBody: RequestBody): Any

    // huawei
    @POST("user_monitor_hw")
    suspend fun uploadHuaweiDataToService(@Body postBody: RequestBody): Any

    // honor
    @POST("user_monitor_honor")
    suspend fun userMonitorHonor(@Body postBody: RequestBody, @Header("token") token: String): Any


    /**
     * 穿山甲
     */
    @Headers("Content-Type:Application/json")
    @POST("android?")
    suspend fun uploadDataToCsjService(@Query("pg_site_id") pgSiteId: String,
                                        @Query("signature") signature: String,
                                       @Body postBody: RequestBody): Any
}
