/*
 * Feeds a ViewPager with one BookShelfItemFragment for each string in the list, and gives each
 * fragment its string and the shared item listener. FragmentStatePagerAdapter destroys pages that
 * move off screen and saves their state. The live fragments are tracked by position so callers can
 * reach the one currently shown at an index.
 */
package com.torsavel.module_picture_read.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torsavel.module_picture_read.ui.fragment.BookShelfItemFragment

class BookShelfViewPagerAdapter(fm:FragmentManager,behavior:Int):FragmentStatePagerAdapter(fm,behavior) {

    private var data:MutableList<String>? = null
    private var categoryItemListener: BookShelfItemFragment.IBookShelfItemFragmentListener? = null
    private var onGoUseClickListener: View.OnClickListener? = null
    private val fragmentMap = SparseArray<BookShelfItemFragment>()

    override fun getItem(position: Int): Fragment {
        // Both data and categoryItemListener must be set before the pager asks for a page. If
        // either is missing, the !! throws.
        return BookShelfItemFragment.newInstance().setData(data!![position]).setListeners(categoryItemListener!!).also {
            it.setListeners(categoryItemListener!!)
        }
    }

    // Live fragments are kept by page position. getItemFragment reads by that position and
    // returns null for a page that is not currently instantiated.
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (item is BookShelfItemFragment) fragmentMap.put(position, item)
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Dropping the entry keeps getItemFragment from returning a fragment the pager has already
        // destroyed.
        fragmentMap.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        // Returns 0 pages until a non-null list is set.
        return if (data != null)data!!.size else 0
    }

    fun setData(data:MutableList<String>?){
        this.data = data
        // getItemPosition is not overridden, so notifying changes the page count but does not
        // replace fragments that were already created for existing positions.
        notifyDataSetChanged()
    }

    fun getItemFragment(pos:Int) :BookShelfItemFragment? {
        return fragmentMap.get(pos)
    }

    fun setListener(categoryItemListener: BookShelfItemFragment.IBookShelfItemFragmentListener?){
        this.categoryItemListener = categoryItemListener
    }

    fun setOnGoUseClickListener(onGoUseClickListener: View.OnClickListener?){
        this.onGoUseClickListener = onGoUseClickListener
    }
}
