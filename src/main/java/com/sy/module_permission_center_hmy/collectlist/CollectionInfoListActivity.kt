/*
 * Shows the rows of one CollectionKind, whose name is passed in the intent. Each kind holds a
 * function reference, so its rows are built fresh each time the screen is created.
 */
package com.sy.module_permission_center_hmy.collectlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sy.module_permission_center_hmy.InfoRow
import com.sy.module_permission_center_hmy.R
import com.sy.module_permission_center_hmy.bindRow
import com.sy.module_permission_center_hmy.deviceRows
import com.sy.module_permission_center_hmy.rows
import com.sy.module_permission_center_hmy.setPrivacyContent
import com.sy.module_permission_center_hmy.userRows

/** 收集的信息类别及其已收集的内容 */
enum class CollectionKind(val title: String, val collected: () -> List<InfoRow>) {
    /**
     * USER yields no rows when logged out, so this screen then shows its empty tip.
     */
    USER("账号信息", ::userRows),
    DEVICE("设备信息", ::deviceRows)
}

/**
 * 某类个人信息已收集的内容，没有时显示空提示
 */
class CollectionInfoListActivity : AppCompatActivity() {

    companion object {
        private const val KEY_KIND = "kind"

        fun start(context: Context, kind: CollectionKind) {
            // The kind is sent as its name and read back with valueOf, so the extra always matches
            // a constant when this method is used.
            context.startActivity(Intent(context, CollectionInfoListActivity::class.java).putExtra(KEY_KIND, kind.name))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPrivacyContent(R.layout.module_permission_activity_collection_info_list)
        // Without the extra the !! throws, and a name that is not a constant makes valueOf throw
        // IllegalArgumentException.
        val rows = CollectionKind.valueOf(intent.getStringExtra(KEY_KIND)!!).collected()
        findViewById<View>(R.id.tvEmptyTip).isVisible = rows.isEmpty()
        findViewById<RecyclerView>(R.id.rclInfoList).rows(R.layout.module_permission_item_userinfo, rows, ::bindRow)
    }
}
