/*
 * Pages through a list of UnZipEntity, one StartReadItemFragment per entry. getItem builds a page
 * fragment and records it in fragmentList, and destroyItem removes it again. getPosData returns
 * the entry behind a page.
 */
package com.torsavel.module_picture_read.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.torsavel.module_picture_read.entity.UnZipEntity
import com.torsavel.module_picture_read.ui.fragment.StartReadItemFragment

class ReadViewPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentStatePagerAdapter(fm, behavior) {
    /**
     * Created on the first getItem call. It holds the fragments that were created and not yet
     * destroyed.
     */
    private var fragmentList: MutableList<StartReadItemFragment>? = null
    private var data: List<UnZipEntity>? = null

    /**
     * setData must run before the pager asks for pages, or data!! throws.
     */
    override fun getItem(position: Int): Fragment {
        val categoryItemFragment = StartReadItemFragment.newInstance()
            .setUnZipEntity(data!!.get(position))
        if (fragmentList == null) {
            fragmentList = ArrayList()
        }
        fragmentList!!.add(categoryItemFragment)
        return categoryItemFragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentList?.remove(`object`)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return data?.let {
            it.size
        } ?: return 0
    }

    fun setData(data: List<UnZipEntity>?) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Returns null before setData; a pos out of range throws.
     */
    fun getPosData(pos: Int): UnZipEntity? {
        return data?.get(pos)
    }
}
