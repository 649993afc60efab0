/*
 * Exposes stored translation documents as observable state and runs deletions on the IO
 * dispatcher. The DAO's findAll flow becomes a StateFlow that starts as an empty list, so
 * collectors see an empty list until the database first emits.
 */
package com.ll.module_english_assignments.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ll.module_english_assignments.room.AssignmentDB
import com.ll.module_english_assignments.room.trans.TransDao
import com.ll.module_english_assignments.room.trans.TransDoc

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TransHistoryViewModel : ViewModel() {
    private val transDao: TransDao = AssignmentDB.instance.transDao()
    val transDocs: StateFlow<List<TransDoc>> = transDao.findAll()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * Returns the launched Job so callers can wait for or cancel the delete; it is also cancelled
     * along with viewModelScope.
     */
    fun delete(transDoc: TransDoc): Job = viewModelScope.launch(Dispatchers.IO) {
        transDao.deleteTransDoc(transDoc)
    }

    fun clear(): Job = viewModelScope.launch(Dispatchers.IO) {
        transDao.clear()
    }
}
