package com.torsavel.module_point_reading.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.GsonUtils

/**
 * One page of a textbook (a books_read row). A book is the run of rows with the same version
 * (classify) and book name; its grade word ("三年级") is part of the book name.
 * areaList is the page's JSON array of {audio_url, position, sort, translation}.
 */
@Entity(tableName = "books_read")
data class PointReadEntity(
    @PrimaryKey @ColumnInfo(name = "id_book") val id: Int,
    @ColumnInfo(name = "version") val classify: String,
    @ColumnInfo(name = "grade") val bookName: String,
    val unit: String,
    val picUrl: String,
    val coverUrl: String,
    val areaList: String,
) : Parcelable {

    /** The page's areas ordered by sort; empty when areaList is empty or not valid JSON. */
    fun toAreaEntity(): AreaEntity = AreaEntity().apply {
        runCatching { GsonUtils.fromJson(areaList, AreaEntity::class.java) }.getOrNull()
            ?.let { list -> addAll(list.sortedBy { it.sort }) }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        listOf(classify, bookName, unit, picUrl, coverUrl, areaList).forEach(dest::writeString)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PointReadEntity> {
        override fun createFromParcel(p: Parcel) = PointReadEntity(
            p.readInt(), p.readString()!!, p.readString()!!, p.readString()!!,
            p.readString()!!, p.readString()!!, p.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PointReadEntity>(size)
    }
}
