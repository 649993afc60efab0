/*
 * Holds the data and helpers the privacy screens share: the permission and third-party SDK lists,
 * builders for account and device rows, a generic RecyclerView binder, and a content setter that
 * wires the action bar's back icon. The two lists are initialized once, while userRows reads login
 * state on each call.
 */
package com.sy.module_permission_center_hmy

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.widget.MyActionBar

/** 一行：标题与内容 */
data class InfoRow(val title: String, val content: String)

/** 应用申请的系统权限 */
class ManagedPermission(val name: String, val describe: String, val permissions: List<String>)

/** 接入的第三方SDK */
class ThirdSdk(
    val name: String,
    val describe: String,
    val usePermission: String,
    val saveInfo: String,
    val company: String
)

/** 个性化推荐开关（MMKV） */
const val KEY_PERSONAL_RECOMMEND = "module_permission_personal_recommend"

/**
 * The photo entry asks for READ_MEDIA_IMAGES on Android 13 (TIRAMISU) and later and
 * READ_EXTERNAL_STORAGE below that, chosen once when the list is initialized.
 */
val managedPermissions = listOf(
    ManagedPermission("相机", "用于拍照翻译、作文拍照批改", listOf(Manifest.permission.CAMERA)),
    ManagedPermission("麦克风", "用于跟读录音、语音翻译", listOf(Manifest.permission.RECORD_AUDIO)),
    ManagedPermission(
        "相册", "用于从相册选择图片",
        listOf(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.READ_EXTERNAL_STORAGE
        )
    )
)

val thirdSdks = listOf(
    ThirdSdk("TopOn广告SDK", "广告投放与聚合", "网络访问、网络状态", "设备型号、系统版本、OAID、IP地址", "上海托曼信息科技有限公司"),
    ThirdSdk("优量汇广告SDK", "广告投放", "网络访问、网络状态", "设备型号、系统版本、OAID、IP地址", "深圳市腾讯计算机系统有限公司"),
    ThirdSdk("快手广告SDK", "广告投放", "网络访问、网络状态", "设备型号、系统版本、OAID、IP地址", "北京快手科技有限公司"),
    ThirdSdk("友盟统计SDK", "统计分析", "网络访问、网络状态", "设备型号、系统版本、OAID", "友盟同欣（北京）科技有限公司"),
    ThirdSdk("微信开放平台SDK", "微信登录、微信支付", "网络访问", "微信授权信息", "深圳市腾讯计算机系统有限公司")
)

/** 账号信息（未登录时为空） */
fun userRows(): List<InfoRow> {
    val utils = UserInfoUtils.getInstance()
    // Returns an empty list when not logged in; the user info and collection screens use that
    // emptiness to hide the section or show the empty tip.
    if (!utils.isLogin) return emptyList()
    // A null nickname or phone shows as an empty string, and the user id is shown through
    // toString.
    val user = utils.userInfoEntity.userInfo
    return listOf(
        InfoRow("昵称", user.user_name.orEmpty()),
        InfoRow("手机号", user.phone.orEmpty()),
        InfoRow("用户ID", user.user_id.toString()),
        InfoRow("会员", if (utils.isVip) "是" else "否")
    )
}

/** 设备信息 */
fun deviceRows(): List<InfoRow> = listOf(
    InfoRow("品牌", Build.BRAND),
    InfoRow("型号", Build.MODEL),
    InfoRow("系统版本", "Android " + Build.VERSION.RELEASE)
)

/**
 * Sets a new layout manager and adapter on every call, so calling it again replaces the list
 * rather than updating it. Each row inflates the layout and hands its root view and item to bind.
 * Holders cache no views, so bind looks views up on each bind.
 */
internal fun <T> RecyclerView.rows(layout: Int, items: List<T>, bind: (View, T) -> Unit) {
    layoutManager = LinearLayoutManager(context)
    adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bind(holder.itemView, items[position])
    }
}

/** 设置内容并让标题栏返回键关闭页面 */
internal fun AppCompatActivity.setPrivacyContent(layout: Int) {
    setContentView(layout)
    // The layout must contain a MyActionBar with id myActionBar, whose left icon finishes the
    // activity.
    findViewById<MyActionBar>(R.id.myActionBar).setLeftIconClick { finish() }
}
