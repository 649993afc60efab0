/*
 * Loads stored read records and hands a record to ChildMaterialUtils.collection, both on IO
 * coroutines in viewModelScope, so they stop when the model is cleared.
 */
package com.zaltabex.module_primary_school_fj.mine.collect.browse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltabex.libbasecoreui.BaseApplication
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.torsavel.module_picture_read.db.ChildMaterialUtils
import com.torsavel.module_picture_read.entity.ChildMaterialData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LatelyBookModel : BaseViewModel2() {
    /**
     * Holds no value until the first getLatelyBook load posts one.
     */
    val ldaBooks = MutableLiveData<List<ChildMaterialData>>()

    fun getLatelyBook() {
        viewModelScope.launch(Dispatchers.IO) {
            val allReadData = ChildMaterialUtils.loadAllReadData(BaseApplication.getApplication()).toMutableList()
            // postValue is required here because this coroutine runs off the main thread, where
            // setValue would throw.
            ldaBooks.postValue(allReadData)
        }
    }

    fun updateLatelyBook(childMaterialData: ChildMaterialData){
        viewModelScope.launch(Dispatchers.IO) {
            ChildMaterialUtils.collection(BaseApplication.getApplication(), childMaterialData)
        }
    }
}
