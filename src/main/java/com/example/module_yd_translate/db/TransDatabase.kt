/*
 * Opens the Room database yd_translate.db, whose only table is text_trans_result, once per process
 * with the context from BaseApplication.getApplication(). getInstance uses double-checked locking
 * over a volatile field, so concurrent first calls don't build two instances.
 */
package com.example.module_yd_translate.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.zaltabex.libbasecoreui.BaseApplication

@Database(entities = [TextTransResultBean::class], version = 1, exportSchema = false)
abstract class TransDatabase : RoomDatabase() {
    abstract fun transResultDao(): TransResultDao

    companion object {
        @Volatile
        private var instance: TransDatabase? = null

        @JvmStatic
        fun getInstance(): TransDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(BaseApplication.getApplication(), TransDatabase::class.java, "yd_translate.db")
                .build().also { instance = it }
        }
    }
}
