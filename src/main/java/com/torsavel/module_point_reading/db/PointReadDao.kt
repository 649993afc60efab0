/*
 * Declares the Room queries on the books_read table: the distinct grade and version lists, a
 * lookup of one book by id_book, loading all rows, insert, update, and deleting every row.
 */
package com.torsavel.module_point_reading.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.torsavel.module_point_reading.entity.PointReadEntity

@Dao
interface PointReadDao {

    /**
     * Grades come back without duplicates, in whatever order the database gives, because there is
     * no order by.
     */
    @Query("select distinct grade from books_read")
    fun queryGroupGrade(): MutableList<String>

    @Query("select distinct version from books_read")
    fun queryGroupVersion(): MutableList<String>

    @Query("select * from books_read where id_book = :id ")
    fun queryById(id: Int):PointReadEntity

    @Update
    fun update(them: PointReadEntity)

    @Query("select * from books_read")
    fun loadAll(): MutableList<PointReadEntity>

    @Insert
    fun save(them: PointReadEntity)

    @Query("delete from books_read")
    fun deleteAll()
}
