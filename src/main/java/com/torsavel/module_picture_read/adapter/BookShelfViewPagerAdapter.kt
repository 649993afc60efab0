package com.torsavel.module_picture_read.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torsavel.module_picture_read.ui.fragment.BookShelfItemFragment

class BookShelfViewPagerAdapter(fm:FragmentManager,behavior:Int):FragmentStatePagerAdapter(fm,behavior) {

    private var data:MutableList<String>? = null
    private var categoryItemListener: BookShelfItemFragment.IBookShelfItemFragmentListener? = null
    private var onGoUseClickListener: View.OnClickListener? = null
    private var fragmentList:MutableList<BookShelfItemFragment>? = null

    override fun getItem(position: Int): Fragment {
        // categoryItemListener must be set before the pager requests a page, or the !! throws
        // here.
        return BookShelfItemFragment.newInstance().setData(data!![position]).setListeners(categoryItemListener!!).also {
            it.setListeners(categoryItemListener!!)
        }.apply {
            // Fragments are appended in the order getItem creates them. getItemFragment reads by
            // that order and returns null out of range.
            if (fragmentList == null) fragmentList = mutableListOf()
            fragmentList?.add(this)
        }
    }

    override fun getCount(): Int {
        return if (data != null)data!!.size else 0
    }

    /**
     * Passing null empties the pager, because getCount then returns 0.
     */
    fun setData(data:MutableList<String>?){
        this.data = data
        notifyDataSetChanged()
    }

    fun getItemFragment(pos:Int) :BookShelfItemFragment? {
        return if (fragmentList != null && pos >=0 && pos< fragmentList!!.size)fragmentList!![pos] else null
    }

    fun setListener(categoryItemListener: BookShelfItemFragment.IBookShelfItemFragmentListener?){
        this.categoryItemListener = categoryItemListener
    }

    fun setOnGoUseClickListener(onGoUseClickListener: View.OnClickListener?){
        this.onGoUseClickListener = onGoUseClickListener
    }
}
