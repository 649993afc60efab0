/*
 * Room entity for one translation document, recording its file name, its file path and its
 * translation direction.
 */
package com.ll.module_english_assignments.room.trans

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "TransDoc")
data class TransDoc(
    @ColumnInfo(name = "fileName") val fileName: String,
    @ColumnInfo(name = "filePath") val filePath: String,
    @ColumnInfo(name = "zhToEn") val zhToEn: Boolean, //true:中译英、false：英译中
    @PrimaryKey(autoGenerate = true) val id: Int = 0
)
