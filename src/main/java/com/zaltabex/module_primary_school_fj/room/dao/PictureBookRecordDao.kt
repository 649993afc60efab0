/*
 * Room queries on PictureBookRecord rows: insert one, count all of them, or list the rows for a
 * book path.
 */
package com.zaltabex.module_primary_school_fj.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.zaltabex.module_primary_school_fj.room.entity.PictureBookRecord

@Dao
interface PictureBookRecordDao {
    @Insert
    fun insert(pictureBook: PictureBookRecord)

    @Query("select count(id) from PictureBookRecord")
    fun queryRecordNum(): Int

    /**
     * Returns an empty list when no row has this path.
     */
    @Query("select * from PictureBookRecord where bookPath =:path")
    fun queryRecord(path: String): MutableList<PictureBookRecord>

}
