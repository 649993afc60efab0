/*
 * Holds the state for a refund form: a list of image paths, a text description, a flag telling
 * whether the form can be submitted, and a loading signal. Each setter updates its flow in a
 * coroutine and then recomputes the flag, so the flag follows the latest images and text.
 * Submitting reads the current text and images, converts each image path into an upload URL, sends
 * one request, and reports the outcome as a toast, with the loading signal raised before the call
 * and cleared after it.
 */
package com.zaltabex.module_user.ui.refund

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.feedback.ImageTools
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.network.model.refund.RefundRequest
import com.zaltabex.module_user.network.retrofit.BackgroundNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RefundViewModel(
    val app: Application
) : AndroidViewModel(app) {

    private val _feedImgData: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val feedImgData: StateFlow<List<String>> = _feedImgData

    private val _questionDetail: MutableStateFlow<String> = MutableStateFlow("")
    val questionDetail: StateFlow<String> = _questionDetail

    private val _canCommit: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val canCommit: StateFlow<Boolean> = _canCommit

    /**
     * replay = 1 lets a collector that subscribes late still receive the latest loading state.
     */
    private val _isLoading: MutableSharedFlow<Boolean> = MutableSharedFlow(replay = 1)
    val isLoading: SharedFlow<Boolean> = _isLoading.asSharedFlow()

    fun setFeedImgData(data: List<SelectMediaEntity>) = viewModelScope.launch {
        if (data.isEmpty()) return@launch
        // New paths are appended to the existing ones, so [a] plus two selected files b and c
        // gives [a, b, c].
        _feedImgData.update { images -> images + data.map { it.path } }
        checkCanCommit()
    }

    fun removeFeedImage(index: Int) = viewModelScope.launch {
        // Only the entry at index is dropped, so an index outside the list leaves it unchanged.
        _feedImgData.update { images -> images.filterIndexed { i, _ -> i != index } }
        checkCanCommit()
    }

    fun setQuestionDetail(value: String) = viewModelScope.launch {
        _questionDetail.emit(value)
        checkCanCommit()
    }

    private suspend fun checkCanCommit() {
        // This is true only when the text has a non-whitespace character and at least one image is
        // present, so text of "  " with three images gives false.
        _canCommit.emit(!_questionDetail.value.isBlank() && _feedImgData.value.isNotEmpty())
    }

    init {
        // ImageTools is set up here, before any submission can call imageUpload.
        ImageTools.initBsy()
    }

    fun commitRefund() = viewModelScope.launch(Dispatchers.Default) {
        kotlin.runCatching {
            _isLoading.emit(true)
            // Each image is converted in order while the request is being built, so an exception
            // from any conversion or from the network call ends up in onFailure.
            val response = BackgroundNetwork.commitUserRefund(
                RefundRequest(
                    UserInfoUtils.getInstance().userInfoEntity.userInfo.user_id,
                    AppConfigInfo.APPLICATION_ID,
                    _questionDetail.value,
                    _feedImgData.value.map { imageUpload(it) }.apply {
                        LogUtils.d(this)
                    }
                )
            )
            // A code other than 200 still reaches onSuccess, which then shows the server message
            // in place of the fixed text.
            if (response.code == 200) {
                "提交成功"
            } else {
                response.msg
            }
        }.onFailure {
            LogUtils.e(it)
            // Failure logs, shows a toast and clears loading, so the screen must not stay
            // busy.
            ToastUtils.showLong("提交失败")
            _isLoading.emit(false)
        }
            .onSuccess {
                ToastUtils.showLong(it)
                _isLoading.emit(false)
            }
    }

    private fun imageUpload(image: String): String {
        // The result of ImageTools.getUrl is appended to a fixed storage base.
        return "http://ss.bscstorage.com/ijj-static/${ImageTools.getUrl(app, image)}"
    }

}
