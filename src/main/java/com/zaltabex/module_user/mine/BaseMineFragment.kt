/*
 * Hosts the "mine" screen's navigation actions and a cache-clearing flow for a fragment backed by
 * UserMineViewModel. Tapping clear cache opens a confirmation dialog; confirming shows a loading
 * dialog and calls fakeLoading, and the isLoading collector set up in onViewCreated hides it and
 * toasts when true arrives. User data is refreshed on every resume and on account-related EventBus
 * events. The EventBus subscription lives from onViewCreated to onDestroyView.
 */
package com.zaltabex.module_user.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.constants.EventBusConstants
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog
import com.zaltabex.libbasecoreui.feedback.ReportFeedbackActivity
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_user.ui.helpcenter.HelpCenterActivity
import com.sy.module_permission_center_hmy.ThirdManifestActivity
import com.sy.module_permission_center_hmy.collectlist.PersonInfoCollectionListActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseMineFragment : BaseFragment() {

    /**
     * Holds the latest confirmation dialog so hideCommTipDialog can dismiss it; each
     * showCommTipDialog call replaces it.
     */
    private var commonTipsDialog: CommonTipsDialog? = null


    val viewModel by viewModels<UserMineViewModel>()

    /**
     * The EventBus registration here is paired with the unregister in onDestroyView, so recreating
     * the view does not register the same subscriber twice.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Hides the loading dialog once the cache clearing reports completion
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, collection continues while the fragment is stopped. collectLatest
            // cancels a block still running when a new value arrives, and false values are
            // ignored.
            viewModel.isLoading.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collectLatest {
                    if (it) {
                        hideLoadingDialog()
                        ToastUtils.showShort("清理成功")
                    }
                }
        }
    }

    fun toUserInfoContainer() {
        // The login route is used only when the user is logged out and the stored LOGIN_OUT flag
        // is true. For example, a logged-out user whose flag is absent (default false) still goes
        // to the user info screen.
        if (!UserInfoUtils.getInstance().isLogin && MmkvUtils.get(
                "LOGIN_OUT",
                false
            )
        ) {
            ARouter.getInstance().build("/usermodule/route/USER_LOGIN")
                .navigation()
        } else {
            ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY")
                .navigation()
        }
    }

    fun toVipContainer() {
        ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY")
            .navigation()
    }

    fun toComment() {
        PublicFunction.goComment(context)
    }

    fun toUserFeedBack() {
        // saveDot is called before the help center opens.
        viewModel.saveDot()
        HelpCenterActivity.start(requireContext())
    }

    fun toClearCache() {
        // No clearing starts here; it begins only from the dialog's confirm listener.
        showCommTipDialog()
    }

    fun toAboutUs() {
        JumpActivityUtils.goAboutUsActivity(requireContext())
    }

    fun toContactServer() {
        CustomerServiceActivity.start(requireContext())
    }

    fun toAllAgreement() {
        ARouter.getInstance()
            .build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
            .navigation()
    }

    fun toReportFeedBack(){
        JumpActivityUtils.goNormalActivity(requireContext(), ReportFeedbackActivity::class.java)
    }

    fun toInfoCollectList(){
        PersonInfoCollectionListActivity.start(requireContext())
    }

    fun toThirdSdkList(){
        ThirdManifestActivity.start(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up changes made on screens opened from here.
        viewModel.refreshInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivers events on the main thread. Five event codes trigger the same refreshInfo call,
     * and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(eventBusEntity: EventEntity) {
        if (eventBusEntity.code == EventBusConstants.REGISTER_SUCCESS) {
            viewModel.refreshInfo()
        }
        if (eventBusEntity.code == EventBusConstants.LOGIN_SUCCESS) {
            viewModel.refreshInfo()
        }
        if (eventBusEntity.code == EventBusConstants.LOGIN_OUT) {
            viewModel.refreshInfo()
        }
        if (eventBusEntity.code == EventBusConstants.DELETE_USER) {
            viewModel.refreshInfo()
        }
        if (eventBusEntity.code == EventBusConstants.UPDATE_USER_INFO) {
            viewModel.refreshInfo()
        }
    }

    private fun showCommTipDialog() {
        // Any earlier dialog is dismissed before its reference is overwritten, so it is not left
        // on screen.
        hideCommTipDialog()
        commonTipsDialog = CommonTipsDialog(requireContext(), "你确定要清除缓存吗？")
        commonTipsDialog?.setCancelListener {
            hideCommTipDialog()
        }
        commonTipsDialog?.setConfirmListener {
            hideCommTipDialog()
            // The loading dialog is shown before fakeLoading runs, so the isLoading collector has
            // a dialog to hide when true arrives.
            showLoadingDialog()
            viewModel.fakeLoading()
        }
        commonTipsDialog?.show()
    }

    private fun hideCommTipDialog() {
        // This does nothing if no dialog was ever shown. The reference is kept after dismissal.
        commonTipsDialog?.dismiss()
    }

}
