/*
 * Runs a document translation flow for the UI, exposing the current upload and translation state
 * plus the saved translated documents read from a Room DAO. startUploadState resolves the file's
 * path, publishes BeginUpload, then copies each state from the repository's flow into
 * _transDocState, storing a database row whenever a Download state arrives. stopTransState cancels
 * the tracked job and returns to Idle. startSelectState opens the file picker or cancels,
 * depending on the current state.
 */
package com.ll.module_english_assignments.dialog.translation

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ll.module_english_assignments.room.AssignmentDB
import com.ll.module_english_assignments.room.trans.TransDoc
import com.ll.module_youdao_api.data.YouDaoRepository
import com.ll.module_youdao_api.state.TransDocState
import com.ll.module_youdao_api.utils.findAbsolutePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class DocTranslationViewModel: ViewModel() {

    /**
     * Holds the most recently started upload job so stopTransState can cancel it; each new upload
     * replaces it.
     */
    private var job: Job? = null
    private val transDao = AssignmentDB.instance.transDao()
    private val _transDocState = MutableStateFlow<TransDocState>(TransDocState.Idle)

    //转存档案状态
    val transDocState = _transDocState.asStateFlow()

    //已保存的翻译文档
    val transDocs = transDao
        .findAll()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = listOf()
        )

    fun startUploadState(context: Context, uri: Uri, zhToEn: Boolean): Job {
        // The new Job is a child of the viewModelScope job, so it is cancelled when the ViewModel
        // is cleared, and it is stored in job before the body runs.
        return viewModelScope.launch(Dispatchers.Default + Job(viewModelScope.coroutineContext[Job]).also { job = it }) {
            val absolutePath = uri.findAbsolutePath(context)

            _transDocState.value = TransDocState
                .BeginUpload(uri, zhToEn, absolutePath)

            // The flag picks the direction: true sends zh-CHS to en, false sends en to zh-CHS.
            val langFrom = if (zhToEn) "zh-CHS" else "en"
            val langTo = if (zhToEn) "en" else "zh-CHS"
            YouDaoRepository
                .postTransUpload(context, uri, absolutePath, langFrom, langTo)
                .onEach {
                    // 下载完成后记录到数据库
                    if (it is TransDocState.Download) {
                        // Runs for every Download emission, before collect publishes that same
                        // state.
                        transDao.insertTransDoc(
                            TransDoc(
                                fileName = it.file.name,
                                filePath = it.file.path,
                                zhToEn = zhToEn
                            )
                        )
                    }

                }
                .collect { state ->
                    _transDocState.update { state }
                }
        }
    }

    fun stopTransState() {
        job?.cancel()
        // Forces Idle after cancelling, since the cancelled flow emits nothing further.
        _transDocState.value = TransDocState.Idle
    }

    fun startSelectState(launch: ManagedActivityResultLauncher<String, Uri?>) {
        // Acts as a toggle: from Idle or Failure it opens the picker for any MIME type, and in any
        // other state it cancels the running upload instead.
        when (transDocState.value) {
            is TransDocState.Idle,
            is TransDocState.Failure -> {
                launch.launch("*/*")
            }
            else -> stopTransState()
        }
    }

    fun delete(transDoc: TransDoc): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            transDao.deleteTransDoc(transDoc)
        }
    }
}
