/*
 * Counts down in one-second ticks and logs the seconds left. When the countdown ends, it opens the
 * dialog route for users who are not VIP.
 */
package com.zaltabex.module_host.vip_related

import android.os.CountDownTimer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils

class TimeServiceCountDownTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 2500 ms left is logged as 2.
        LogUtils.dTag("倒计时", millisUntilFinished / 1000)
    }

    override fun onFinish() {
        if (UserInfoUtils.getInstance().isVip) {
        } else {
            ARouter.getInstance()
                .build("/route/common/Dialog")
                .navigation()
            // The "firstcon" flag is saved only on the non-VIP path, after navigation has been
            // requested.
            MmkvUtils.save("firstcon", 1)
        }
    }

}
