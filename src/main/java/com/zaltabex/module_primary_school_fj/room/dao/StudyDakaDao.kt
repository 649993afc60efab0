package com.zaltabex.module_primary_school_fj.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zaltabex.module_primary_school_fj.room.entity.StudyDaka

@Dao
interface StudyDakaDao {
    /**
     * stamp is the primary key; a repeated stamp (a second check-in the same day) is ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(bean: StudyDaka)
    /**
     * Collapses several check-ins on one day into one row per dateStr, newest first.
     */
    @Query("select * from StudyDaka group by dateStr order by stamp desc")
    fun queryDakaRecord():MutableList<StudyDaka>

    @Query("select * from StudyDaka where dateStr=:todayDateStr")
    fun queryTodayDaka(todayDateStr:String):MutableList<StudyDaka>
}
