package com.zaltabex.module_primary_school_fj.mine.data

//个人-更多设置的具体数据
data class MineToolEntity(val toolText: String, val imageId:Int = 0)
