/*
 * Mirrors the dao's findAll results as a StateFlow for the UI and deletes entries chosen by list
 * position on the IO dispatcher. The query stays collected while subscribed and for five seconds
 * after the last subscriber leaves.
 */
package com.ll.module_english_assignments.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ll.module_english_assignments.room.AssignmentDB
import com.ll.module_english_assignments.room.correct.Correct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    /**
     * Starts empty, so a delete run before the first emission removes nothing.
     */
    val correctList: StateFlow<List<Correct>> =
        AssignmentDB.instance.dao().findAll().stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    // ids are positions in the current correctList, not database keys
    fun delete(ids: List<Int>): Job = viewModelScope.launch(Dispatchers.IO) {
        // Positions match the list value read when the coroutine runs. For example, ids [0, 2] on
        // three entries delete the first and third, and duplicate or out-of-range ids add nothing.
        correctList.value.filterIndexed { index, _ ->
            ids.contains(index)
        }.forEach { correct ->
            AssignmentDB.instance.dao().deleteCorrect(correct)
        }
    }
}
