/*
 * Loads the books of one category, named by id, through a view model scoped to this fragment. The
 * latest result is kept in books, so the list and grid can be swapped without a reload. grid picks
 * the layout. showBooks applies it and hands the current books to the matching adapter. It runs
 * when the view is set up, on each result and on each switch. The id comes from setCategoryId or,
 * after recreation, from the arguments.
 */
package com.torsavel.module_picture_read.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.torsavel.module_picture_read.adapter.ChildMaterialAdapter
import com.torsavel.module_picture_read.adapter.ChildMaterialGridAdapter
import com.torsavel.module_picture_read.databinding.FragmentCategoryItemLayoutBinding
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.model.PictureReadViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The books of one category tab, as a list or as a three-column grid (changeManger switches).
 */
class CategoryItemFragment : BaseViewModelFragment2<PictureReadViewModel, FragmentCategoryItemLayoutBinding>() {

    interface ICategoryFragmentListener {
        fun onItemClick(data: ChildMaterialData)
    }

    /**
     * Only setCategoryId sets this, so it is null on a recreated fragment, where the copy in the
     * arguments is used.
     */
    private var categoryId: String? = null
    private var listener: ICategoryFragmentListener? = null
    /**
     * false means a one-column list and true a three-column grid. The flag outlives view
     * recreation, so a new view opens in the last layout chosen.
     */
    private var grid = false
    /**
     * Empty until the first result arrives; showBooks always reads the latest list from here.
     */
    private var books: List<ChildMaterialData> = emptyList()
    private val listAdapter by lazy { ChildMaterialAdapter(requireContext()) }
    private val gridAdapter by lazy { ChildMaterialGridAdapter(requireContext()) }

    override fun createViewModel(): PictureReadViewModel =
        ViewModelProvider(this)[PictureReadViewModel::class.java]

    override fun createViewBinding() = FragmentCategoryItemLayoutBinding.inflate(layoutInflater)

    override fun initView(containerView: View) {
        listAdapter.setOnItemClickListener(object : ChildMaterialAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Each adapter looks up its own data, so a tap reaches the book at that position
                // in whichever layout is showing.
                listAdapter.getPosData(position)?.let { listener?.onItemClick(it) }
            }
        })
        gridAdapter.setOnItemClickListener(object : ChildMaterialGridAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                gridAdapter.getPosData(position)?.let { listener?.onItemClick(it) }
            }
        })
        // Runs before any result, so the view starts in the chosen layout, with an empty list on a
        // first load.
        showBooks()
    }

    override fun initData() {
        // The collector is started before the request below is sent.
        viewLifecycleOwner.lifecycleScope.launch {
            model.childMaterial.filterNotNull().collect {
                books = it.data
                showBooks()
            }
        }
        (categoryId ?: arguments?.getString(ARG_CATEGORY_ID))?.let { model.getChildMaterial(it) }
    }

    /**
     * Each call sets a new layout manager and reattaches the chosen adapter, so a switch shows the
     * same books in the other layout.
     */
    private fun showBooks() {
        if (grid) {
            binding.rvContainer.layoutManager = GridLayoutManager(requireContext(), 3)
            binding.rvContainer.adapter = gridAdapter
            gridAdapter.setData(books)
        } else {
            binding.rvContainer.layoutManager = LinearLayoutManager(requireContext())
            binding.rvContainer.adapter = listAdapter
            listAdapter.setData(books)
        }
    }

    /** list <-> grid */
    fun changeManger() {
        grid = !grid
        // Before the view exists only the flag flips, and initView later shows the chosen layout.
        // Two calls in a row return to the list.
        if (view != null) showBooks()
    }

    fun setCategoryId(id: String): CategoryItemFragment {
        categoryId = id
        // Creates the arguments bundle on first use, so the id survives recreation.
        val args = arguments ?: Bundle().also { arguments = it }
        args.putString(ARG_CATEGORY_ID, id)
        return this
    }

    fun setListeners(listener: ICategoryFragmentListener): CategoryItemFragment {
        this.listener = listener
        return this
    }

    companion object {
        private const val ARG_CATEGORY_ID = "arg_category_id"

        @JvmStatic
        fun newInstance() = CategoryItemFragment()
    }
}
