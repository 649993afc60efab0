/*
 * A function value that calls the activity's onBackPressed when invoked.
 */
package com.zaltabex.module_user.vip

class OnBackPressedRef14(private val activity: VipTemplateActivity) : Function0<Unit> {
    override fun invoke() { this.activity.onBackPressed() }
}
