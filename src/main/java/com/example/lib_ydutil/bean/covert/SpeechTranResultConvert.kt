/*
 * Converts a list of strings to a JSON array string with Gson, and str2List parses such a string
 * back into the list.
 */
package com.example.lib_ydutil.bean.covert

import com.blankj.utilcode.util.GsonUtils

class SpeechTranResultConvert {
    fun str2List(json: String): List<String> {
        return GsonUtils.fromJson(
            json, GsonUtils.getListType(String::class.java)
        )
    }

    fun list2Str(list: List<String>): String {
        return GsonUtils.toJson(list);
    }
}
