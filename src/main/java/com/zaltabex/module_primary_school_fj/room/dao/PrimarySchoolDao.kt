/*
 * Reads the Words rows for one semester as a Flow, which Room re-emits after the table changes.
 */
package com.zaltabex.module_primary_school_fj.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.zaltabex.module_primary_school_fj.room.entity.PrimarySchoolWordEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PrimarySchoolDao {

    /**
     * Names all 13 entity columns explicitly.
     */
    @Query("select word,phonetic,desc,video_url,type,kind,chapter,url,id,create_time,status,oss_num,semester from Words where semester =:semester")
    fun getSemesterWord(semester:String): Flow<MutableList<PrimarySchoolWordEntity>>
}
