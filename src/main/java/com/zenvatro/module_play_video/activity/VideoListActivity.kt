/*
 * Shows a titled video list for one category. start puts the title and category id into an
 * explicit Intent under the companion's keys. onCreate reads them inside the Compose content and
 * passes them to VideoListPage, whose callback finishes the activity.
 */
package com.zenvatro.module_play_video.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.FragmentActivity

class VideoListActivity : FragmentActivity() {

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CATEGORY_ID = "category_id"
        @JvmStatic
        fun start(context: Context, title: String, categoryId: String) {
            val intent = Intent(context, VideoListActivity::class.java)
                .putExtra(KEY_CATEGORY_ID, categoryId)
                .putExtra(KEY_TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            StatusBarColor(Color.White)
            // A missing extra or intent becomes an empty string, so VideoListPage always gets
            // non-null values.
            val title = intent?.getStringExtra(KEY_TITLE) ?: ""
            val categoryId = intent?.getStringExtra(KEY_CATEGORY_ID) ?: ""
            VideoListPage(title, categoryId) {
                finish()
            }
        }
    }
}
