/*
 * Adapts the view model's checkCurrentGoods call into a no-argument function value.
 */
package com.zaltabex.module_user.vip

class CheckCurrentGoodsRef(private val viewModel: VipViewModel) : Function0<Unit> {
    override fun invoke() { this.viewModel.checkCurrentGoods() }
}
