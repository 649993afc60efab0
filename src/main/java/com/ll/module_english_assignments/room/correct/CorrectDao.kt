/*
 * Insert and delete suspend, findAll streams rows newest first, and findCorrect loads by id.
 */
package com.ll.module_english_assignments.room.correct

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CorrectDao {
    @Insert
    suspend fun insertCorrect(correct: Correct)

    @Query("SELECT* FROM Correct ORDER BY id DESC")
    fun findAll(): Flow<List<Correct>>

    @Delete
    suspend fun deleteCorrect(vararg correct: Correct)

    /**
     * Not suspend or Flow, so it blocks and must run off the main thread.
     */
    @Query("SELECT* FROM Correct WHERE id = :id ORDER BY id DESC")
    fun findCorrect(id: Int): Correct
}
