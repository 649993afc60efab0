/*
 * Renders the translation dialog body for each TransDocState, turning upload and progress stages
 * into a fixed percentage for TransContentScreen. State is shared with the caller through
 * MutableState holders: BeginUpload records the file name for later stages, while Download and
 * Failure raise a dialog flag, store the path or message, then call vm.stopTransState().
 */
package com.ll.module_english_assignments.dialog.translation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ll.module_youdao_api.state.TransDocState

/**
 * 翻译文档弹框中按翻译状态显示的内容
 *
 */
class DocTranslationStateContent(
    private val zhToEn: MutableState<Boolean>,
    private val vm: DocTranslationViewModel,
    private val currentFileName: MutableState<String>,
    private val showShareDialog: MutableState<Boolean>,
    private val currentFilePath: MutableState<String>,
    private val showFailDialog: MutableState<Boolean>,
    private val failContent: MutableState<String>
) : @Composable (TransDocState) -> Unit {
    @Composable
    override fun invoke(state: TransDocState) {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            when (state) {
                is TransDocState.Idle -> {
                    // Idle shows the direction toggle; the callback writes the user's choice back
                    // into zhToEn.
                    TransIdleScreen(zhToEn.value) {
                        zhToEn.value = it
                    }
                }

                is TransDocState.BeginUpload -> {
                    // Later stages read the name from currentFileName rather than from their own
                    // state.
                    currentFileName.value = state.fileName
                    TransContentScreen(20, currentFileName.value, zhToEn.value)
                }

                is TransDocState.Upload -> {
                    TransContentScreen(40, currentFileName.value, zhToEn.value)
                }

                is TransDocState.Progress -> {
                    // Maps status to a percentage; e.g. status 4 gives 80, and any unlisted status
                    // gives 50.
                    val progress = when (state.data.status) {
                        1 -> 60
                        3 -> 70
                        4 -> 80
                        5 -> 75
                        else -> 50
                    }
                    TransContentScreen(progress, currentFileName.value, zhToEn.value)
                }

                is TransDocState.Download -> {
                    TransContentScreen(
                        100,
                        currentFileName.value,
                        zhToEn.value
                    )
                    // Opens the share dialog for the downloaded file's path; these writes happen
                    // during composition.
                    showShareDialog.value = true
                    currentFilePath.value = state.file.path
                    vm.stopTransState()
                }

                is TransDocState.Failure -> {
                    // Failure draws no progress screen.
                    showFailDialog.value = true
                    failContent.value = state.msg
                    vm.stopTransState()
                }

            }
        }
    }
}
