/*
 * Room row whose key, stamp, is set by the caller and never generated.
 */
package com.zaltabex.module_primary_school_fj.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class StudyDaka(@PrimaryKey(autoGenerate = false) var stamp:Long = 0, var dateStr:String = "")
