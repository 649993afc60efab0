/*
 * Chooses a cover by kind-specific range, then spreads rows over it by id; if range 23..28 gives
 * six covers, id 14 picks index 14 % 6 = 2.
 */
package com.zaltabex.module_primary_school_fj.data.db

import com.zaltabex.module_primary_school_fj.ui.CoverUtil

fun Resource.cover() = when (this.kind) {
    "Raz分级阅读" -> CoverUtil.getCover(11, 16)
    "新概念英语" -> CoverUtil.getCover(23, 28)
    "海尼曼分级阅读" -> CoverUtil.getCover(17, 22)
    "少儿口语" -> CoverUtil.getCover(35, 40)
    "英语儿歌" -> CoverUtil.getCover(29, 34)
    "牛津树分级阅读" -> CoverUtil.getCover(5, 10)
    else -> CoverUtil.getCover(1, 4)
}.let { cover -> cover[this.id % cover.size] }
