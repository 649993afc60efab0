/*
 * Handles the pay-switch outcomes for V3AdTestActivity: going to buy VIP opens the purchase flow,
 * and a normal run picks an image.
 */
package com.zaltabex.module_home

import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.sy.module_ad_switch_manager.listener.IPayEventCallback

class V3AdTestActivityInitPayCallback(
    private val activity: V3AdTestActivity
) : IPayEventCallback {
    override fun onGotoBuyVip() {
        PublicFunction.goBuyVip()
    }

    /**
     * Closing the dialog does nothing, so no image is picked.
     */
    override fun onCloseDialog() {
    }

    override fun onNormalExecute() {
        activity.pickImage()
    }
}
