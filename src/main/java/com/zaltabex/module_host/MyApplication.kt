package com.zaltabex.module_host

import com.sy.lib_secretkey.SecretkeyUtils.initSecretKeyList
import com.zaltabex.libbasecoreui.BaseApplication

/**
 * The app. BaseApplication sets up MMKV, blankj Utils and ARouter and reports the attribution events; this adds the
 * secret-key list the voice, quote and Youdao modules read.
 */
open class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        initSecretKeyList()
    }
}
