/*
 * Stores a copy of the resource with history set to 1 through the DAO.
 */
package com.zaltabex.module_primary_school_fj.ui

import com.zaltabex.module_primary_school_fj.data.db.Resource
import com.zaltabex.module_primary_school_fj.data.db.ResourceDb

suspend fun Resource.markHistory() {
    val dao = ResourceDb.instance.dao()
    dao.update(copy(history = 1))
}
