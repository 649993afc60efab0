/*
 * Provides one shared Room database for the process, built from the bundled books.db asset and
 * exposing PointReadDao. getInstance uses double-checked locking: it reads the volatile field
 * first, then checks again under the lock. Main-thread queries are allowed, so DAO calls may run
 * on the UI thread.
 */
package com.torsavel.module_point_reading.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torsavel.module_point_reading.entity.PointReadEntity

@Database(entities = [PointReadEntity::class], version = PointReadConstant.DATA_BASE_VERSION, exportSchema = false)
abstract class PointReadDataBase :RoomDatabase(){
    abstract fun pointReadDao():PointReadDao

    companion object{

        @Volatile
        private var pointReadDataBase: PointReadDataBase? = null

        fun getInstance(context: Context):PointReadDataBase {
            return pointReadDataBase ?: synchronized(this) {
                // This second null check stops a thread that was waiting on the lock from building
                // another instance.
                val instance = pointReadDataBase ?: Room.databaseBuilder(context, PointReadDataBase::class.java, "books.db")
                    .createFromAsset("books.db")
                    .allowMainThreadQueries()
                    .build().also { pointReadDataBase = it }
                instance
            }
        }
    }
}
