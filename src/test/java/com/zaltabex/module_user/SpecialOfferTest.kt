/*
 * Fetches the special-offer goods through `RequestInfoModel` and checks that the server returns
 * exactly one good, with `vip_type` 1. The callback stores either the data or the message from
 * `tokenError` or `onFailed`, and `await` polls until one of them is set.
 */
package com.zaltabex.module_user

import com.zaltabex.libbasecoreui.data.entity.goods.GoodsData
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener
import com.zaltabex.module_user.model.RequestInfoModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpecialOfferTest {
    @Test
    fun specialOfferListsTheDiscountGoodFromTheServer() {
        var goods: GoodsData? = null
        var error: String? = null
        RequestInfoModel.getSpecialGoodsList(null, object : TokenErrorBackListener<GoodsData> {
            override fun onHandlerStart() {}
            override fun onSuccess(data: GoodsData) { goods = data }
            override fun tokenError(code: Int, msg: String?) { error = msg }
            override fun onFailed(msg: String?) { error = msg }
        })
        await("special goods") { goods != null || error != null }
        // A token error or a failure would leave a message here.
        assertEquals(null, error)
        assertEquals(listOf(1), goods!!.list.map { it.vip_type })
    }
}
