/*
 * Declares the Retrofit endpoints of the user service under "api/{environment}/…"; UserNetwork
 * implements it and chooses the environment segment.
 */
package com.zaltabex.module_user.network.retrofit

import com.zaltabex.module_user.network.model.NetworkUserResponse
import com.zaltabex.module_user.network.model.helpcenter.NetworkHelpCenter
import com.zaltabex.module_user.network.model.refund.NetworkRefund

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

internal interface UserApi {

    /**
     * Paged query in which page and page_size select the slice, while type is passed through
     * unchanged.
     */
    @GET("api/{environment}/cms/helpCenter")
    suspend fun getHelpCenter(@Path("environment") environment:String,
                              @Query("page") page: Int,
                              @Query("page_size") size: Int,
                              @Query("type") type: Int
    ):NetworkUserResponse<NetworkHelpCenter>


    /**
     * The caller's token is sent as a "token" header, not as a query parameter.
     */
    @GET("api/{environment}/order/user-refund")
    suspend fun getRefundResult(@Path("environment") environment:String,
                                @Header("token") token:String
    ):NetworkUserResponse<NetworkRefund>
}
