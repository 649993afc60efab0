package com.torsavel.module_picture_read.utils

object StringSplitUtils {
    /**
     * Splits a text too long for one speech request into parts of at most maxLength characters, each cut after the
     * last sentence or clause mark (else the last space) inside it, so no word is broken where that can be avoided.
     */
    @JvmStatic
    fun stringToStringArray(text: String, maxLength: Int): Array<String> {
        val parts = mutableListOf<String>()
        var rest = text.trim()
        while (rest.length > maxLength) {
            val window = rest.substring(0, maxLength)
            var cut = window.indexOfLast { it in ".!?;,。！？；，" } + 1
            if (cut <= 0) cut = window.lastIndexOf(' ') + 1
            if (cut <= 0) cut = maxLength
            parts.add(rest.substring(0, cut).trim())
            rest = rest.substring(cut).trim()
        }
        if (rest.isNotEmpty()) parts.add(rest)
        return parts.toTypedArray()
    }
}
