/*
 * Forwards a protocol type to the activity's toPrivacyWeb, so callers hold only a function value,
 * not the activity.
 */
package com.zaltabex.module_user.vip

import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils

class ToPrivacyWebRef(private val activity: VipTemplateActivity) : Function1<PrivacyConstantsUtils.ProtocolType, Unit> {
    override fun invoke(type: PrivacyConstantsUtils.ProtocolType) { this.activity.toPrivacyWeb(type) }
}
