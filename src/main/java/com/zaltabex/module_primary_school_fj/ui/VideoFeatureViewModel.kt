/*
 * Exposes liked or watched videos from the database DAO as a StateFlow, picked once by the
 * constructor type. flowOf emits that type only once, so flatMapLatest switches sources a single
 * time.
 */
package com.zaltabex.module_primary_school_fj.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zaltabex.module_primary_school_fj.data.db.Resource
import com.zaltabex.module_primary_school_fj.data.db.ResourceDb

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

class VideoFeatureViewModel(type: Int) : ViewModel() {

    // type 0: liked videos, otherwise: watch history
    val data: StateFlow<List<Resource>> = flowOf(type).flatMapLatest {
        // Only 0 selects likes. Any other value, such as 1 or -1, selects history.
        if (it == 0)
            ResourceDb.instance.dao().queryVideoByLike()
        else
            ResourceDb.instance.dao().queryVideoByHistory()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
}
