/*
 * Renders a VIP purchase page from a template result loaded by the view model and handles back
 * presses for it. The screen collects four flows from the view model: the template, the goods
 * list, the current good and the button state. Nothing is drawn until the template result is a
 * Success. The template type then chooses one of two screens, and both get the same arguments and
 * callbacks. A pay dialog, when one is set, can take over the first back press.
 */
package com.zaltabex.module_user.vip

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.module_user.dialog.SubscribeDialog
import com.zaltabex.module_user.dialog.VipPayDialog
import com.zaltabex.module_user.network.result.TemplateResult

@Route(path = "/usermodule/route/USER_TEMPLATE_VIP_ACTIVITY")
class VipTemplateActivity : BaseVipActivity() {

    /**
     * Held in Compose state and only cleared in onBackPressed, so the dialog can intercept back at
     * most once per activity instance.
     */
    private var isFirstLoadDialog by mutableStateOf(true)
    /**
     * Only read by onBackPressed; while it is null, back behaves as usual.
     */
    var dialog: VipPayDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Default is the initial value, so the first frames compose nothing until the view
            // model emits a Success.
            val vipTemplateBean =
                viewModel.templateResult.collectAsState(initial = TemplateResult.Default()).value
            val goodsList = viewModel.goodsList.collectAsState()
            val currentGood = viewModel.currentGood.collectAsState()
            val buttonUiState = viewModel.buttonUiState.collectAsState()


            // Any other result, such as Default, leaves the content empty.
            if (vipTemplateBean is TemplateResult.Success) {

                // Custom templates with goods show the pay dialog for non-VIP users
                val launchDialog = rememberUpdatedState(
                    vipTemplateBean.data.template_type == 2 && goodsList.value.isNotEmpty() && !UserInfoUtils.getInstance().isVip()
                )
                // The effect is keyed on the condition's value, so it restarts each time the
                // condition flips. For example, it restarts when goods arrive for a type 2
                // template and the user is not VIP. rememberUpdatedState lets loadTemplateEffect
                // read the latest value through launchDialog.
                LaunchedEffect(launchDialog.value) {
                    loadTemplateEffect(
                        goodsList = goodsList,
                        activity = this@VipTemplateActivity,
                        launchDialog = launchDialog,
                        vipTemplateBean = vipTemplateBean
                    )
                }
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Drawn first so the template screen sits on top of it; FillBounds stretches
                    // it to the whole box, ignoring aspect ratio.
                    AsyncImage(
                        model = vipTemplateBean.data.images.user_bg_background,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                    // Only type 1 uses the common screen; every other type, including 2, falls to
                    // the custom screen.
                    if (vipTemplateBean.data.template_type == 1) {
                        CommonTemplateScreen(
                            templateData = vipTemplateBean.data,
                            currentGood = currentGood.value,
                            goodsList = goodsList.value,
                            subscribe = buttonUiState.value.subscribe,
                            aliPay = buttonUiState.value.aliPay,
                            wechatPay = buttonUiState.value.wechatPay,
                            isCheck = buttonUiState.value.isCheck,
                            payChannel = buttonUiState.value.payChannel,
                            toPay = ::toPay,
                            toSubscribe = { SubscribeDialog(this@VipTemplateActivity).show() },
                            privacyWeb = ::toPrivacyWeb,
                            checkGoods = viewModel::checkCurrentGoods,
                            payChannelClick = viewModel::checkPayChannel,
                            setCurrentGood = viewModel::setCurrentGood,
                            payAction = payAction(this@VipTemplateActivity)
                        )
                    } else {
                        CustomTemplateScreen(
                            templateData = vipTemplateBean.data,
                            currentGood = currentGood.value,
                            goodsList = goodsList.value,
                            subscribe = buttonUiState.value.subscribe,
                            aliPay = buttonUiState.value.aliPay,
                            wechatPay = buttonUiState.value.wechatPay,
                            isCheck = buttonUiState.value.isCheck,
                            payChannel = buttonUiState.value.payChannel,
                            toPay = ::toPay,
                            toSubscribe = { SubscribeDialog(this@VipTemplateActivity).show() },
                            privacyWeb = ::toPrivacyWeb,
                            checkGoods = viewModel::checkCurrentGoods,
                            payChannelClick = viewModel::checkPayChannel,
                            setCurrentGood = viewModel::setCurrentGood,
                            payAction = payAction(this@VipTemplateActivity)
                        )
                    }
                }
            }
        }

    }

    override fun initUpload() {
        viewModel.currentGood.value
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // First back press with a dialog set: the dialog's entity becomes the current good, the
        // dialog is shown and the flag is cleared. A second press then reaches super and leaves
        // normally.
        if (dialog != null && isFirstLoadDialog) {
            dialog?.let {
                viewModel.setCurrentGood(it.getEntity())
                it.show()
                isFirstLoadDialog = false
            }

        } else {
            super.onBackPressed()
        }
    }
}
