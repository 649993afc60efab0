/*
 * Room row recording one videoId, with its id generated when left at 0.
 */
package com.zaltabex.module_primary_school_fj.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class VideoRecord(@PrimaryKey(autoGenerate = true) val id:Long = 0,val videoId:String = "")
