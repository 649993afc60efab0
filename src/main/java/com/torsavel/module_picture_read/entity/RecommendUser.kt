/*
 * Parcelable recommended-user record carrying a cover string, an id and a name.
 */
package com.torsavel.module_picture_read.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendUser(val cover: String, val id: String, val name: String) : Parcelable
