/*
 * Defines the labels of the mine tool entries and builds one shared list that pairs each label
 * with a mipmap icon, in the order added below.
 */
package com.zaltabex.module_primary_school_fj.mine.data

import com.zaltabex.module_primary_school_fj.R

 //反馈与投诉
 const val MINE_TOOL_FEED_BACK = "反馈与投诉"
//清理缓存
const val MINE_TOOL_CLEAR_CACHE = "清理缓存"
//隐私设置
const val MINE_TOOL_PRIVACY_POLICY = "隐私设置"

//关于我们
const val MINE_TOOL_ABOUT_US = "关于我们"
//联系客服
const val MINE_TOOL_CONTACT_CUSTOMER_SERVICE = "联系客服"

/**
 * Built once at first use and mutable, so a change made by any caller is seen by every other
 * reader.
 */
val getMineToolList = mutableListOf<MineToolEntity>().also {
    it.add(MineToolEntity(MINE_TOOL_FEED_BACK,R.mipmap.icon_wenti))
    it.add(MineToolEntity(MINE_TOOL_CLEAR_CACHE,R.mipmap.icon_qingli))
    it.add(MineToolEntity(MINE_TOOL_PRIVACY_POLICY,R.mipmap.icon_yingsi))
    it.add(MineToolEntity(MINE_TOOL_ABOUT_US,R.mipmap.icon_guanyu))
    // This label has no constant and reuses the feedback icon.
    it.add(MineToolEntity("举报反馈",R.mipmap.icon_wenti))
    it.add(MineToolEntity(MINE_TOOL_CONTACT_CUSTOMER_SERVICE,R.mipmap.icon_lianxikefu))
}
