/*
 * The privacy settings screen, registered under an ARouter path. Four RecyclerViews each list
 * fixed entries, and tapping an entry runs its stored action, which either opens an activity by
 * class or calls that screen's start helper. Entry pairs a title with its action so show can bind
 * every group the same way.
 */
package com.sy.module_permission_center_hmy

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.sy.module_permission_center_hmy.collectlist.PersonInfoCollectionListActivity
import com.zaltabex.libbasecoreui.constants.PrivacyConstantsUtils
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity

/**
 * 隐私设置：权限管理、个性化推荐、个人信息、协议
 */
@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
class PrivacySettingActivity : AppCompatActivity() {

    private class Entry(val title: String, val open: () -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPrivacyContent(R.layout.module_permission_activity_setting)
        show(R.id.rclPermissionManager, Entry("系统权限管理") { open(PermissionManagerActivity::class.java) })
        show(R.id.rclPrivacyManager, Entry("个性化推荐") { open(PersonalAdActivity::class.java) })
        show(
            R.id.rclUserInfo,
            Entry("我的信息") { open(UserInfoActivity::class.java) },
            Entry("个人信息收集清单") { PersonInfoCollectionListActivity.start(this) },
            Entry("第三方信息共享清单") { ThirdManifestActivity.start(this) }
        )
        show(
            R.id.rclAgreement,
            Entry("隐私政策") { PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.PRIVACY) },
            Entry("用户协议") { PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.USER_PROTOCOL) },
            Entry("儿童隐私政策") { PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.CHILDREN_PRIVACY) }
        )
    }

    /**
     * Fills one RecyclerView with the entries in the order given, and the whole row is clickable.
     */
    private fun show(id: Int, vararg entries: Entry) {
        findViewById<RecyclerView>(id).rows(R.layout.module_permission_item_setting, entries.toList()) { view, entry ->
            view.findViewById<TextView>(R.id.tvTitle).text = entry.title
            view.setOnClickListener { entry.open() }
        }
    }

    /**
     * An explicit intent with no extras, used for screens that have no start helper.
     */
    private fun open(cls: Class<*>) = startActivity(Intent(this, cls))
}
