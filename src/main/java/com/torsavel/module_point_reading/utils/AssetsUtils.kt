/*
 * Reads a text file from the app's assets into one string and returns null if opening or reading
 * throws.
 */
package com.torsavel.module_point_reading.utils

import android.content.Context

import java.io.BufferedReader
import java.io.InputStreamReader

object AssetsUtils {

    fun getAssetFileContent(context : Context, fileName : String) : String?{
        return kotlin.runCatching {
            context.assets.open(fileName).use { inputStream ->
                val reader = BufferedReader(InputStreamReader(inputStream))
                val allText = StringBuilder()
                // Line breaks are dropped and lines are joined with no separator, so a file
                // holding "a\nb" gives "ab".
                var line = reader.readLine()
                while (line != null) {
                    allText.append(line)
                    line = reader.readLine()
                }
                allText.toString()
            }
        }.getOrNull()
    }
}
