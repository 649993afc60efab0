package com.zaltabex.module_host

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.sy.lib_secretkey.SecretkeyUtils.initSecretKeyList
import com.tencent.mmkv.MMKV
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.constants.AppConfigInfo

/**
 * The app: initialises what the modules assume is there (MMKV, blankj Utils, ARouter and the secret-key list); the
 * attribution hooks onOpen/onRegister/onPay come from BaseApplication.
 */
open class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        Utils.init(this)
        if (AppConfigInfo.APP_DEBUG) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        initSecretKeyList()
    }
}
