/*
 * Room row of the Words table in the prepackaged asset. Field names and types must match that
 * file's schema or Room's validation fails.
 */
package com.zaltabex.module_primary_school_fj.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Words")
data class PrimarySchoolWordEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val create_time: String,
    val url: String,
    val status: Int,
    var video_url: String,
    val oss_num: String,
    val type: String,
    val kind: String,
    val chapter: String,
    val word: String,
    val phonetic: String,
    val desc: String,
    val semester: String
)
