/*
 * Holds one speech translation result with source text, translations, pronunciation URLs and
 * display flags; itemType, from MultiItemEntity, lets a multi-type list adapter pick the row
 * layout.
 */
package com.example.lib_ydutil.bean.dbentity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 语音翻译结果类
 */
data class SpeechTransResultBean(
    var id: Long = 0,
    //返回值信息
    var errorCode: String = "",

    //目标语言发音
    var tSpeakUrl: String = "",

    //源语言
    var query: String = "",

    //翻译结果
    var translation: MutableList<String> = mutableListOf(),

    //源语言发音
    var speakUrl: String = "",

    var itemType2: Int = 0,

    var isPlay: Boolean = false,

    var showMore: Boolean = false,

    override var itemType: Int = 0,

) : MultiItemEntity {
    fun getTransStr(): String {
        // Only the first translation is returned; an empty list gives an empty string.
        return if (translation.isNotEmpty()) {
            translation.first()
        } else {
            ""
        }
    }
}
