/*
 * Lists each entry of managedPermissions with its current grant state and a button to this app's
 * system settings page. Every onResume sets a fresh adapter through rows, so the grant state is
 * read again each time.
 */
package com.sy.module_permission_center_hmy

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 系统权限管理：每项权限的授权状态，去系统设置修改
 */
class PermissionManagerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPrivacyContent(R.layout.module_permission_activity_manager)
    }

    override fun onResume() {
        super.onResume()
        // 从系统设置返回时刷新授权状态
        findViewById<RecyclerView>(R.id.rclPermissionManager).rows(
            R.layout.module_permission_item_manager, managedPermissions
        ) { view, item ->
            val granted = item.permissions.all {
                // An entry shows as on only when every permission in it is granted; an entry with
                // an empty list would count as granted.
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }
            view.findViewById<TextView>(R.id.tvName).text = item.name
            view.findViewById<TextView>(R.id.tvDescribe).text = item.describe
            view.findViewById<TextView>(R.id.tvSwitch).text = if (granted) "已开启" else "未开启"
            view.findViewById<TextView>(R.id.tvGoSetting).setOnClickListener {
                // Opens the details page of this app's own package, where permissions are changed;
                // the new state shows on the next onResume.
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", packageName, null))
                )
            }
        }
    }
}
