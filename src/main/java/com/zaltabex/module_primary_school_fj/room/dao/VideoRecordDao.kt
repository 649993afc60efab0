/*
 * Room queries on VideoRecord rows: insert one, list the rows for a videoId, or count all rows.
 */
package com.zaltabex.module_primary_school_fj.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zaltabex.module_primary_school_fj.room.entity.VideoRecord

@Dao
interface VideoRecordDao {
    /**
     * Inserting the same videoId twice yields two rows, since only id is unique.
     */
    @Insert
    fun insert(videoRecord: VideoRecord):Unit

    @Query("select * from VideoRecord where videoId =:videoId")
    fun query(videoId:String): MutableList<VideoRecord>

    @Query("select count(id) from VideoRecord")
    fun queryRecordNum():Int
}
