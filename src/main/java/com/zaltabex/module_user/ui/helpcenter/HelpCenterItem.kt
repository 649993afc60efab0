/*
 * Holds one help-center entry made of a mipmap resource id, a title and a description. The
 * companion supplies a fixed list of four entries in list order.
 */
package com.zaltabex.module_user.ui.helpcenter

import com.zaltabex.module_user.R

data class HelpCenterItem(
    val icon:Int,
    val title:String,
    val desc:String
) {

    companion object{
        /**
         * A fixed local list; a new topic needs its own mipmap resource and an entry appended
         * here.
         */
        val data= listOf(
            HelpCenterItem(
                icon = R.mipmap.module_user_icon_gnyc,
                title = "功能异常",
                desc = "功能闪退，内容报错，功能缺少"
            ),
            HelpCenterItem(
                icon = R.mipmap.module_user_icon_hywt,
                title = "会员问题",
                desc = "会员不显示，取消订阅，退款申请"
            ),
            HelpCenterItem(
                icon = R.mipmap.module_user_icon_ggwt,
                title = "广告问题",
                desc = "广告无法关闭，广告太多，广告扣费"
            ),
            HelpCenterItem(
                icon = R.mipmap.module_user_syjc,
                title = "使用教程",
                desc = "对功能使用有疑问"
            )
        )
    }
}
