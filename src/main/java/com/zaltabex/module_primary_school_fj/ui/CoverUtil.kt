/*
 * Collects mipmap IDs named cover_img_N for N from startIndex to endIndex inclusive, four by
 * default.
 */
package com.zaltabex.module_primary_school_fj.ui

import com.zaltabex.libbasecoreui.BaseApplication

object CoverUtil {
    fun getCover(startIndex: Int = 1, endIndex: Int = 4): List<Int> {
        val context = BaseApplication.getApplication()
        return mutableListOf<Int>().apply {
            for (i in startIndex..endIndex) {
                // getIdentifier yields 0 for a name with no resource.
                add(context.resources.getIdentifier("cover_img_$i", "mipmap", context.packageName))
            }
        }
    }
}
