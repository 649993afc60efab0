/*
 * Opens a word database prepackaged as an asset and exposes PrimarySchoolDao through a lazily
 * created singleton.
 */
package com.zaltabex.module_primary_school_fj.room.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.AppUtils
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.module_primary_school_fj.room.dao.PrimarySchoolDao
import com.zaltabex.module_primary_school_fj.room.entity.PrimarySchoolWordEntity

@Database(entities = [PrimarySchoolWordEntity::class], version = 1, exportSchema = false)
abstract class PrimarySchoolDataBase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: PrimarySchoolDataBase? = null
        private const val room_db_name = "aiciba7.sqlite"
        /**
         * Double-checked locking: the volatile read lets later calls skip the lock, and the inner
         * check stops two first callers from building two databases.
         */
        fun getInstance(): PrimarySchoolDataBase {
            return instance ?: synchronized(this) {
                // On first creation Room copies the file from the asset of the same name. The
                // on-device name has no separator after the package name, so com.x gives
                // com.xaiciba7.sqlite.
                instance ?: Room.databaseBuilder(BaseApplication.getApplication(), PrimarySchoolDataBase::class.java,
                    AppUtils.getAppPackageName() + room_db_name
                ).createFromAsset(room_db_name).build().also { instance = it }
            }
        }
    }
    abstract fun movieDao(): PrimarySchoolDao
}
