/*
 * Maps CorrectWritingText to and from a JSON string for one text column.
 */
package com.ll.module_english_assignments.room.correct

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.ll.module_youdao_api.model.CorrectWritingText
import kotlinx.serialization.json.Json

@ProvidedTypeConverter
class CorrectConverter {

    /**
     * Default Json rejects unknown keys, so stored JSON must match the current CorrectWritingText
     * fields or decoding throws.
     */
    private val json = Json

    @TypeConverter
    fun StringToCorrect(string: String): CorrectWritingText {
        return json.decodeFromString(string)
    }

    @TypeConverter
    fun CorrectToString(correct: CorrectWritingText): String {
        return json.encodeToString(CorrectWritingText.serializer(), correct)
    }
}
