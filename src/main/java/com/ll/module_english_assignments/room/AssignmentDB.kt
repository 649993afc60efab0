/*
 * Declares the Room database that holds Correct and TransDoc rows. It exposes one lazily built,
 * process-wide instance whose two DAOs read and write those tables.
 */
package com.ll.module_english_assignments.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zaltabex.libbasecoreui.BaseApplication
import com.ll.module_english_assignments.room.correct.Correct
import com.ll.module_english_assignments.room.correct.CorrectConverter
import com.ll.module_english_assignments.room.correct.CorrectDao
import com.ll.module_english_assignments.room.trans.TransDao
import com.ll.module_english_assignments.room.trans.TransDoc

@Database(entities = [Correct::class, TransDoc::class], version = 1)
@TypeConverters(CorrectConverter::class)
abstract class AssignmentDB : RoomDatabase() {

    abstract fun dao(): CorrectDao

    abstract fun transDao(): TransDao

    companion object {
        /**
         * CorrectConverter is a provided converter, so Room needs this instance passed to
         * addTypeConverter before it can map Correct.correct.
         */
        private val correctConverter by lazy { CorrectConverter() }
        /**
         * Built on first access from the application context and reused afterwards, with the file
         * named assignment.db.
         */
        val instance by lazy {
            val context = BaseApplication.getApplication()
            Room.databaseBuilder(context, AssignmentDB::class.java, "assignment.db")
                .addTypeConverter(correctConverter)
                .build()
        }
    }
}
