/*
 * Builds the profile screen's UI state from the login, VIP and pay-switch helpers and from values
 * persisted through MmkvUtils, and exposes it as a StateFlow. refreshInfo assembles a complete new
 * snapshot, while saveDot persists the red-dot click and clears mDot in the current snapshot.
 * Computing the red dot also writes to storage, so after an app upgrade the first refreshInfo
 * resets the stored clicked flag. fakeLoading emits true on isLoading after a fixed delay.
 */
package com.zaltabex.module_user.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.network.repository.TemplateRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserMineViewModel : ViewModel() {

    /**
     * Storage keys; the avatar key holds the head icon string returned by getHeadIconUrl and shown
     * as headIcon.
     */
    private val LOCAL_AVATAR_KIND = "local_avatar_kind"
    private val KEY_RED_DOT_CLICKED = "key_red_dot_clicked"
    private val KEY_LAST_VERSION_CODE ="key_last_app_version_code"


    val templateResult = TemplateRepository.templateData.asSharedFlow()

    /**
     * A MutableSharedFlow with default settings has no replay, so a collector that subscribes
     * after the emission never sees it.
     */
    private val _isLoading = MutableSharedFlow<Boolean>()
    val isLoading = _isLoading.asSharedFlow()

    private val _userUiState = MutableStateFlow(UserUiState())
    val userUiState = _userUiState.asStateFlow()

    /**
     * Emits a whole new state rather than updating fields, so every field is re-read from its
     * source; mDot stays hidden after saveDot because the click was persisted.
     */
    fun refreshInfo() = viewModelScope.launch {
        _userUiState.emit(
            UserUiState(
                payStatus = SwitchKeyUtils.getPayStatus(),
                isVip = UserInfoUtils.getInstance().isVip(),
                isLogin = UserInfoUtils.getInstance().isLogin(),
                mDot = redDotState(),
                isLocalHead = updateViewsContent(),
                headIcon = getHeadIconUrl(),
                icp =  AppConfigInfo.ICP
            )
        )
    }

    fun fakeLoading() = viewModelScope.launch {
        delay(1500)
        _isLoading.emit(true)
    }

    fun saveDot() = viewModelScope.launch {
        // Saving before the update lets a later refreshInfo read the clicked flag as true.
        MmkvUtils.save(KEY_RED_DOT_CLICKED, true)
        _userUiState.update {
            it.copy(mDot = false)
        }
    }

    /**
     * Logged-out users get a fixed prompt label; logged-in users get the stored user name.
     */
    fun getUserName(): String {
        var uName = "登录/注册"
        if (UserInfoUtils.getInstance().isLogin()) {
            uName = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name()
        }
        return uName
    }

    private fun getHeadIconUrl(): String {
        return MmkvUtils.get(LOCAL_AVATAR_KIND, "")!!
    }

    /**
     * 在个人中心展示不同的城西
     */
    private fun updateViewsContent(): Boolean {
        // A blank icon means local; otherwise logged in means remote, and logged out is local only
        // when LOGIN_OUT is true.
        var isLocalHead = true
        if (getHeadIconUrl().isBlank()) {
            // 头像固定资源路径
            isLocalHead = true //加载本地资源
        } else if (UserInfoUtils.getInstance().isLogin()) {
            // 如果登录了
            // 加载图片资源
            isLocalHead = false

        } else {
            if (MmkvUtils.get("LOGIN_OUT", false)) {
                // 如果是退出了登录。
                isLocalHead = true
            } else {
                isLocalHead = false
            }
        }
        return isLocalHead
    }

    /**
     * 展示红点逻辑 内部逻辑
     * 红点默认是一直开启
     * 直到点击后隐藏起来
     * 再次更新版本号的时候，才会重新更新并提示是否显示
     */
    private fun redDotState(): Boolean {
        // Example: nothing stored gives -1, so with VERSION_CODE 5 it saves 5, clears the clicked
        // flag and shows the dot; later runs compare 5 > 5, which is false, so the dot follows the
        // clicked flag.
        var mDot = true
        // 更新软件版本的时候，重新显示红点
        if (AppConfigInfo.VERSION_CODE > MmkvUtils.get(
                KEY_LAST_VERSION_CODE,
                -1
            )!!
        ) {
            MmkvUtils.save(KEY_LAST_VERSION_CODE, AppConfigInfo.VERSION_CODE)
            // 重置点击状态
            MmkvUtils.save(KEY_RED_DOT_CLICKED, false)
        } else {
            val isDotClicked = MmkvUtils.get(KEY_RED_DOT_CLICKED, false)
            // 如果没有点击过 则红点显示
            // 如果点击过 则红点隐藏
            mDot = !isDotClicked!!
        }

        return mDot

    }

}
