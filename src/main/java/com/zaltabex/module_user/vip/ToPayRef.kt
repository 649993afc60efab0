/*
 * A no-argument function that calls the activity's toPay when invoked.
 */
package com.zaltabex.module_user.vip

class ToPayRef(private val activity: VipTemplateActivity) : Function0<Unit> {
    override fun invoke() { this.activity.toPay() }
}
