package com.torsavel.module_picture_read.adapter

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.torsavel.module_picture_read.entity.ChildCatalogueData
import com.torsavel.module_picture_read.ui.fragment.CategoryItemFragment

/**
 * Pages one CategoryItemFragment per ChildCatalogueData, identified by that entry's _id.
 */
class NaviViewPagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fm, behavior) {

    private var data: List<ChildCatalogueData>? = null
    private var categoryItemListener: CategoryItemFragment.ICategoryFragmentListener? = null
    private var onGoUseClickListener: View.OnClickListener? = null
    private var fragmentList: MutableList<CategoryItemFragment>? = null

    /**
     * setData and setListener must both run before the pager requests pages, or the !! calls
     * throw. Fragments are appended in the order the pager creates them.
     */
    override fun getItem(position: Int): Fragment {
        val categoryItemFragment = CategoryItemFragment.newInstance()
            .setCategoryId(data!![position]._id)
            .setListeners(categoryItemListener!!)
        categoryItemFragment.setListeners(categoryItemListener!!)
        if (fragmentList == null) {
            fragmentList = ArrayList()
        }
        fragmentList!!.add(categoryItemFragment)
        return categoryItemFragment
    }

    override fun getCount(): Int {
        return data?.let {
            it.size
        } ?: return 0
    }

    /**
     * Forwards changeManger to every fragment created so far. Pages not yet created are not
     * reached.
     */
    fun changeManger() {
        fragmentList?.let {
            for (fragment in fragmentList!!) {
                fragment.changeManger()
            }
        }
    }

    /**
     * Passing null removes every page.
     */
    fun setData(data: List<ChildCatalogueData>?) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Indexes the creation-order list. It returns null when nothing has been created yet or pos is
     * out of range.
     */
    fun getItemFragment(pos: Int): CategoryItemFragment? {
        return fragmentList?.let {
            if (pos < 0 || pos >= it.size) {
                null
            } else {
                it[pos]
            }
        } ?: return null
    }

    fun setListener(categoryItemFragment: CategoryItemFragment.ICategoryFragmentListener?) {
        this.categoryItemListener = categoryItemFragment
    }

    fun setOnGoUseClickListener(onGoUseClickListener: View.OnClickListener?) {
        this.onGoUseClickListener = onGoUseClickListener
    }
}
