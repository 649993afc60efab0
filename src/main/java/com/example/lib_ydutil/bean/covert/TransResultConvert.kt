/*
 * Turns a list of strings into a JSON array string through Gson; str2List reads that form back
 * into a list.
 */
package com.example.lib_ydutil.bean.covert

import com.blankj.utilcode.util.GsonUtils

class TransResultConvert {
    fun str2List(json: String): List<String> {
        return GsonUtils.fromJson(
            json, GsonUtils.getListType(String::class.java)
        )
    }

    fun list2Str(list: List<String>): String {
        return GsonUtils.toJson(list);
    }
}
