/*
 * Room access to saved translation documents: insert or delete rows, wipe the table, or observe
 * every row with the newest id first.
 */
package com.ll.module_english_assignments.room.trans

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TransDao {
    /**
     * ABORT makes an insert throw if the id already exists, rather than replacing that row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertTransDoc(transDoc: TransDoc)

    @Delete
    suspend fun deleteTransDoc(vararg transDoc: TransDoc)

    @Query("DELETE FROM TransDoc")
    fun clear()

    @Query("SELECT * FROM TransDoc ORDER BY id DESC")
    fun findAll(): Flow<List<TransDoc>>
}
