/*
 * One saved correction: the essay, score, date and full result, stored as JSON.
 */
package com.ll.module_english_assignments.room.correct

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ll.module_youdao_api.model.CorrectWritingText

@Entity
data class Correct(
    val essay: String,
    val score: String,
    val date:String,
    val correct: CorrectWritingText,
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
)
