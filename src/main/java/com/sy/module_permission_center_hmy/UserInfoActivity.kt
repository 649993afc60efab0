/*
 * Shows account rows from userRows in a list and device rows as one text block, one
 * "title：content" line each. The account group is hidden when userRows is empty, which happens
 * when no one is logged in.
 */
package com.sy.module_permission_center_hmy

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

/**
 * 我的信息：账号信息（登录后）与设备信息
 */
class UserInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPrivacyContent(R.layout.module_permission_activity_userinfo)
        val users = userRows()
        findViewById<View>(R.id.groupUserInfo).isVisible = users.isNotEmpty()
        findViewById<RecyclerView>(R.id.rclUserInfo).rows(R.layout.module_permission_item_userinfo, users, ::bindRow)
        findViewById<TextView>(R.id.tvDeviceInfo).text =
            deviceRows().joinToString("\n") { it.title + "：" + it.content }
    }
}

/**
 * The shared row binder, also used by CollectionInfoListActivity; the row layout must contain
 * tvName and tvContent.
 */
internal fun bindRow(view: View, row: InfoRow) {
    view.findViewById<TextView>(R.id.tvName).text = row.title
    view.findViewById<TextView>(R.id.tvContent).text = row.content
}
