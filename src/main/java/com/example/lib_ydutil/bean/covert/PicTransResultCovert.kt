/*
 * Converts a list of ImgRegion to a JSON array string and back with Gson, so the list can be kept
 * as one string.
 */
package com.example.lib_ydutil.bean.covert

import com.blankj.utilcode.util.GsonUtils
import com.example.lib_ydutil.bean.dbentity.ImgRegion

class PicTransResultCovert {
    fun str2List(json: String): List<ImgRegion> {
        // getListType gives Gson the element type, so it builds ImgRegion objects rather than
        // generic maps.
        return GsonUtils.fromJson(
            json, GsonUtils.getListType(ImgRegion::class.java)
        )
    }

    fun list2Str(list: List<ImgRegion>): String {
        return GsonUtils.toJson(list);
    }
}
