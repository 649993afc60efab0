/*
 * Holds the VIP screen's state as coroutine flows: the goods list, the selected good, the
 * pay-button state and a one-shot user-info refresh event. Setting the goods list selects its
 * first item. Selecting a good recomputes the button state from the pay channel switches, the
 * WeChat config and the good's vip_type. Each mutator launches in viewModelScope and returns its
 * Job. Template results are passed straight through from the repository's shared flow.
 */
package com.zaltabex.module_user.vip

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.module_user.network.repository.TemplateRepository
import com.zaltabex.module_user.network.result.TemplateResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VipViewModel : ViewModel() {

    val templateResult: SharedFlow<TemplateResult> = TemplateRepository.templateData.asSharedFlow()
    /**
     * Publicly writable, but setting it directly skips updateButtonData, so the button state would
     * not follow the new good.
     */
    val currentGood: MutableStateFlow<GoodsEntity?> = MutableStateFlow(null)
    private val _buttonUiState = MutableStateFlow(ButtonUiState())
    val buttonUiState: StateFlow<ButtonUiState> = _buttonUiState.asStateFlow()
    private val _goodsList = MutableStateFlow<List<GoodsEntity>>(emptyList())
    val goodsList: StateFlow<List<GoodsEntity>> = _goodsList.asStateFlow()
    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped.
     */
    private val _updateInfoEvent = MutableSharedFlow<Any>()
    val updateInfoEvent: SharedFlow<Any> = _updateInfoEvent.asSharedFlow()

    /**
     * The first good, of the filtered list for channel type 2, becomes the current one; an empty
     * list leaves the current good unset.
     */
    fun setGoodsList(list: List<GoodsEntity>): Job = viewModelScope.launch {
        if (SwitchKeyUtils.getPayChannelType() == 2) {
            // goods with vip_type above 100 are left out for this pay channel type
            val newList = list.filter {
                it.vip_type <= 100
            }
            _goodsList.emit(newList)
            newList.firstOrNull()?.let { setCurrentGood(it) }
        } else {
            _goodsList.emit(list)
            list.firstOrNull()?.let { setCurrentGood(it) }
        }
    }

    fun setCurrentGood(goodsEntity: GoodsEntity): Job = viewModelScope.launch {
        currentGood.emit(goodsEntity)
        // The StateFlow value is already set by emit, so the launched recompute reads this good.
        updateButtonData()
    }

    fun updateButtonData(): Job = viewModelScope.launch {
        //初始化微信支付参数
        var isShowWechatPay = true
        var isShowAliPayPay = true
        var isHighVipType = false
        // Any other channel type keeps both buttons shown.
        when (SwitchKeyUtils.getPayChannelType()) {
            0 -> {}
            1 -> isShowAliPayPay = true
            2 -> isShowAliPayPay = false
            3 -> isShowWechatPay = false
        }
        // When the WeChat pay type is 2, the config check is skipped and WeChat stays as the
        // channel type left it.
        if (SwitchKeyUtils.getWechatPayType() != 2) {
            if (AppConfigInfo.WECHAT_APP_ID.startsWith("xxxx") || AppConfigInfo.WECHAT_APP_SECRET.startsWith(
                    "xxxx"
                ) || TextUtils.isEmpty(AppConfigInfo.WECHAT_APP_ID) || TextUtils.isEmpty(
                    AppConfigInfo.WECHAT_APP_SECRET
                )
            ) {
                isShowWechatPay = false
            }
        }
        val good = currentGood.value
        // A good above 100 overrides the channel switches: with channel type 2 and vip_type 150,
        // Alipay comes back on and WeChat is hidden.
        if (good != null && good.vip_type > 100) {
            isShowAliPayPay = true
            isShowWechatPay = false
            isHighVipType = true
        }
        // Each recompute clears isCheck. payChannel falls back to PAY_CHANNEL_ZFB whenever WeChat
        // is hidden, even if Alipay is hidden too.
        _buttonUiState.update {
            it.copy(
                isShowWechatPay,
                isShowAliPayPay,
                isHighVipType,
                isCheck = false,
                payChannel = if (isShowWechatPay) AppConfigInfo.PAY_CHANNEL_WECHAT
                else AppConfigInfo.PAY_CHANNEL_ZFB
            )
        }
    }

    fun updateUserInfo(): Job = viewModelScope.launch {
        _updateInfoEvent.emit(Unit)
    }

    fun checkCurrentGoods(): Job = viewModelScope.launch {
        // Flips the flag, so two calls restore the previous value.
        _buttonUiState.update { it.copy(isCheck = !it.isCheck) }
    }

    fun checkPayChannel(payChannel: String): Job = viewModelScope.launch {
        // The channel is stored as given, without checking it against the visible buttons.
        _buttonUiState.update { it.copy(payChannel = payChannel) }
    }

}
