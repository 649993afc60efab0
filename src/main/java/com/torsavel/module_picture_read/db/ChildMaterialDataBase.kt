/*
 * Room database for ChildMaterialData rows at version 1, using Converters to store nested objects
 * as JSON strings. getInstance builds it lazily, once per process.
 */
package com.torsavel.module_picture_read.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.torsavel.module_picture_read.entity.ChildMaterialData

@Database(entities = [ChildMaterialData::class], version = 1)
@TypeConverters(Converters::class)
abstract class ChildMaterialDataBase : RoomDatabase() {
    abstract fun childMaterialDao(): ChildMaterialDao
    companion object {
        @Volatile
        private var instance: ChildMaterialDataBase? = null
        fun getInstance(context: Context): ChildMaterialDataBase = instance ?: synchronized(this) {
            // This second null check inside the lock stops two threads that both saw null from
            // building two databases. The file name is the package name followed by childMaterial.
            instance ?: Room.databaseBuilder(
                context, ChildMaterialDataBase::class.java,
                context.packageName + "childMaterial"
            ).build().also {
                instance = it
            }
        }
    }
}
