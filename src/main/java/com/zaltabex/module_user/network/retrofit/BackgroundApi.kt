/*
 * Declares the Retrofit endpoints of the background service; each path starts with an environment
 * segment, which BackgroundNetwork fills in from the debug flag.
 */
package com.zaltabex.module_user.network.retrofit

import com.zaltabex.module_user.network.model.BlankBackgroundResponse
import com.zaltabex.module_user.network.model.NetworkBackgroundResponse
import com.zaltabex.module_user.network.model.refund.RefundRequest
import com.zaltabex.module_user.network.model.template.NetworkTemplate

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BackgroundApi {
    /**
     * In a debug build this resolves to "api-test/pay-template?app_id=…&template_type=…" against
     * the base URL.
     */
    @GET("{environment}/pay-template")
    suspend fun getTemplate(
        @Path("environment") environment:String,
        @Query("app_id") app_id:String,
        @Query("template_type") template_type:Int
    ):NetworkBackgroundResponse<NetworkTemplate>

    /**
     * The refund travels as the serialized JSON body, while timestamp and nonce go into the query
     * string.
     */
    @POST("{environment}/user-refund")
    suspend fun postUserRefund(
        @Path("environment") environment:String,
        @Body refundRequest: RefundRequest,
        @Query("timestamp") timestamp:Long,
        @Query("nonce") nonce:String,
    ):BlankBackgroundResponse

}
