/*
 * Room database countdaka.db holds the StudyDaka, VideoRecord and PictureBookRecord tables and
 * exposes a DAO for each through one shared instance. It is at version 1 with no migrations, so
 * changing any entity needs a version bump and a migration.
 */
package com.zaltabex.module_primary_school_fj.room.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.module_primary_school_fj.room.dao.PictureBookRecordDao
import com.zaltabex.module_primary_school_fj.room.dao.StudyDakaDao
import com.zaltabex.module_primary_school_fj.room.dao.VideoRecordDao
import com.zaltabex.module_primary_school_fj.room.entity.PictureBookRecord
import com.zaltabex.module_primary_school_fj.room.entity.StudyDaka
import com.zaltabex.module_primary_school_fj.room.entity.VideoRecord

@Database(entities = [StudyDaka::class,VideoRecord::class, PictureBookRecord::class], version = 1, exportSchema = false)
abstract class CountDatabase : RoomDatabase() {
    companion object {
        /**
         * Built once, on first access, under a lock, and needs BaseApplication to be ready by
         * then. Without allowMainThreadQueries, the blocking DAO calls must run off the main
         * thread.
         */
        val instance:CountDatabase by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(BaseApplication.getApplication().applicationContext, CountDatabase::class.java,
                "countdaka.db"
            ).build()
        }
    }
    abstract fun videoRecordDao(): VideoRecordDao
    abstract fun pictureBookRecordDao(): PictureBookRecordDao
    abstract fun studyDakaDao(): StudyDakaDao
}
