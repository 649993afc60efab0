/*
 * Flips the resource's like flag and writes the updated copy through the DAO.
 */
package com.zaltabex.module_primary_school_fj.ui

import com.zaltabex.module_primary_school_fj.data.db.Resource
import com.zaltabex.module_primary_school_fj.data.db.ResourceDb

suspend fun Resource.toggleLike() {
    val dao = ResourceDb.instance.dao()
    // Any nonzero value, such as 2, is saved as 0.
    dao.update(copy(like = if (like == 0) 1 else 0))
}
