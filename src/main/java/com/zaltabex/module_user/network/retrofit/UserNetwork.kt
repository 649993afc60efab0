package com.zaltabex.module_user.network.retrofit

import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.module_user.network.di.RetrofitDiModule
import com.zaltabex.module_user.network.model.NetworkUserResponse
import com.zaltabex.module_user.network.model.helpcenter.NetworkHelpCenter
import com.zaltabex.module_user.network.model.refund.NetworkRefund
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Retrofit

object UserNetwork {

    private val networkApi = Retrofit.Builder()
        .baseUrl("https://"+ AppConfigInfo.HTTP_HOST)
        .callFactory(RetrofitDiModule.okHttpCallFactory())
        .addConverterFactory(
            RetrofitDiModule.providesNetworkJson().asConverterFactory(
                "application/json".toMediaType(),
            ),
        )
        .build()
        .create(UserApi::class.java)

    suspend fun getHelpCenter(type: Int): NetworkUserResponse<NetworkHelpCenter> {
        // Always asks for page 1 with 50 entries, so any entries past the 50th are never fetched.
        return networkApi.getHelpCenter(if (AppConfigInfo.APP_DEBUG) "v1_test" else "v1", page = 1, size = 50, type = type)
    }


    suspend fun getRefundResult(token:String): NetworkUserResponse<NetworkRefund> {
        return networkApi.getRefundResult(if (AppConfigInfo.APP_DEBUG) "v1_test" else "v1", token)
    }

}
