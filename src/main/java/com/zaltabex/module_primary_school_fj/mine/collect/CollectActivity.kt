/*
 * Shows favourite books and videos as two pages of a ViewPager2 with a tab strip, and runs a
 * manage mode through msgManager on the activity's BookshelfViewModel. A page-change callback
 * keeps pageFlag set to the visible page. pageFlag decides which manage message the manage button
 * sends and which page index is passed to the recently-browsed screen. Entering manage mode hides
 * the tabs, shows cancel and locks swiping; cancel, or a done message collected from the model,
 * restores them through bookManageDone.
 */
package com.zaltabex.module_primary_school_fj.mine.collect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.module_primary_school_fj.R
import com.zaltabex.module_primary_school_fj.databinding.ActivityCollectBinding
import com.zaltabex.module_primary_school_fj.mine.collect.book.BookshelfBookFragment
import com.zaltabex.module_primary_school_fj.mine.collect.browse.LatelyBrowseActivity
import com.zaltabex.module_primary_school_fj.mine.collect.video.BookshelfVideoFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.torsavel.module_picture_read.model.BookshelfViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CollectActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CollectActivity::class.java))
        }
    }

    /**
     * Index of the visible page, 0 for books and 1 for videos; only the page-change callback
     * updates it.
     */
    private var pageFlag = 0
    private val binding by lazy {
        ActivityCollectBinding.inflate(layoutInflater)
    }
    private val model: BookshelfViewModel by viewModels()
    /**
     * Tab titles; their count also sets the pager's page count in initTabPage.
     */
    private val mTabs = listOf("图书", "视频")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        MyStatusBarUtils.setStatusBarWhite(this,"#00fff000")
        initTabPage()
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageFlag = position
            }
        })
        binding.tvMana.setOnClickListener {
            // Page 0 sends the books manage message; any other page sends the videos one.
            model.msgManager.value = if (pageFlag == 0) model.MSG_MANA_BOOKS else model.MSG_MANA_VIDEOS
            binding.clTabs.visibility = View.INVISIBLE
            binding.tvCancel.visibility = View.VISIBLE
            // Locking swipes keeps the page, and so pageFlag, matched to the message just sent
            // while managing.
            binding.vp2.isUserInputEnabled = false
        }
        binding.tvCancel.setOnClickListener {
            model.msgManager.value = model.MSG_MANA_CANCEL
            bookManageDone()
        }
        binding.tvLatelyBrowse.setOnClickListener {
            LatelyBrowseActivity.start(this, pageFlag)
        }
        lifecycleScope.launch {
            // Only the done message changes the UI here; other values are ignored. Collection runs
            // in lifecycleScope, so it ends with the activity.
            model.msgManager.collectLatest {
                when (it) {
                    model.MSG_MANA_DONE -> {
                        bookManageDone()
                    }
                }
            }
        }
    }

    /**
     * Restores only the views; msgManager is left as the caller set it.
     */
    private fun bookManageDone() {
        binding.tvCancel.visibility = View.GONE
        binding.clTabs.visibility = View.VISIBLE
        binding.vp2.isUserInputEnabled = true
    }

    private fun initTabPage() {
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mTabs.size
            }
            override fun createFragment(position: Int): Fragment {
                // Any position other than 0 gets a video fragment.
                return if (position == 0) BookshelfBookFragment() else BookshelfVideoFragment()
            }
        }
        binding.vp2.adapter = adapter
        // Each tab gets an inflated TextView whose text is the mTabs entry at that position.
        TabLayoutMediator(binding.tablayout, binding.vp2, true) { tab, position ->
            val view = View.inflate(this, R.layout.item_tab_for_bookshelf, null) as TextView
            view.isSelected = false
            view.text = mTabs[position]
            tab.customView = view
        }.attach()
        binding.tablayout.getTabAt(0)?.select()
    }


}
