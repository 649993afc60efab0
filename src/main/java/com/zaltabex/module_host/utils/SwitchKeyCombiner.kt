/*
 * Decides the combined v4 result: false when the v4 switch is off, otherwise true only if a
 * calculated ad type config has the open-screen id type.
 */
package com.zaltabex.module_host.utils

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyV4Helper
import com.zaltabex.libbasecoreui.data.adv4.AdV4Type

class SwitchKeyCombiner {
    operator fun invoke(
        v4Switch: Boolean,
        showAd: Boolean,
    ): Boolean {
        if (!v4Switch) return false
        val calculateAdTypeConfigs = SwitchKeyV4Helper.getCalculateAdTypeConfigs()
        return calculateAdTypeConfigs.any { AdV4Type.getAdOpenScreenIdType() == it.type }
    }
}
