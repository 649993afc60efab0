/*
 * Each tab keeps its type in the arguments, so the tab survives recreation. That type picks which
 * view model list is shown and which load runs. The fragment has its own BookshelfViewModel,
 * scoped to itself. The list is collected for the view's lifetime and reloaded on every resume, so
 * books read or collected elsewhere show up on return.
 */
package com.torsavel.module_picture_read.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.torsavel.module_picture_read.adapter.BookShelfAdapter
import com.torsavel.module_picture_read.databinding.FragmentBookShelfItemLayoutBinding
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.model.BookshelfViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * One bookshelf tab: the books read lately ("最近阅读") or the collected ones ("我的收藏").
 */
class BookShelfItemFragment : BaseViewModelFragment2<BookshelfViewModel, FragmentBookShelfItemLayoutBinding>() {

    interface IBookShelfItemFragmentListener {
        fun onItemClick(data: ChildMaterialData)
    }

    /**
     * Stays RECENT when no type was set.
     */
    private var type: String = RECENT
    private var listener: IBookShelfItemFragmentListener? = null
    private val mAdapter by lazy { BookShelfAdapter(requireContext()) }

    override fun createViewModel(): BookshelfViewModel = ViewModelProvider(this)[BookshelfViewModel::class.java]

    override fun createViewBinding() = FragmentBookShelfItemLayoutBinding.inflate(layoutInflater)

    override fun initView(containerView: View) {
        // The arguments win over the field, so a fragment rebuilt without setData still keeps its
        // tab.
        arguments?.getString(ARG_TYPE)?.let { type = it }
        mAdapter.setTypeDta(type)
        mAdapter.setOnItemClickListener(object : BookShelfAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A position with no data is ignored, and without a listener a tap does nothing.
                mAdapter.getPosData(position)?.let { listener?.onItemClick(it) }
            }
        })
        binding.rvContainer.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvContainer.adapter = mAdapter
    }

    override fun initData() {
        // The source list is picked once, from the type as it stands when this runs, and
        // collection stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            (if (type == RECENT) model.allReadData else model.allCollection).filterNotNull().collect {
                // A copy is passed, so the adapter never holds the flow's own list.
                mAdapter.setData(it.toMutableList())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means each
        // time this tab becomes the current page.
        if (type == RECENT) model.loadAllReadData(requireContext()) else model.loadAllCollection(requireContext())
    }

    fun setData(type: String): BookShelfItemFragment {
        this.type = type
        // Creates the arguments bundle on first use and keeps any entries it already has.
        val args = arguments ?: Bundle().also { arguments = it }
        args.putString(ARG_TYPE, type)
        return this
    }

    fun setListeners(listener: IBookShelfItemFragmentListener): BookShelfItemFragment {
        this.listener = listener
        return this
    }

    companion object {
        const val RECENT = "最近阅读"
        const val COLLECTED = "我的收藏"
        private const val ARG_TYPE = "arg_type"

        @JvmStatic
        fun newInstance() = BookShelfItemFragment()
    }
}
