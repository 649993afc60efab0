/*
 * Exposes the DAO's per-semester word query to the UI as LiveData, converting the DAO's Flow so
 * observers get each list it emits.
 */
package com.zaltabex.module_primary_school_fj.room.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.module_primary_school_fj.room.dao.PrimarySchoolDao
import com.zaltabex.module_primary_school_fj.room.entity.PrimarySchoolWordEntity

class PrimarySchoolViewModel(private val dao: PrimarySchoolDao) : BaseViewModel2() {

    fun getSemesterWord(semester: String): LiveData<List<PrimarySchoolWordEntity>> {
        // The Flow is collected in the ViewModel's coroutine context, so collection ends once the
        // ViewModel is cleared.
        return dao.getSemesterWord(semester).asLiveData(viewModelScope.coroutineContext)
    }
}
