/*
 * Intercepts ARouter navigation and sends requests for the open-VIP route to the template VIP page
 * instead, but only when a VIP template switch value exists and the template repository reports it
 * is initialized. Every other request continues unchanged.
 */
package com.zaltabex.module_user.vip

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.module_user.network.repository.TemplateRepository

@Interceptor(priority = 1, name = "VipInterceptor")
class VipInterceptor : IInterceptor {

    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Redirect to the template VIP page when the template switch is set and the template data is ready
        if (postcard?.path == "/usermodule/route/USER_OPEN_VIP_ACTIVITY" &&
            SwitchKeyUtils.getVipTemplateSwitch() != null && TemplateRepository.initializerState
        ) {
            // The replacement page is launched before the original request is interrupted, so the
            // user still lands on a VIP screen.
            ARouter.getInstance().build("/usermodule/route/USER_TEMPLATE_VIP_ACTIVITY").navigation()
            // Null gives the interruption no exception cause; the open-VIP page itself is never
            // opened.
            callback?.onInterrupt(null)
        } else {
            callback?.onContinue(postcard)
        }
    }
}
