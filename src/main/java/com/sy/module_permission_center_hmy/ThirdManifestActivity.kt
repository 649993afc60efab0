/*
 * Lists every SDK in thirdSdks, putting a fixed label in front of each field.
 */
package com.sy.module_permission_center_hmy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * 第三方信息共享清单
 */
class ThirdManifestActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ThirdManifestActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPrivacyContent(R.layout.module_permission_activity_third_manifest)
        findViewById<RecyclerView>(R.id.rvThirdManifest).rows(
            R.layout.module_permission_item_third_manifest, thirdSdks
        ) { view, sdk ->
            view.findViewById<TextView>(R.id.tvName).text = sdk.name
            view.findViewById<TextView>(R.id.tvDescribe).text = "使用目的：" + sdk.describe
            view.findViewById<TextView>(R.id.tvUsePermissionInfo).text = "使用权限：" + sdk.usePermission
            view.findViewById<TextView>(R.id.tvSaveInfo).text = "收集信息：" + sdk.saveInfo
            view.findViewById<TextView>(R.id.tvCompanyEmail).text = "提供方：" + sdk.company
        }
    }
}
