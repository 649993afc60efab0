/*
 * A child material record that is both a Room row in child_material_info and a hand-written
 * Parcelable. writeToParcel emits every field in declaration order, and the Parcel constructor
 * reads them back in that same order, so the two must change together. Nullable values are
 * preceded by an int presence flag, and booleans travel as ints.
 */
package com.torsavel.module_picture_read.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.parcelableCreator

@Entity(tableName = "child_material_info")
data class ChildMaterialData(
    @PrimaryKey(autoGenerate = true)
    val db_id: Long,
    val _id: String,
    val app_id: String,
    val collection_num: Int,
    val cover: String,
    val create_time: String,
    val directory: Directory?,
    val hit_num: Int,
    val label: Int,
    val material_alias: String,
    val material_name: String,
    val old_id: String,
    val payment: Int,
    val preview: String,
    val recommend_user: RecommendUser,
    val share_num: Int,
    val shelf: Int,
    val temperature: Int,
    val type: Int,
    val use_num: Int,
    val weight: Int,
    val zip_path: String,
    var level:String?,
    var createTime:Long?,
    var readingStatus: Boolean,
    var collectionStatus: Boolean,
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so a mismatch shifts every
     * later field. The !! reads rely on the non-null property types, which keep those strings from
     * being written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<Directory>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcelableCreator<RecommendUser>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(db_id)
        parcel.writeString(_id)
        parcel.writeString(app_id)
        parcel.writeInt(collection_num)
        parcel.writeString(cover)
        parcel.writeString(create_time)
        // Presence flag: 0 means null and nothing follows, while 1 means a Directory is written
        // next, matching the check in the constructor.
        if (directory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            directory.writeToParcel(parcel, flags)
        }
        parcel.writeInt(hit_num)
        parcel.writeInt(label)
        parcel.writeString(material_alias)
        parcel.writeString(material_name)
        parcel.writeString(old_id)
        parcel.writeInt(payment)
        parcel.writeString(preview)
        // No flag is written because recommend_user is non-null, and the constructor reads it
        // unconditionally.
        recommend_user.writeToParcel(parcel, flags)
        parcel.writeInt(share_num)
        parcel.writeInt(shelf)
        parcel.writeInt(temperature)
        parcel.writeInt(type)
        parcel.writeInt(use_num)
        parcel.writeInt(weight)
        parcel.writeString(zip_path)
        parcel.writeString(level)
        // Same flag scheme as directory: null writes only 0, while a value such as 42 writes 1 and
        // then 42 as a long.
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime!!)
        }
        // Booleans go out as 1 or 0, and the constructor treats any non-zero int as true.
        parcel.writeInt((if (readingStatus) 1 else 0))
        parcel.writeInt((if (collectionStatus) 1 else 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposed as a static field so the Android framework can find the creator when
         * unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChildMaterialData> {
            override fun createFromParcel(parcel: Parcel): ChildMaterialData {
                return ChildMaterialData(parcel)
            }

            override fun newArray(size: Int): Array<ChildMaterialData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
