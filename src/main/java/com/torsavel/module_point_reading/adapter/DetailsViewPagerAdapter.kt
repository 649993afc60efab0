/*
 * Builds each page's fragment in getItem and tracks live fragments in two places: fragmentList,
 * which the broadcast methods walk, and pageFragments, which is keyed by page position for
 * getItemFragment. instantiateItem registers whatever the base class returns, including fragments
 * it restores without calling getItem. destroyItem unregisters a page before the base class
 * removes it. Together these keep both collections matched to the pages the pager currently holds.
 * setData and setListener must both be called before the pager requests its first page.
 */
package com.torsavel.module_point_reading.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.ui.fragment.PointReadDetailsFragment

/**
 * Pages one PointReadDetailsFragment per entry and keeps the fragments of live pages, so page-wide
 * commands can be sent to all of them.
 */
class DetailsViewPagerAdapter(
    fm: FragmentManager,
    behavior: Int
) : FragmentStatePagerAdapter(fm, behavior) {

    private var data: List<PointReadEntity>? = null
    private var onGoUseClickListener: View.OnClickListener? = null

    private var fragmentList: MutableList<PointReadDetailsFragment>? = null

    private val pageFragments = SparseArray<PointReadDetailsFragment>()

    /**
     * Both data and itemListener are dereferenced with !!, so a page requested before setData or
     * setListener throws. The new fragment is appended to fragmentList here, and the list is
     * created on first use.
     */
    override fun getItem(position: Int): Fragment {
        return PointReadDetailsFragment.newInstance().setData(data!![position]).setListeners(
            itemListener!!
        ).setListeners(itemListener!!).also {
            fragmentList?.let { list ->
                list.add(it)
            } ?: run {

                fragmentList = mutableListOf()
                fragmentList?.add(it)
            }
        }
    }

    override fun getCount(): Int {
        return data?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        if (fragment is PointReadDetailsFragment) {
            pageFragments.put(position, fragment)
            // The contains check stops a fragment already added by getItem from being listed
            // twice.
            fragmentList?.let { list ->
                if (!list.contains(fragment)) list.add(fragment)
            } ?: run { fragmentList = mutableListOf(fragment) }
        }
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removing the page by position and by object before calling super keeps later broadcasts
        // from reaching a page that is being torn down.
        pageFragments.remove(position)
        fragmentList?.remove(`object`)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Reaches only the fragments of live pages. Before any page exists, fragmentList is null and
     * this does nothing.
     */
    fun notifyConfig() {
        fragmentList?.apply {
            for (i in this) {
                i.notifyConfig()
            }
        }
    }

    /**
     * Like notifyConfig, this reaches only the pages that currently have live fragments.
     */
    fun resetPos() {
        fragmentList?.apply {
            for (i in this) {
                i.resetPos()
            }
        }
    }

    /**
     * drawPos is passed unchanged to every live page.
     */
    fun notifyPosDraw(drawPos: Int) {
        fragmentList?.apply {
            for (i in this) {
                i.notifyPosDraw(drawPos)
            }
        }
    }

    fun setAnswerDownEvent(answer: Boolean) {
        fragmentList?.apply {
            for (i in this) {
                i.setAnswerDownEvent(answer)
            }
        }
    }

    fun setData(data: List<PointReadEntity>?) {
        this.data = data
        notifyDataSetChanged()
    }

    fun getData(pos: Int): PointReadEntity? {
        // Returns null when no list is set, but an out-of-range pos still throws.
        this.data?.apply {
            return this[pos]
        }
        return null
    }

    /**
     * pos is the page position. Returns null before any page exists or when that page has no
     * live fragment.
     */
    fun getItemFragment(pos: Int): PointReadDetailsFragment? {
        if (fragmentList == null) {
            return null
        }
        return pageFragments.get(pos)
    }

    private var itemListener: PointReadDetailsFragment.IClickListener? = null

    fun setListener(listener: PointReadDetailsFragment.IClickListener?) {
        this.itemListener = listener
    }

    fun setOnGoUseClickListener(onGoUseClickListener: View.OnClickListener?) {
        this.onGoUseClickListener = onGoUseClickListener
    }
}
