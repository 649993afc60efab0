/*
 * Room type converters that store Directory and RecommendUser fields as Gson JSON strings and
 * rebuild them on load. The Directory converters pass null through as null in both directions,
 * while the RecommendUser converters accept only non-null values.
 */
package com.torsavel.module_picture_read.db

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.torsavel.module_picture_read.entity.Directory
import com.torsavel.module_picture_read.entity.RecommendUser

class Converters {

    @TypeConverter
    fun fromDirectory(directory: Directory?): String? {
        if (directory == null) {
            return null
        }
        return GsonUtils.toJson(directory)
    }

    @TypeConverter
    fun toDirectory(str: String?): Directory? {
        if (str == null) {
            return null
        }
        return GsonUtils.fromJson(str,Directory::class.java)
    }


    @TypeConverter
    fun fromRecommendUser(recommendUser: RecommendUser): String {
        return GsonUtils.toJson(recommendUser)
    }

    @TypeConverter
    fun toRecommendUser(str: String): RecommendUser {
        return GsonUtils.fromJson(str,RecommendUser::class.java)
    }
}
