/*
 * Shows one help-center answer screen in Compose and the refund request entry point. The `start`
 * overloads put a title and a `HelpCenterData` into the launching Intent, and `onCreate` reads
 * both back. `onCreate` also creates `HelpCenterViewModel`, collects its `refundData` flow and
 * asks it to reload refund results on every resume. It hands everything to `helpContentContent`
 * inside `ModuleDevTheme`. The three card composables share one card layout: `HelpCenterItem`
 * renders a question, its answer and its images. `RefundWidget` adds a tappable refund link plus
 * the user's refund records, and `AdWidget` shows fixed guidance text.
 */
package com.zaltabex.module_user.ui.helpcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import coil.compose.AsyncImage
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.RouteUtils
import com.zaltabex.module_user.network.model.helpcenter.HelpCenterData
import com.zaltabex.module_user.network.model.refund.RefundData
import com.zaltabex.module_user.ui.refund.RefundActivity
import com.zaltabex.module_user.ui.theme.ModuleDevTheme
import com.zaltabex.module_user.ui.theme.color0091FF
import com.zaltabex.module_user.ui.theme.color0A84FF

class HelpContentActivity : ComponentActivity() {
    companion object {
        /**
         * Intent extra keys. `TAG` also serves as the key for the serialized `HelpCenterData`, so
         * both `start` overloads and `onCreate` must keep using the same constant.
         */
        private const val Title = "HelpContentActivityTitle"
        private const val TAG = "HelpContentActivity"
        @JvmStatic
        fun start(context: Context, title: String, center: HelpCenterData) {
            val intent = Intent(context, HelpContentActivity::class.java)
                .putExtra(Title, title)
                .putExtra(TAG, center)
            context.startActivity(intent)
        }
        @JvmStatic
        fun start(context: Context, title: String) {
            val intent = Intent(context, HelpContentActivity::class.java)
                .putExtra(Title, title)
                .putExtra(TAG,
                    HelpCenterData(
                        "",
                        question = "如何申请退款？"
                    )
                )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The factory runs only when no instance exists yet in this activity's ViewModelStore.
            // So the argument 0 is applied once, and the same ViewModel survives configuration
            // changes and recompositions.
            val helpCenterViewModel: HelpCenterViewModel = viewModel(
                factory = viewModelFactory {
                    initializer { HelpCenterViewModel(0) }
                }
            )
            // A missing extra, or one of another type, gives a null `centerData` instead of a
            // crash, because `as?` returns null on mismatch.
            val helpCenterItem = intent.getSerializableExtra(TAG) as? HelpCenterData
            val title = intent.getStringExtra(Title) ?: ""
            val refundDatas = helpCenterViewModel.refundData.collectAsState()
            // With the key `Unit`, the block runs on every ON_RESUME and not just once. Refund
            // results are therefore refetched each time the user returns, for example after
            // leaving `RefundActivity`. The empty `onPauseOrDispose` satisfies the API's required
            // cleanup result; nothing is cancelled on pause.
            LifecycleResumeEffect(Unit){
                helpCenterViewModel.getRefundResult()
                onPauseOrDispose {  }
            }
            ModuleDevTheme {
                helpContentContent(
                    title = title,
                    context = this@HelpContentActivity,
                    centerData = helpCenterItem,
                    refundDataListState = refundDatas
                )
            }
        }
    }
    @Composable
    fun HelpCenterItem(
        helpCenterItem : HelpCenterData,
    ){
        // The padding before `background` acts as the outer margin and the padding after it as the
        // inner spacing. `RefundWidget` and `AdWidget` repeat this same card layout.
        Column(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(8.dp))
            .padding(start = 20.dp, top = 20.dp, end = 15.dp, bottom = 24.dp)
        ){
            Text(
                helpCenterItem.question,
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                helpCenterItem.answer,
                fontSize = 14.sp,
                color = MaterialTheme.colorScheme.onSecondary
            )
            // Each URL gets its own 14dp spacer above a full-width cropped image. An empty list
            // leaves only the question and answer in the card.
            helpCenterItem.images_url.forEach { url ->
                Spacer(modifier = Modifier.height(14.dp))
                //网络图片加载
                AsyncImage(
                    url,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth(), //填充父布局的宽度
                )
            }
        }
    }

    @Composable
    internal fun RefundWidget(refundDataList: List<RefundData>) {
        // Keyed on `Unit`, so `refundWidgetEffect` runs once when this widget enters composition.
        // It does not run again when `refundDataList` changes.
        LaunchedEffect(Unit){
            refundWidgetEffect()
        }
        Column(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(8.dp))
            .padding(start = 20.dp, top = 20.dp, end = 15.dp, bottom = 24.dp)
        ){
            Text(
                "如何申请退款？",
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(14.dp))
            val text = buildAnnotatedString {
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onSecondary, fontSize = 14.sp)) {
                    append("如果您在产品中遇到功能bug问题，需要会员退款，请点击")
                }
                // Only the bracketed link text lies between this push and the `pop()` below. Only
                // that text carries the "pushString" annotation that the click handler looks for.
                pushStringAnnotation(tag = "pushString", annotation = "pushString")
                withStyle(style = SpanStyle(color = color0A84FF, fontSize = 14.sp)) {
                    append("【退款申请】")
                }
                pop()
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onSecondary, fontSize = 14.sp)) {
                    append("填写您的资料，我们会尽快审核您的退款申请。\n感谢您对产品提出的意见建议，我们将继续完善产品体验。")
                }
            }
            // `onClick` receives the tapped character offset. Querying with start and end both set
            // to that offset returns only annotations covering that character. A tap on the
            // surrounding plain text finds none and does nothing.
            ClickableText(
                text = text,
                onClick = {
                        offset ->
                    text.getStringAnnotations(tag = "pushString", start = offset, end = offset).firstOrNull()?.let {
                        // Login is checked at tap time, not at composition time. A user who logs
                        // in while the screen is open therefore goes straight to `RefundActivity`
                        // on the next tap.
                        if (UserInfoUtils.getInstance().isLogin()){
                            RefundActivity.start(this@HelpContentActivity)
                        }else{
                            RouteUtils.routeToRefund()
                        }
                    }
                },
                modifier = Modifier
            )
            //显示refundDataList
            if (refundDataList.isNotEmpty()) {
                refundDataList.forEach { refundData ->
                    val refundEnable by rememberUpdatedState(newValue = refundData.user_refund_statement.status != 3)
                    // These selection colours take effect only inside the provider below. They
                    // therefore restyle selection handles and highlights just for the refund item
                    // content.
                    val customTextSelectionColors = TextSelectionColors(
                        handleColor = color0091FF,
                        backgroundColor = color0091FF.copy(alpha = 0.4f)
                    )
                    CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
                        refundItemContent(refundData,refundEnable)
                    }
                }
            }
        }
    }

    @Composable
    internal fun AdWidget(){
        Column(modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(8.dp))
            .padding(start = 20.dp, top = 20.dp, end = 15.dp, bottom = 24.dp)
        ){
            Text(
                "在广告页面内被扣费？",
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(14.dp))
            val text = buildAnnotatedString {
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onSecondary, fontSize = 14.sp)) {
                    append("1. 广告投诉须知：应用内广告均来自于各大公司的广告推送。广告商非本站来源，请谨慎充值与付费。\n" +
                            "2.如有订单疑问或退款需求，可在对应广告页面；扣费通知短信；支付宝/微信账单详情页商品说明里找到商家联系方式，直接向商家要求退款。若您签约的是自动续费服务，可到支付宝/微信-支付设置中，停止对应的自动续费服务。具体指引请查看下方的“快速自助广告扣费退款”。\n\n\n"
                    )
                }
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onSecondary, fontSize = 14.sp)) {
                    append("快速自助广告扣费退款：找到支付订单 - 拨打商家客服电话退费 \n\n")
                }
                // This last span uses `onSecondaryContainer` instead of `onSecondary`. The
                // step-by-step payment instructions therefore render in a different colour from
                // the notice above them.
                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onSecondaryContainer, fontSize = 14.sp)) {
                    append("1.使用微信支付：\n（1）打开微信点击“我” - 点击“服务” - 点击右上角“账单”\n（2）找到对应的订单点击进入\n（3）查看账单上的商家客服电话\n（4）直接拨打商家客服电话咨询/退款，更快捷高效！\n\n2.使用支付宝支付：\n（1）打开支付宝点击“我的” - 点击“账单” \n（2）找到对应的订单点击进入\n（3）查看账单上的商家客服电话\n（4）直接拨打商家客服电话咨询/退款，更快捷高效！\n\n3.其他方式：\n若您未在支付订单，找到商家客服联系方式。您可考虑回到扣费广告的页面，查看该页面中的“服务说明”，找到商家客服联系方式。或若您有收到扣费通知短信，可查看短信中显示的商家客服联系方式。\n")
                }
            }
            ClickableText(
                text = text,
                onClick = {
                        offset ->
                    text.getStringAnnotations(tag = "pushString", start = offset, end = offset).firstOrNull()?.let {
                        ToastUtils.showLong(it.item)
                    }
                },
                modifier = Modifier
            )
        }
    }
}
