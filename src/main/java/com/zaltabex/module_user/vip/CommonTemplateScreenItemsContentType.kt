/*
 * Turns a per-goods content-type function into the index-based form a lazy list asks for, reading
 * each item from the captured list.
 */
package com.zaltabex.module_user.vip

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity

class CommonTemplateScreenItemsContentType(contentType: Function1<GoodsEntity, Any?>, items: List<GoodsEntity>) : Function1<Int, Any?> {
    private val contentType = contentType
    private val items = items
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
