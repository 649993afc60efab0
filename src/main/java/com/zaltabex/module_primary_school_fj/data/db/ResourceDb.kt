/*
 * Single process-wide Room database whose file is seeded from the bundled video.db asset the first
 * time it is created, so the asset's schema must match Resource at version 1.
 */
package com.zaltabex.module_primary_school_fj.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zaltabex.libbasecoreui.BaseApplication

@Database(entities = [Resource::class], version = 1)
abstract class ResourceDb : RoomDatabase() {
    abstract fun dao(): ResourceDao

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first callers share one built
         * instance.
         */
        val instance: ResourceDb by lazy {
            Room.databaseBuilder(
                BaseApplication.getApplication(),
                ResourceDb::class.java,
                "video.db"
            )
                .createFromAsset("video.db")
                .build()
        }
    }

}
