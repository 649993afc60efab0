// Stand-in for the Xiaomi "mimonitor" attribution SDK (vendor AAR, not served) and the sample helpers
// XiaomiUploadUtils uses with it (StatEvent, MimonitorManager, SPDataUtil, SPKey, Constants,
// AppEventModel, MyUtil). Events are only logged; SPDataUtil keeps strings in SharedPreferences.
package com.zaltabex.libbasecoreui.upload.xiaomi

import android.content.Context
import android.util.Log

class StatEvent private constructor(val pageName: String?, val userId: String?, val eventName: String?, val payFee: Int, val value: Int) {
    class Builder {
        private var pageName: String? = null
        private var userId: String? = null
        private var eventName: String? = null
        private var payFee = 0
        private var value = 0
        fun setPageName(pageName: String?) = apply { this.pageName = pageName }
        fun setUserId(userId: String?) = apply { this.userId = userId }
        fun setEventName(eventName: String?) = apply { this.eventName = eventName }
        fun setPayFee(payFee: Int) = apply { this.payFee = payFee }
        fun setValue(value: Int) = apply { this.value = value }
        fun build() = StatEvent(pageName, userId, eventName, payFee, value)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class MimonitorManager private constructor() {
    fun onStatEvent(event: StatEvent, context: Context) {
        Log.d("MimonitorManager", "stand-in: event ${event.eventName} not sent")
    }

    companion object {
        private val instance = MimonitorManager()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}

object SPDataUtil {
    private fun prefs(context: Context) = context.getSharedPreferences("xm_sp_data", Context.MODE_PRIVATE)

    fun put(context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()

    fun getString(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""
}

object SPKey {
    const val APP_SETTING_OPEN_DAY = "APP_SETTING_OPEN_DAY"
    const val APP_SETTING_TOKEN = "APP_SETTING_TOKEN"
}

object Constants {
    const val PAGE_NAME = "MainActivity"
    /** Usage (ms) above which the time key actions are counted: 10 minutes. */
    const val XIAOMI_KEY_EVENT_TIME_USAGE_LIMIT = 10 * 60 * 1000L
}

class AppEventModel {
    var appTimeUsage: Long = 0
    var appOpenTime: Long = 0
    var appIpuCount: Long = 0

    companion object {
        @JvmStatic
        val currentAppEventModel = AppEventModel()
    }
}

object MyUtil {
    /** The SDK's "may report" check; the stand-in always may. */
    fun isAvailable(context: Context): Boolean = true
}
