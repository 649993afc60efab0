/*
 * Composable search label. Clicking it passes the current category id, the loading flag and the
 * result list to loadCategoryVideos, then hides the soft keyboard and clears focus. The state
 * holders belong to the caller, so the caller sees any loading or result changes made through
 * them.
 */
package com.zenvatro.module_play_video.activity

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.LifecycleOwner
import com.zenvatro.module_play_video.data.remote.model.VideoCategoryEntity

internal class SearchButton(
    private val owner: LifecycleOwner,
    private val controller: SoftwareKeyboardController?,
    private val manager: FocusManager,
    private val inputCategoryId: MutableState<String>,
    private val showLoading: MutableState<Boolean>,
    private val dataList: SnapshotStateList<VideoCategoryEntity>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Loads the typed category, then hides the keyboard and drops focus
        val onSearchClick = remember(owner, controller, manager) {
            {
                loadCategoryVideos(
                    owner,
                    inputCategoryId.value,
                    showLoading,
                    dataList,
                )
                // When controller is null, hiding is skipped but focus is still cleared.
                controller?.hide()
                manager.clearFocus()
            }
        }
        Text(
            text = "搜索",
            modifier = Modifier.clickable(onClick = onSearchClick)
        )
    }
}
