/*
 * Supplies tab titles and an underline indicator for a MagicIndicator CommonNavigator that is tied
 * to a ViewPager. Each title is inflated from a layout and shows the string at its index. A title
 * turns dark when selected and grey when deselected, and tapping it moves the pager to its index.
 * The indicator is a green line of fixed width.
 */
package com.torsavel.module_picture_read.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.torsavel.module_picture_read.R
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class BookShelfNaviAdapter(viewPager: ViewPager) : CommonNavigatorAdapter() {

    private var mData:List<String>? = null
    private var mViewPager:ViewPager = viewPager

    override fun getCount(): Int {
        // There are no tabs until setData is called.
        return if (mData != null)mData!!.size else 0
    }

    /**
     * Notifying makes the navigator ask again for the count and the title views, so the tabs are
     * rebuilt from the new list.
     */
    fun setData(data:MutableList<String>){
        this.mData = data
        notifyDataSetChanged()
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)

        commonPagerTitleView.setContentView(R.layout.item_bookshelf_tab_title_layout)
        val tvTitle = commonPagerTitleView.findViewById<TextView>(R.id.tvTitle)
        // With no data the title stays at whatever text the layout gives it.
        if(mData != null){
            tvTitle.setText(mData!![index])
        }

        // Only the selection state changes the colour. onLeave and onEnter do nothing, so the
        // colour switches at once rather than blending during a swipe.
        commonPagerTitleView.onPagerTitleChangeListener = object :CommonPagerTitleView.OnPagerTitleChangeListener{
            override fun onSelected(index: Int, totalCount: Int) {
                tvTitle.setTextColor(Color.parseColor("#333333"))
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                tvTitle.setTextColor(Color.parseColor("#A1A1A1"))
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            }

        }
        commonPagerTitleView.setOnClickListener(View.OnClickListener {
            // index is captured when the title view is created, so each tab always selects the
            // page at its own position.
            mViewPager.currentItem = index
        })
        return commonPagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        // MODE_EXACTLY together with lineWidth fixes the line at 22dp, converted to pixels,
        // instead of letting it follow the title width.
        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
        linePagerIndicator.lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
        linePagerIndicator.setColors(Color.parseColor("#78D340"))
        return linePagerIndicator
    }
}
