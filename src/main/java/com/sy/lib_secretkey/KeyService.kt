package com.sy.lib_secretkey

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 秘钥列表接口 (getSecretKeys of the same list is com.zaltabex.libbasecoreui.baseswitch.KeyService)
 */
interface KeyService {
    @GET("api/variable-list")
    suspend fun getSecretKeyList(
        @Query("app_id") app_id: String,
        @Query("timestamp") timestamp: Long,
        @Query("nonce") nonce: String
    ): SecretKeyEntity
}
