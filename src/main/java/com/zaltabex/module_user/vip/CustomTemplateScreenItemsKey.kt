/*
 * Turns a list index into the caller's key for the goods at that index; an out-of-range index
 * throws.
 */
package com.zaltabex.module_user.vip

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity

class CustomTemplateScreenItemsKey(key: Function1<GoodsEntity, Any>, items: List<GoodsEntity>) : Function1<Int, Any> {
    private val key = key
    private val items = items
    override fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
