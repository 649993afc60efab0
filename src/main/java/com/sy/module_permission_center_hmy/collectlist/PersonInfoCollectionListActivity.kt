/*
 * Lists every CollectionKind by title in declaration order, and tapping one opens
 * CollectionInfoListActivity for that kind.
 */
package com.sy.module_permission_center_hmy.collectlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.sy.module_permission_center_hmy.R
import com.sy.module_permission_center_hmy.rows
import com.sy.module_permission_center_hmy.setPrivacyContent

/**
 * 个人信息收集清单：收集的信息类别，点开查看已收集的内容
 */
class PersonInfoCollectionListActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonInfoCollectionListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPrivacyContent(R.layout.module_permission_activity_collection_list)
        // entries holds every enum constant, so adding a kind adds a row here with no other
        // change.
        findViewById<RecyclerView>(R.id.rclInfoList).rows(
            R.layout.module_permission_item_setting, CollectionKind.entries
        ) { view, kind ->
            view.findViewById<TextView>(R.id.tvTitle).text = kind.title
            // The enum constant itself is passed, and start turns it into its name for the intent.
            view.setOnClickListener { CollectionInfoListActivity.start(this, kind) }
        }
    }
}
