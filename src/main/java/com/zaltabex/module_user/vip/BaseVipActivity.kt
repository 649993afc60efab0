/*
 * Runs the pay flow that the template VIP pages share. VipViewModel holds the goods, the current
 * good and the button state, while UserViewModel does the network work and reports loading,
 * finish, goods and order status back through LiveData. onCreate must wire every observer before
 * it asks for the goods, so that no answer is missed. Payment success can come in three ways: an
 * EventBus PAY_SUCCESS, a status code 2, or an H5 order check on resume. Each of them ends in
 * handlerPaySuccess, which reloads the user into both view models.
 */
package com.zaltabex.module_user.vip

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.CommonUtils
import com.zaltabex.libbasecoreui.viewmodel.data.LoadingData
import com.zaltabex.module_user.constants.PayConstant
import com.zaltabex.module_user.model.UserViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The pay flow of the template VIP pages: goods come from the user server into VipViewModel;
 * toPay checks the agreement, the pay app, the login and a permanent VIP, then hands the current
 * good to UserViewModel. A paid order (PAY_SUCCESS, or an order check answering 2) reloads the
 * user, whose VIP state is the server's.
 */
open class BaseVipActivity : BaseActivity() {
    /**
     * This one is activity-scoped, so it survives a configuration change.
     */
    val viewModel: VipViewModel by viewModels()
    /**
     * This one is built directly rather than through a provider, so each activity instance gets
     * its own.
     */
    protected val userViewModel = UserViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so that pay and login events posted while the page loads still reach
        // event(); onDestroy unregisters it.
        EventBus.getDefault().register(this)
        userViewModel.loadingViewData.observe(this) {
            if (it.status == LoadingData.SHOW) showLoadingDialog(it.loadingTips) else if (it.status == LoadingData.HIDE) hideLoadingDialog()
        }
        userViewModel.finishActivityData.observe(this) { finish() }
        userViewModel.goodsList.observe(this) { viewModel.setGoodsList(it) }
        // Code 2 is the paid answer to an order check and is treated exactly like PAY_SUCCESS.
        userViewModel.otherStatusData.observe(this) { if (it.code == 2) handlerPaySuccess() }
        // Requested only after the goodsList observer exists; each list that arrives is copied
        // into VipViewModel.
        userViewModel.getGoodsList(this)
        // Receives the launch intent and whatever good is current at this moment, which may still
        // be null because the goods were only just requested.
        userViewModel.handlerZfbSubscribeResult(intent, this, viewModel.currentGood.value)
        // Both collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { collectButtonUiState() }
        lifecycleScope.launch { collectCurrentGood() }
        initUpload()
    }

    /** Subclasses report the page view. */
    open fun initUpload() {
    }

    /**
     * The state it receives is ignored: every button-state emission simply reapplies the
     * subscription channel rule.
     */
    fun buttonUiStateHandler(): suspend (ButtonUiState) -> Unit = { initSubscribeText() }

    /** Subscriptions (vip_type > 100) are paid with Alipay only. */
    fun initSubscribeText() {
        val good = viewModel.currentGood.value ?: return
        // For example, with a vip_type 101 good and WeChat selected, the channel is switched to
        // ZFB. Once ZFB is selected the condition is false, so calling this again does nothing.
        if (good.vip_type > 100 && viewModel.buttonUiState.value.payChannel != AppConfigInfo.PAY_CHANNEL_ZFB) {
            viewModel.checkPayChannel(AppConfigInfo.PAY_CHANNEL_ZFB)
        }
    }

    /**
     * The checks run in a fixed order: agreement, then pay app, then login, then permanent VIP.
     * Only when all pass is the good handed on.
     */
    fun toPay() {
        val good = viewModel.currentGood.value ?: return
        val state = viewModel.buttonUiState.value
        // Only subscriptions need the agreement box; a vip_type 1 good passes with the box
        // unchecked.
        if (good.vip_type > 100 && !state.isCheck) {
            ToastUtils.showShort("请先阅读并勾选同意协议")
            return
        }
        // These flags are set before the checks below, so they stay set even when a check returns
        // early. The LOGIN_SUCCESS branch of event() depends on them to resume payment after the
        // login route.
        PayConstant.goPay = true
        PayConstant.pay = 1
        if (state.payChannel == AppConfigInfo.PAY_CHANNEL_ZFB) {
            if (!CommonUtils.checkAliPayInstalled(this)) {
                showToast("请先安装支付宝客户端！")
                return
            }
        } else if (!CommonUtils.isWeixinAvilible(this)) {
            showToast("请先安装微信客户端！")
            return
        }
        // After a login, LOGIN_SUCCESS calls toPay again from the top.
        if (!UserInfoUtils.getInstance().isLogin) {
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN").withString("type", "").navigation()
            return
        }
        // This check sits after the login check because it needs a loaded user.
        if (UserInfoUtils.getInstance().isForeverVip) {
            ToastUtils.showLong("您已是永久会员，无须再开通！")
            return
        }
        // The channel is the one in the button state at this moment, which initSubscribeText may
        // already have forced to ZFB.
        userViewModel.checkIsSubscribeZfbActive(this, good, state.payChannel)
    }

    fun toPrivacyWeb(type: PrivacyConstantsUtils.ProtocolType) {
        PrivacyWebActivity.start(this, type)
    }

    private fun handlerPaySuccess() {
        // The current good is passed along with the reload, so both view models end up reflecting
        // the payment.
        userViewModel.updateUserInfo(this, viewModel.currentGood.value)
        viewModel.updateUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: EventEntity) {
        when (event.code) {
            // A failed payment only closes the loading dialog; the current good and channel stay
            // as they were.
            EventBusConstants.PAY_ERROR -> hideLoadingDialog()
            EventBusConstants.PAY_SUCCESS -> handlerPaySuccess()
            // a login opened by toPay continues the payment
            EventBusConstants.LOGIN_SUCCESS -> if (PayConstant.goPay && PayConstant.pay == 1) toPay()
        }
    }

    override fun onResume() {
        super.onResume()
        // After a web payment the user returns through onResume, and that order is checked by its
        // id. A status code 2 from the check then reaches handlerPaySuccess.
        if (userViewModel.isH5pay.value == true) {
            userViewModel.checkOrderPayActive(this, userViewModel.h5OrderId.value)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
