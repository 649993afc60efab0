/*
 * Parcelable record of one category row: string key, alias, display name and creation time, plus
 * integer label, payment, shelf and weight values.
 */
package com.torsavel.module_picture_read.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Directory(
    val _id: String,//主键
    val app_id: String,
    val category_alias: String,//分类别名
    val category_name: String, //分类名称
    val create_time: String,//创建时间
    val label: Int, //标签
    val old_id: String,
    val payment: Int,
    val shelf: Int,//上架状态
    val weight: Int //权重
) : Parcelable
