/*
 * Starts a countdown when the service is created and returns no binder, so clients cannot bind to
 * it.
 */
package com.zaltabex.module_host.vip_related

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.zaltabex.libbasecoreui.utils.CustomSwitchUtil

class TimeService : Service() {

    override fun onCreate() {
        super.onCreate()
        // The value from getcutPriceTime() is treated as minutes. For example, 5 gives 300000 ms.
        val countDownTimer = TimeServiceCountDownTimer(CustomSwitchUtil.getcutPriceTime() * 60 * 1000L)
        countDownTimer.start()
    }
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
