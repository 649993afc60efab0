/*
 * Room table of videos with one row per vid, enforced by a unique index; like and history are 0/1
 * flags read by ResourceDao's filters.
 */
package com.zaltabex.module_primary_school_fj.data.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index(value = ["vid"], unique = true)])
data class Resource(
    @PrimaryKey(autoGenerate = true)
    val id: Int,   //封面替换的index
    val kind: String,   //映射归档分类
    val vid: String,
    val title: String,
    val like: Int,   //1收藏 0未收藏
    val history: Int   //1已打开过 0未打开过
)
