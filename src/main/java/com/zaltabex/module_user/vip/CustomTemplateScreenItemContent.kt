/*
 * Draws one row of a lazy list of goods with CustomTemplateGoodsWidget. It takes the item at the
 * given index and passes it the template's permanent, monthly and limit images and the price click
 * handler. The row is selected when the item's id equals the current goods' id. Everything is
 * captured at construction, so a new instance is needed for any of it to change.
 */
package com.zaltabex.module_user.vip

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.module_user.network.model.template.NetworkTemplate

class CustomTemplateScreenItemContent(items: List<GoodsEntity>, currentGoods: GoodsEntity?, uiData: NetworkTemplate, onPriceClick: Function1<GoodsEntity, Unit>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private val items = items
    private val currentGoods = currentGoods
    private val uiData = uiData
    private val onPriceClick = onPriceClick
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C152@7074L22:LazyDsl.kt#428nma")
        var dirty: Int
        // When the caller gives no state for the scope in bits 6, the composer is asked, and the
        // code records 4 for changed or 2 for unchanged.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        } else { dirty = changed }
        // Same for the index in bits 0x30: 32 if changed, 16 if not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 0x93 is 147; getting 146 means both inputs are known unchanged and force bit 1 is clear,
        // so the row is skipped when the composer is skipping.
        if (!((dirty and 0x93) == 146 && composer.skipping)) {
            if (isTraceInProgress()) {
                traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            val item = items[index]
            composer.startReplaceGroup(-879053616)
            // No current goods means no selection; any item with a matching id is marked selected.
            val selected = currentGoods?.let { item.getId() == it.getId() } ?: false
            CustomTemplateGoodsWidget(selected, item, uiData.getImages().getUser_img_permanentmember(), uiData.getImages().getUser_img_monthlymembership(), uiData.getImages().getUser_icon_limit(), onPriceClick, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
