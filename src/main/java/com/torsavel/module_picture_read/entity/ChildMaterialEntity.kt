/*
 * Wraps a response holding a status code, a list of ChildMaterialData, a message and a request id,
 * and makes it Parcelable. The list is written as a count followed by each item in
 * ChildMaterialData's own format.
 */
package com.torsavel.module_picture_read.entity

import android.os.Parcel
import android.os.Parcelable

data class ChildMaterialEntity(
    val code: Int,
    val `data`: List<ChildMaterialData>,
    val msg: String,
    val request_id: String
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        // The count tells createFromParcel how many items to read, and an empty list writes only
        // 0.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeString(msg)
        parcel.writeString(request_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildMaterialEntity> {
        override fun createFromParcel(parcel: Parcel): ChildMaterialEntity {
            val code = parcel.readInt()
            val dataSize = parcel.readInt()
            val list=ArrayList<ChildMaterialData>(dataSize)
            for (i in 0 until dataSize){
                list.add(ChildMaterialData.CREATOR.createFromParcel(parcel))
            }
            // Arguments are evaluated left to right, so msg is read before request_id, matching
            // the write order.
            return ChildMaterialEntity(code, list, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChildMaterialEntity?> {
            return arrayOfNulls(size)
        }
    }
}
