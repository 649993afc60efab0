package com.torsavel.module_picture_read.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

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
    private val fragmentMap = SparseArray<CategoryItemFragment>()

    /**
     * setData and setListener must both run before the pager requests pages, or the !! calls
     * throw.
     */
    override fun getItem(position: Int): Fragment {
        val categoryItemFragment = CategoryItemFragment.newInstance()
            .setCategoryId(data!![position]._id)
            .setListeners(categoryItemListener!!)
        categoryItemFragment.setListeners(categoryItemListener!!)
        return categoryItemFragment
    }

    // Live fragments are kept by page position; a destroyed page is removed.
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (item is CategoryItemFragment) fragmentMap.put(position, item)
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentMap.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return data?.let {
            it.size
        } ?: return 0
    }

    /**
     * Forwards changeManger to every live page's fragment. Pages not yet created are not
     * reached.
     */
    fun changeManger() {
        for (i in 0 until fragmentMap.size()) {
            fragmentMap.valueAt(i).changeManger()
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
     * pos is the page position. It returns null when that page has no live fragment.
     */
    fun getItemFragment(pos: Int): CategoryItemFragment? {
        return fragmentMap.get(pos)
    }

    fun setListener(categoryItemFragment: CategoryItemFragment.ICategoryFragmentListener?) {
        this.categoryItemListener = categoryItemFragment
    }

    fun setOnGoUseClickListener(onGoUseClickListener: View.OnClickListener?) {
        this.onGoUseClickListener = onGoUseClickListener
    }
}
