/*
 * Retrofit GET to enmaxim/index with a key query, returning the raw body String.
 */
package com.zaltabex.module_primary_school_fj.net

import retrofit2.http.GET
import retrofit2.http.Query

interface GeYanService {
    @GET("enmaxim/index")
    suspend fun getGeYan(@Query("key")key:String):String
}
