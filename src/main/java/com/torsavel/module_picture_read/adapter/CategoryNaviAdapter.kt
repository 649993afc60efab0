/*
 * Builds the tab titles for a MagicIndicator CommonNavigator over a list of catalogue categories
 * and ties them to a ViewPager. setData stores the list and notifies the navigator, which then
 * calls getCount and getTitleView for each tab. Each title is an inflated layout wrapped in a
 * CommonPagerTitleView. Selection callbacks swap its background, and a tap moves the ViewPager to
 * that tab. No indicator is drawn.
 */
package com.torsavel.module_picture_read.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ConvertUtils
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.entity.ChildCatalogueData

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class CategoryNaviAdapter(private val mViewPager: ViewPager) : CommonNavigatorAdapter() {

    /**
     * Null until setData runs, and while it is null getCount reports 0 tabs.
     */
    private var mData: List<ChildCatalogueData>? = null

    override fun getCount(): Int = mData?.size ?: 0

    fun setData(data: List<ChildCatalogueData>) {
        mData = data
        notifyDataSetChanged()
    }

    /**
     * index is a tab position below getCount, so it indexes mData directly. The content layout
     * gets fresh params with a 12 dp right margin, which leaves a gap after each tab.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val commonPagerTitleView = getCommonPagerTitleView(context)
        val layout = commonPagerTitleView.findViewById<ConstraintLayout>(R.id.contentCl)
        val tvTitle = commonPagerTitleView.findViewById<TextView>(R.id.tvTitle)

        layout.layoutParams = getLayoutParams()
        mData?.let {
            tvTitle.text = it[index].category_name
        }

        // swap the tab background on selection changes
        commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {

            // The tab switches between the two background shapes at once, because onLeave and
            // onEnter below do nothing. With a null context the background is left unchanged.
            override fun onSelected(index: Int, totalCount: Int) {
                context?.run {
                    layout.background = ContextCompat.getDrawable(this, R.drawable.shape_tab_select_bg)
                }
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                context?.run {
                    layout.background = ContextCompat.getDrawable(this, R.drawable.shape_tab_un_select_bg)
                }
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            }
        }

        // add click event on title
        commonPagerTitleView.setOnClickListener {
            // Passing false jumps straight to the page without the scroll animation.
            mViewPager.setCurrentItem(index, false)
        }

        return commonPagerTitleView
    }

    /**
     * A new object is built on each call because getTitleView gives params to two different views.
     * dp2px turns 12 dp into pixels, for example 24 px at density 2.0.
     */
    private fun getLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            val margin = ConvertUtils.dp2px(12f)
            setMargins(0, 0, margin, 0)
        }
    }

    private fun getCommonPagerTitleView(context: Context?): CommonPagerTitleView {
        // The layout is inflated with a null parent, so its root params are dropped and the params
        // passed to setContentView apply instead.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_tab_title_layout, null)
        val commonPagerTitleView = CommonPagerTitleView(context)
        commonPagerTitleView.setContentView(view, getLayoutParams())
        return commonPagerTitleView
    }

    /**
     * Returning null means the navigator draws no indicator, so the selected tab is marked only by
     * its background.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }

}
