/*
 * Builds one Retrofit client for the background service and exposes suspend wrappers, so callers
 * pass only the template type or refund body. The wrappers fill in the environment segment from
 * the debug flag and the app id, and for refunds a timestamp and nonce. The client is created on
 * first use of the object and shared by both calls. Network and conversion errors propagate to the
 * caller.
 */
package com.zaltabex.module_user.network.retrofit

import com.zaltabex.libbasecoreui.baseswitch.GeneratorUtil
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.SwitchNetConstants
import com.zaltabex.module_user.network.di.RetrofitDiModule
import com.zaltabex.module_user.network.model.BlankBackgroundResponse
import com.zaltabex.module_user.network.model.NetworkBackgroundResponse
import com.zaltabex.module_user.network.model.refund.RefundRequest
import com.zaltabex.module_user.network.model.template.NetworkTemplate
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Retrofit

object BackgroundNetwork {
    /**
     * Takes its call factory and JSON settings from RetrofitDiModule, the same source UserNetwork
     * uses.
     */
    private val networkApi = Retrofit.Builder()
        .baseUrl(SwitchNetConstants.BASE_SWITCH_KEY_URL)
        .callFactory(RetrofitDiModule.okHttpCallFactory())
        .addConverterFactory(
            RetrofitDiModule.providesNetworkJson().asConverterFactory(
                "application/json".toMediaType(),
            ),
        )
        .build()
        .create(BackgroundApi::class.java)

    suspend fun getTemplate(type: Int): NetworkBackgroundResponse<NetworkTemplate> {
        return networkApi.getTemplate(
            environment = if (AppConfigInfo.APP_DEBUG) "api-test" else "api",
            app_id = AppConfigInfo.APPLICATION_ID,
            template_type = type
        )
    }

    /**
     * Each call stamps the current epoch milliseconds and a new 32-length sequence from
     * GeneratorUtil, so resubmitting the same request changes its query.
     */
    suspend fun commitUserRefund(refundRequest: RefundRequest): BlankBackgroundResponse {
        return networkApi.postUserRefund(
            environment = if (AppConfigInfo.APP_DEBUG) "api-test" else "api",
            refundRequest = refundRequest,
            timestamp = System.currentTimeMillis(),
            nonce = GeneratorUtil.randomSequence(32)
        )
    }
}
