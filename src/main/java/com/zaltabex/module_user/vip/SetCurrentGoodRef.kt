/*
 * Forwards a goods entry to the view model's setCurrentGood, passing it unchanged.
 */
package com.zaltabex.module_user.vip

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity

class SetCurrentGoodRef(private val viewModel: VipViewModel) : Function1<GoodsEntity, Unit> {
    override fun invoke(goods: GoodsEntity) { this.viewModel.setCurrentGood(goods) }
}
