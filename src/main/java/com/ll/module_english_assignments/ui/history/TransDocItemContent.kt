/*
 * Draws one translation-document row by list index and wires its share and delete actions. Share
 * writes the tapped document into the shared currentTransDoc state and then sets showShareDialog,
 * so the dialog opens with that document already selected.
 */
package com.ll.module_english_assignments.ui.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.ll.module_english_assignments.room.trans.TransDoc

class TransDocItemContent(
    private val items: List<TransDoc>,
    private val onDelete: (TransDoc) -> Unit,
    private val currentTransDoc: MutableState<TransDoc>,
    private val showShareDialog: MutableState<Boolean>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val transDoc = items[index]
        // Remembered without keys, so the same share lambda instance is reused across
        // recompositions of this item.
        val onShare = remember { transDocContentLambda1@{ it: TransDoc ->
            currentTransDoc.value = it
            showShareDialog.value = true
        } }
        // Keyed on onDelete, so a new wrapper is built only when the delete callback passed in
        // changes.
        val onDeleteItem = remember(onDelete) { transDocContentLambda2@{ it: TransDoc ->
            onDelete(it)
        } }
        TransDocItem(transDoc = transDoc, onShare = onShare, onDelete = onDeleteItem)
    }
}
