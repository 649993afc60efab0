package com.zaltabex.module_user.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener
import com.zaltabex.libbasecoreui.user.UserInfoEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.model.RequestInfoModel
import org.greenrobot.eventbus.EventBus

/**
 * Keeps the logged-in user in step with the server: at launch the saved token is used to reload
 * the user (VIP state included); a token the server no longer accepts logs the user out.
 */
object UserModuleInitUtils {

    /** Reloads the user of the saved token; postEvent also posts UPDATE_USER_INFO when done. */
    @JvmStatic
    fun updateUserInfoByToken(postEvent: Boolean) {
        if (!UserInfoUtils.getInstance().isLogin) return
        val token = UserInfoUtils.getInstance().userInfoEntity.token
        RequestInfoModel.get("user/info", token, mapOf("app_id" to AppConfigInfo.APPLICATION_ID), JsonObject::class.java,
            object : TokenErrorBackListener<JsonObject> {
                override fun onHandlerStart() {}

                override fun onSuccess(data: JsonObject) {
                    saveUserInfo(data)
                    if (postEvent) EventBus.getDefault().post(EventEntity(EventBusConstants.UPDATE_USER_INFO, null))
                }

                override fun tokenError(code: Int, msg: String?) {
                    UserInfoUtils.getInstance().clearLoginInfo()
                    EventBus.getDefault().post(EventEntity(EventBusConstants.LOGIN_OUT, null))
                }

                override fun onFailed(msg: String?) {}
            })
    }

    /** Keeps the server's answer {token, userInfo} as the logged-in user. */
    @JvmStatic
    fun saveUserInfo(data: JsonObject) {
        UserInfoUtils.getInstance().saveUserInfoEntity(Gson().fromJson(data, UserInfoEntity::class.java))
    }
}
