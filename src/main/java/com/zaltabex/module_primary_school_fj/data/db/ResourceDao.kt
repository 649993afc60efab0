/*
 * Reads video rows as Flows, which Room re-emits whenever the Resource table changes, and writes
 * them back by primary key.
 */
package com.zaltabex.module_primary_school_fj.data.db

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ResourceDao {

    @Query("select * from Resource where kind=:kind ")
    fun queryVideoByKind(kind: String): Flow<List<Resource>>

    @Query("select * from Resource where history=1 ")
    fun queryVideoByHistory(): Flow<List<Resource>>

    /**
     * like is quoted with backticks because LIKE is an SQL keyword.
     */
    @Query("select * from Resource where `like`=1 ")
    fun queryVideoByLike(): Flow<List<Resource>>

    /**
     * Non-suspending, so Room rejects calls from the main thread unless that is allowed. Rows are
     * matched by id, and an id with no row is skipped.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(resource : Resource)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCollect(list : List<Resource>)
}
