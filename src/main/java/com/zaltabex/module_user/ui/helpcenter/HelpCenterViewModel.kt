/*
 * Supplies the help-center screen for one question category. The view model seeds a state flow
 * with a built-in question list picked by the category number, then appends entries fetched from
 * the server. On request it also loads refund results and exposes the goods list of the
 * UserViewModel it owns. Top-level helpers map category numbers to titles and back.
 */
package com.zaltabex.module_user.ui.helpcenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.model.UserViewModel
import com.zaltabex.module_user.network.model.helpcenter.HelpCenterData
import com.zaltabex.module_user.network.model.helpcenter.NetworkHelpCenter
import com.zaltabex.module_user.network.model.refund.RefundData
import com.zaltabex.module_user.network.repository.RefundRepository
import com.zaltabex.module_user.network.retrofit.UserNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * type picks both the built-in list and the server query; only 1, 2 and 3 have built-in entries,
 * and any other value starts empty.
 */
class HelpCenterViewModel(private val type: Int) : ViewModel() {
    private val _helpCenterData = MutableStateFlow(NetworkHelpCenter())
    val helpCenterData: StateFlow<NetworkHelpCenter> = _helpCenterData
    val userViewModel: UserViewModel = UserViewModel()
    /**
     * This is the same LiveData object as userViewModel.goodsList, so it only fills after
     * initGoods has been called.
     */
    val subscriptionState: MutableLiveData<List<GoodsEntity>> = userViewModel.goodsList
    private val _refundData = MutableStateFlow<List<RefundData>>(emptyList())
    val refundData: StateFlow<List<RefundData>> = _refundData

    init {
        // Loading starts at construction, so callers never trigger it themselves.
        initialHelpCenterData()
    }

    /**
     * 初始化部分帮助中心数据
     */
    private fun initialHelpCenterData(): Job = viewModelScope.launch(Dispatchers.Default) {
        // The built-in list is published before the network call, so the screen can show it
        // without waiting for the reply; type 2, for example, shows three membership entries at
        // once.
        _helpCenterData.update {
            it.copy(
                data_list = when (type) {
                    1 -> functionalAbnormalities
                    2 -> membershipIssues
                    3 -> advertisingIssues
                    else -> emptyList()
                }
            )
        }
        runCatching {
            val response = UserNetwork.getHelpCenter(type)
            // A response code other than 200 yields an empty list that still counts as success, so
            // nothing is appended.
            if (response.code == 200) response.data.data_list else emptyList()
        }.onFailure {
            LogUtils.e(it.message)
        }.onSuccess { list ->
            LogUtils.d("帮助中心数据:${list}")
            _helpCenterData.update {
                // Server entries with status 2 are dropped and the rest go after the built-in
                // ones; 3 built-in entries plus 4 server entries, one with status 2, give 6.
                it.copy(data_list = it.data_list + list.filter { data -> data.status != 2 })
            }
        }
    }

    /**
     * 获取退款结果
     */
    fun getRefundResult(): Job = viewModelScope.launch(Dispatchers.Default) {
        runCatching {
            // The token is read at call time, so each call uses the current login.
            val token = UserInfoUtils.getInstance().userInfoEntity.token
            val response = UserNetwork.getRefundResult(token)
            if (response.code == 200) response.data.data_list else emptyList()
        }.onFailure {
            LogUtils.e(it.message)
        }.onSuccess {
            LogUtils.d("退款结果数据:${it}")
            // The count is saved before the list is emitted; on failure both keep their previous
            // values.
            RefundRepository.saveRefundCount(it.size)
            _refundData.emit(it)
        }
    }

    fun initGoods(lifecycleOwner: LifecycleOwner) {
        userViewModel.getGoodsList(lifecycleOwner)
    }

}

/**
 * Any number other than 1, 2 or 3 gets the fourth title.
 */
fun getTitle(type: Int): String {
    return when (type) {
        1 -> "功能异常"
        2 -> "会员问题"
        3 -> "广告问题"
        else -> "使用教程"
    }
}

/**
 * This reverses getTitle for its four titles, but an unknown title maps to 1, so
 * getType(getTitle(0)) returns 4 rather than 0.
 */
fun getType(title: String): Int {
    return when (title) {
        "功能异常" -> 1
        "会员问题" -> 2
        "广告问题" -> 3
        "使用教程" -> 4
        else -> 1
    }
}

/**
 * The order of entries in these lists is the order shown on screen, ahead of any server entries.
 */
private val membershipIssues = listOf(
    HelpCenterData(
        solution = "如果您完成会员开通支付后，仍显示为普通用户身份，无法解锁付费功能，请您点击下方联系客服，向客服描述您的问题，并提供您的支付订单截图，我们将尽快为您恢复会员。",
        question = "开通会员后，仍显示为普通用户身份？"
    ),
    HelpCenterData(
        solution = "在“支付宝”-“我的”-“右上角设置”-“支付设置”-“免密支付/自动扣款”-找到对应服务“关闭服务”即可取消订阅。",
        question = "如何取消订阅？"
    ),
    HelpCenterData(
        solution = "",
        question = "如何申请退款？"
    )
)
private val functionalAbnormalities = listOf(
    HelpCenterData(
        solution = "首先，请确认您目前安装的APP版本为应用商店可下载的最新版本。\n若在最新版本中仍出现功能闪退问题，请您点击下方联系客服，向客服描述您的问题，并提供您的手机型号、问题录屏，我们将尽快为您解决问题。",
        question = "使用功能过程中出现闪退？"
    ),
    HelpCenterData(
        solution = "首先，请确认您目前安装的APP版本为应用商店可下载的最新版本。\n若在最新版本中仍出现功能报错问题，请您点击下方联系客服，向客服描述您的问题，并提供您的手机型号、问题录屏，我们将尽快为您解决问题。",
        question = "使用功能过程中出现报错？"
    ),
    HelpCenterData(
        solution = "如果目前的产品版本中没有您想要的功能，欢迎点击下方意见反馈或联系客服，描述您的问题需求。\n感谢您对产品提出的意见建议，我们将继续完善产品体验。",
        question = "没有我想要的功能？"
    ),
)
private val advertisingIssues = listOf(
    HelpCenterData(
        solution = "大部分广告可在广告的右上角找到“跳过”按钮或者“×”按钮进行关闭。",
        question = "广告无法关闭？"
    ),
    HelpCenterData(
        solution = "如果您感到APP内广告太多，您可以考虑开通会员，开通会员后产品仅会保留启动时的开屏广告，广告打扰将大大减少。",
        question = "广告太多？"
    ),
    HelpCenterData(
        solution = "",
        question = "在广告页面内被扣费？"
    ),
)
