/*
 * Keeps data in sync with the video query for the current queryKind. Setting queryKind switches
 * the DAO query, and flatMapLatest cancels the previous kind's query. Each list the query emits is
 * pushed into data until viewModelScope ends.
 */
package com.zaltabex.module_primary_school_fj.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaltabex.module_primary_school_fj.data.db.Resource
import com.zaltabex.module_primary_school_fj.data.db.ResourceDb
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VideoViewModel : ViewModel() {
    private val dao = ResourceDb.instance.dao()
    val queryKind = MutableStateFlow<String>("")
    val data = MutableStateFlow<List<Resource>>(emptyList())

    init {
        queryKind.flatMapLatest { kind ->
            dao.queryVideoByKind(kind)
        }.onEach {
            data.emit(it)
        }.launchIn(viewModelScope)
    }

    fun queryVideo(kind: String): Job = viewModelScope.launch {
        // MutableStateFlow ignores an equal value, so passing the same kind again does not restart
        // the query.
        queryKind.update { kind }
    }
}
