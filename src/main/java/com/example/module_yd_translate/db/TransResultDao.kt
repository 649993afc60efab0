package com.example.module_yd_translate.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean

/**
 * Text translation history, newest first.
 */
@Dao
abstract class TransResultDao {
    /** Stores the bean (a bean with its id already stored replaces that row) and writes the id back. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRow(bean: TextTransResultBean): Long

    fun insert(bean: TextTransResultBean) {
        bean.id = insertRow(bean)
    }

    @Update
    abstract fun update(bean: TextTransResultBean)

    @Delete
    abstract fun delete(vararg beans: TextTransResultBean)

    @Query("SELECT * FROM text_trans_result ORDER BY stamp DESC, id DESC LIMIT 3")
    abstract fun queryLately(): List<TextTransResultBean>

    @Query("SELECT * FROM text_trans_result ORDER BY stamp DESC, id DESC")
    abstract fun queryAll(): List<TextTransResultBean>

    /** The saved ones. */
    @Query("SELECT * FROM text_trans_result WHERE `like` = 1 ORDER BY stamp DESC, id DESC")
    abstract fun queryAll2(): List<TextTransResultBean>

    @Query("SELECT * FROM text_trans_result WHERE id = :id")
    abstract fun queryById(id: Long): TextTransResultBean
}
