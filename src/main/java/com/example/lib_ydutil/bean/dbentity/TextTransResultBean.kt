package com.example.lib_ydutil.bean.dbentity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 文本翻译结果: the text, its translation and the translation's speech url; like marks it saved.
 * An id of 0 lets the database give a new one.
 */
@Entity(tableName = "text_trans_result")
data class TextTransResultBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var query: String = "",
    var result: String = "",
    var tSpeakUrl: String = "",
    var like: Boolean = false,
    var stamp: Long = System.currentTimeMillis(),
) {
    /** Picked in the history's edit mode; not stored. */
    @Ignore
    var select: Boolean = false
}
