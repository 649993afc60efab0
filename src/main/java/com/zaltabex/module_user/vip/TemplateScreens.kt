/*
 * Draws the pay-template VIP page in two layouts and prepares its retention dialog.
 * CommonTemplateScreen and CustomTemplateScreen differ only in the goods block they pass to
 * TemplateScreen. TemplateScreen lays out the back arrow, banner, pay channels, subscription
 * agreement, pay button and user comments around that block, all coloured by the template's theme
 * colour. The screens receive their state as plain values, and every tap except back leaves
 * through a callback, so the caller owns the current good, the channel and the agreement check.
 * loadTemplateEffect and payAction connect a chosen good directly to the activity's toPay.
 */
package com.zaltabex.module_user.vip

import androidx.activity.ComponentActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils
import com.zaltabex.libbasecoreui.data.entity.goods.GoodsEntity
import com.zaltabex.module_user.dialog.VipPayDialog
import com.zaltabex.module_user.network.model.template.NetworkTemplate
import com.zaltabex.module_user.network.result.TemplateResult

/** Template type 1: goods cards with the template's member images, one pay button. */
@Composable
fun CommonTemplateScreen(
    templateData: NetworkTemplate, currentGood: GoodsEntity?, goodsList: List<GoodsEntity>,
    subscribe: Boolean, aliPay: Boolean, wechatPay: Boolean, isCheck: Boolean, payChannel: String,
    toPay: () -> Unit, toSubscribe: () -> Unit, privacyWeb: (PrivacyConstantsUtils.ProtocolType) -> Unit,
    checkGoods: () -> Unit, payChannelClick: (String) -> Unit, setCurrentGood: (GoodsEntity) -> Unit,
    payAction: (GoodsEntity) -> Unit
) {
    // A card tap only selects its good through setCurrentGood. Buying happens from the shared pay
    // button, which acts on whichever good is current.
    TemplateScreen(templateData, subscribe, aliPay, wechatPay, isCheck, payChannel, toPay, toSubscribe, privacyWeb, checkGoods, payChannelClick) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Good ids serve as lazy-list keys, so they must be unique within goodsList. Selection
            // is decided by comparing ids, not objects.
            items(goodsList, key = { it.id }) { item ->
                CommonTemplateGoodsWidget(
                    currentGood?.id == item.id, item, templateData.images.user_img_permanentmember,
                    templateData.images.user_img_monthlymembership, templateData.images.user_icon_limit, setCurrentGood
                )
            }
        }
    }
}

/** Other template types: each goods card has its own buy button (payAction). */
@Composable
fun CustomTemplateScreen(
    templateData: NetworkTemplate, currentGood: GoodsEntity?, goodsList: List<GoodsEntity>,
    subscribe: Boolean, aliPay: Boolean, wechatPay: Boolean, isCheck: Boolean, payChannel: String,
    toPay: () -> Unit, toSubscribe: () -> Unit, privacyWeb: (PrivacyConstantsUtils.ProtocolType) -> Unit,
    checkGoods: () -> Unit, payChannelClick: (String) -> Unit, setCurrentGood: (GoodsEntity) -> Unit,
    payAction: (GoodsEntity) -> Unit
) {
    // Here a card tap calls payAction with its own good, so one tap both chooses and buys.
    TemplateScreen(templateData, subscribe, aliPay, wechatPay, isCheck, payChannel, toPay, toSubscribe, privacyWeb, checkGoods, payChannelClick) {
        // This is a plain Column rather than a lazy list, because TemplateScreen's column already
        // scrolls vertically. A vertical lazy list nested inside it would be given unbounded
        // height.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            goodsList.forEach { item ->
                CustomTemplateGoodsWidget(
                    currentGood?.id == item.id, item, templateData.images.user_img_permanentmember,
                    templateData.images.user_img_monthlymembership, templateData.images.user_icon_limit
                ) { payAction(it) }
            }
        }
    }
}

@Composable
private fun TemplateScreen(
    templateData: NetworkTemplate, subscribe: Boolean, aliPay: Boolean, wechatPay: Boolean, isCheck: Boolean,
    payChannel: String, toPay: () -> Unit, toSubscribe: () -> Unit,
    privacyWeb: (PrivacyConstantsUtils.ProtocolType) -> Unit, checkGoods: () -> Unit,
    payChannelClick: (String) -> Unit, goods: @Composable () -> Unit
) {
    // An unparsable colour string gives the default orange through templateColor instead of
    // failing.
    val theme = templateColor(templateData.theme_color.theme_colors)
    // This is null when the context is not a ComponentActivity, and in that case the back arrow
    // does nothing.
    val activity = LocalContext.current as? ComponentActivity
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState()).padding(16.dp)
    ) {
        // This goes through the back-pressed dispatcher rather than finish(), so any back callback
        // the activity registered runs, just as it does for the system back key.
        Text("〈", fontSize = 20.sp, modifier = Modifier.clickable { activity?.onBackPressedDispatcher?.onBackPressed() })
        // The banner is drawn only when the template lists at least one image; an empty list
        // leaves no gap.
        if (templateData.banner.isNotEmpty()) {
            Banner(modifier = Modifier.fillMaxWidth().height(140.dp), data = templateData.banner) {
                AsyncImage(model = it, contentDescription = null, modifier = Modifier.fillMaxWidth())
            }
        }
        Spacer(Modifier.height(12.dp))
        goods()
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each channel appears only when the caller allows it. The selected mark follows
            // payChannel, so if neither flag is set the row is empty.
            if (wechatPay) PayChannelItem("微信支付", payChannel == AppConfigInfo.PAY_CHANNEL_WECHAT, theme) {
                payChannelClick(AppConfigInfo.PAY_CHANNEL_WECHAT)
            }
            if (aliPay) PayChannelItem("支付宝支付", payChannel == AppConfigInfo.PAY_CHANNEL_ZFB, theme) {
                payChannelClick(AppConfigInfo.PAY_CHANNEL_ZFB)
            }
        }
        // The agreement row appears only for subscriptions. The box is filled from isCheck exactly
        // as passed in, so a tap shows only once the caller flips that value in checkGoods.
        if (subscribe) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 12.dp)) {
                Box(
                    Modifier.size(16.dp).border(1.dp, theme, RoundedCornerShape(4.dp))
                        .background(if (isCheck) theme else Color.Transparent, RoundedCornerShape(4.dp))
                        .clickable { checkGoods() }
                )
                Text("我已阅读并同意", fontSize = 12.sp, modifier = Modifier.padding(start = 6.dp))
                Text("《自动续费协议》", fontSize = 12.sp, color = theme,
                    modifier = Modifier.clickable { privacyWeb(PrivacyConstantsUtils.ProtocolType.SUBSCRIBE_PROTOCOL) })
                Text("《订阅须知》", fontSize = 12.sp, color = theme, modifier = Modifier.clickable { toSubscribe() })
            }
        }
        // toPay receives no good; the caller pays for its own current good.
        Button(
            onClick = toPay, colors = ButtonDefaults.buttonColors(containerColor = theme),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) { Text("立即开通") }
        Text("《会员服务协议》", fontSize = 12.sp, color = theme,
            modifier = Modifier.padding(top = 8.dp).clickable { privacyWeb(PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL) })
        // There is one row per comment, showing avatar, name, market and text in template order;
        // an empty list adds nothing.
        templateData.user_comment.forEach { comment ->
            Row(modifier = Modifier.padding(top = 12.dp)) {
                AsyncImage(model = comment.avatar_url, contentDescription = null, modifier = Modifier.size(32.dp))
                Column(Modifier.padding(start = 8.dp)) {
                    Text("${comment.user_name}  来自于 ${comment.market_type}", fontSize = 12.sp)
                    Text(comment.comment, fontSize = 13.sp)
                }
            }
        }
    }
}

@Composable
private fun PayChannelItem(name: String, selected: Boolean, theme: Color, onClick: () -> Unit) {
    // A selected channel gets a filled dot and the theme colour; the others get a hollow dot in
    // grey.
    Text(
        (if (selected) "● " else "○ ") + name, color = if (selected) theme else Color.Gray,
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp)
    )
}

@Composable
fun CommonTemplateGoodsWidget(
    selected: Boolean, goods: GoodsEntity, permImg: String, monthImg: String, limitImg: String,
    onPriceClick: (GoodsEntity) -> Unit
) {
    // vip_type 1 shows the permanent-member image and every other type shows the monthly one, so a
    // type-101 subscription also gets the monthly image.
    GoodsCard(selected, goods, if (goods.vip_type == 1) permImg else monthImg, limitImg, Modifier.width(110.dp)) {
        onPriceClick(goods)
    }
}

@Composable
fun CustomTemplateGoodsWidget(
    selected: Boolean, goods: GoodsEntity, permImg: String, monthImg: String, limitImg: String,
    onPriceClick: (GoodsEntity) -> Unit
) {
    // The same choice of image applies here, but the card fills the column width instead of a
    // fixed 110 dp.
    GoodsCard(selected, goods, if (goods.vip_type == 1) permImg else monthImg, limitImg, Modifier.fillMaxWidth()) {
        onPriceClick(goods)
    }
}

@Composable
private fun GoodsCard(selected: Boolean, goods: GoodsEntity, image: String, limitImg: String, modifier: Modifier, onClick: () -> Unit) {
    // A selected card gets a 2 dp orange border and any other card a 1 dp light-grey one. The
    // click area covers the padding, so the whole card is tappable.
    Box(
        modifier = modifier
            .border(BorderStroke(if (selected) 2.dp else 1.dp, if (selected) Color(0xFFFF6A3D) else Color.LightGray), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick).padding(10.dp)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
            AsyncImage(model = image, contentDescription = null, modifier = Modifier.size(28.dp))
            // A null name shows as empty text rather than "null".
            Text(goods.goods_name ?: "", fontSize = 14.sp)
            Text("¥${goods.goods_price}", fontSize = 20.sp)
            Text("¥${goods.original_price}", fontSize = 11.sp, color = Color.Gray)
        }
        // The limit icon appears at the top right only when the good has a non-empty badge, and
        // the badge text becomes its content description.
        if (!goods.goods_badge.isNullOrEmpty()) {
            AsyncImage(model = limitImg, contentDescription = goods.goods_badge, modifier = Modifier.size(20.dp).align(Alignment.TopEnd))
        }
    }
}

/**
 * A string the platform cannot parse, such as "abc", throws inside runCatching and gives the same
 * orange as ThemeColor's default.
 */
private fun templateColor(color: String): Color =
    runCatching { Color(android.graphics.Color.parseColor(color)) }.getOrDefault(Color(0xFFFF6A3D))

/**
 * For a custom template with goods, builds the retention dialog that the first back press shows,
 * offering the permanent good (vip_type 1, else the first one).
 */
suspend fun loadTemplateEffect(
    goodsList: State<List<GoodsEntity>>, activity: VipTemplateActivity, launchDialog: State<Boolean>,
    vipTemplateBean: TemplateResult.Success
) {
    // Nothing is built while the dialog is switched off or before any goods have arrived.
    if (!launchDialog.value || goodsList.value.isEmpty()) return
    // For goods [vip_type 2 at 98, vip_type 1 at 198] the offer is the 198 good. If there is no
    // type-1 good, the first good in the list is offered.
    val offer = goodsList.value.firstOrNull { it.vip_type == 1 } ?: goodsList.value.first()
    // "pay1" picks ZFB and "pay2" picks WeChat before paying. Other words leave the channel as it
    // is.
    val dialog = VipPayDialog(activity, offer.goods_price.toString()) { word ->
        when (word) {
            "pay1" -> activity.viewModel.checkPayChannel(AppConfigInfo.PAY_CHANNEL_ZFB)
            "pay2" -> activity.viewModel.checkPayChannel(AppConfigInfo.PAY_CHANNEL_WECHAT)
        }
        // Every word except "exit" buys the offer through payAction, which first makes it the
        // current good and then runs toPay.
        if (word != "exit") payAction(activity)(offer)
    }
    dialog.setEntity(offer)
    // With the example list above, the dialog also shows "年度会员¥98". The line is left out when no
    // type-2 good exists.
    goodsList.value.firstOrNull { it.vip_type == 2 }?.let { dialog.setYearPrice("年度会员¥${it.goods_price}") }
    dialog.setPrimaryColor(vipTemplateBean.data.theme_color.theme_colors)
    // The dialog is only stored on the activity here and is not shown.
    activity.dialog = dialog
}

/** Buys the given good at once: it becomes the current good, then the pay flow starts. */
fun payAction(activity: VipTemplateActivity): (GoodsEntity) -> Unit = { good ->
    activity.viewModel.setCurrentGood(good)
    activity.toPay()
}
