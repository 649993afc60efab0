/*
 * A no-argument function that calls the activity's onBackPressed.
 */
package com.zaltabex.module_user.vip

class OnBackPressedRef7(private val activity: VipTemplateActivity) : Function0<Unit> {
    override fun invoke() { this.activity.onBackPressed() }
}
