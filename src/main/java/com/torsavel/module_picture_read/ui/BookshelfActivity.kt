/*
 * Hosts two shelf tabs in a ViewPager with a MagicIndicator strip bound to it. One tab list feeds
 * both the pager adapter and the strip, so pages and tabs stay in the same order. A book tapped in
 * either tab opens its detail page.
 */
package com.torsavel.module_picture_read.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.torsavel.module_picture_read.adapter.BookShelfNaviAdapter
import com.torsavel.module_picture_read.adapter.BookShelfViewPagerAdapter
import com.torsavel.module_picture_read.databinding.ActivityBookshelfLayoutBinding
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.model.BookshelfViewModel
import com.torsavel.module_picture_read.ui.fragment.BookShelfItemFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The picture-book shelf: the books read lately and the collected ones, a tab each.
 */
class BookshelfActivity : BaseViewModelActivity2<BookshelfViewModel, ActivityBookshelfLayoutBinding>() {

    override fun createViewModel(): BookshelfViewModel =
        ViewModelProvider(this, defaultViewModelProviderFactory)[BookshelfViewModel::class.java]

    override fun createViewBinding() = ActivityBookshelfLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        binding.topTv.text = "我的书架"
        binding.backImg.setOnClickListener { finish() }
        // This order is the tab order, recent first and collected second, and both adapters get
        // this same list.
        val tabs = mutableListOf(BookShelfItemFragment.RECENT, BookShelfItemFragment.COLLECTED)
        // Only the visible tab is resumed, so a tab's onResume, which reloads its books, runs when
        // that tab becomes current.
        val pagerAdapter = BookShelfViewPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        pagerAdapter.setListener(object : BookShelfItemFragment.IBookShelfItemFragmentListener {
            override fun onItemClick(data: ChildMaterialData) {
                PictureReadDetailActivity.start(this@BookshelfActivity, data)
            }
        })
        pagerAdapter.setData(tabs)
        binding.viewPager.adapter = pagerAdapter
        val naviAdapter = BookShelfNaviAdapter(binding.viewPager)
        naviAdapter.setData(tabs)
        binding.indicator.navigator = CommonNavigator(this).apply { adapter = naviAdapter }
        // Forwards the pager's scrolling and page selection to the indicator so the strip follows
        // swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are needed to open the shelf.
            context.startActivity(Intent(context, BookshelfActivity::class.java))
        }
    }
}
