/*
 * Exposes the view model's delete as a (TransDoc) -> Unit callback, forwarding each document.
 */
package com.ll.module_english_assignments.dialog.translation

import com.ll.module_english_assignments.room.trans.TransDoc

class DeleteTransDocReference(
    private val viewModel: DocTranslationViewModel
) : (TransDoc) -> Unit {

    override fun invoke(tran: TransDoc) {
        viewModel.delete(tran)
    }
}
