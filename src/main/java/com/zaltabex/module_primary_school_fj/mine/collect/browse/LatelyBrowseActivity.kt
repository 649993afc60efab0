/*
 * Shows recently browsed items in a RecyclerView built in code, choosing the content from the
 * pageFlag extra. A value of 0, or no extra at all, shows books from LatelyBookModel in three
 * columns. Any other value shows video history from ResourceDb in two columns. Every tap must
 * first pass PublicFunction.checkCanUsedByPosition(4, true) before it opens a book in
 * PictureReadDetailActivity or a video list over ARouter.
 */
package com.zaltabex.module_primary_school_fj.mine.collect.browse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.module_primary_school_fj.data.db.ResourceDb
import com.zaltabex.module_primary_school_fj.mine.collect.book.ShelfbookAdapter
import com.zaltabex.module_primary_school_fj.mine.collect.video.ShelfvideoAdapter
import com.torsavel.module_picture_read.ui.PictureReadDetailActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Recently browsed: read picture books (page 0) or played course videos (page 1), opened the way the
 * collection pages open them.
 */
class LatelyBrowseActivity : AppCompatActivity() {
    companion object {
        private const val PAGE_FLAG = "pageFlag"

        /**
         * The extra is stored under PAGE_FLAG, which onCreate reads back.
         */
        fun start(context: Context, pageFlag: Int) {
            context.startActivity(Intent(context, LatelyBrowseActivity::class.java).putExtra(PAGE_FLAG, pageFlag))
        }
    }

    private val model: LatelyBookModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "最近浏览"
        val recycler = RecyclerView(this)
        setContentView(recycler)
        // getIntExtra falls back to 0, so a launch that omits the flag shows books.
        if (intent.getIntExtra(PAGE_FLAG, 0) == 0) {
            val adapter = ShelfbookAdapter(this, mutableListOf())
            adapter.itemClick = {
                if (PublicFunction.checkCanUsedByPosition(4, true)) {
                    PictureReadDetailActivity.start(this, it)
                }
            }
            recycler.layoutManager = GridLayoutManager(this, 3)
            recycler.adapter = adapter
            // The observer is attached first. getLatelyBook then starts the load, and its result
            // reaches the grid through ldaBooks.
            model.ldaBooks.observe(this) { adapter.refreshData(it) }
            model.getLatelyBook()
        } else {
            val adapter = ShelfvideoAdapter(this, mutableListOf())
            adapter.itemClick = {
                if (PublicFunction.checkCanUsedByPosition(4, true)) {
                    // The video's vid is passed as playListId, together with a style of 1.
                    ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                        .withString("playListId", it.vid)
                        .withInt("style", 1)
                        .navigation()
                }
            }
            recycler.layoutManager = GridLayoutManager(this, 2)
            recycler.adapter = adapter
            // lifecycleScope cancels the collection when the activity is destroyed. Until then,
            // each new history list replaces the grid's contents.
            lifecycleScope.launch {
                ResourceDb.instance.dao().queryVideoByHistory().collectLatest { adapter.refreshData(it) }
            }
        }
    }
}
