/*
 * Builds PrimarySchoolViewModel around the DAO of the PrimarySchoolDataBase singleton. modelClass
 * is ignored, so this factory must only be asked for PrimarySchoolViewModel.
 */
package com.zaltabex.module_primary_school_fj.room.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaltabex.module_primary_school_fj.room.database.PrimarySchoolDataBase

/** Builds PrimarySchoolViewModel on the word database's DAO. */
class PrimarySchoolModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PrimarySchoolViewModel(PrimarySchoolDataBase.getInstance().movieDao()) as T
    }
}
