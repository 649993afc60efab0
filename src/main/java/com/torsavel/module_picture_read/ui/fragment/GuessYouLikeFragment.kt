/*
 * Shows a three-column grid of materials taken from the fragment's arguments and opens the detail
 * screen when an item is tapped. onCreateView first sets up the grid, the click handling and the
 * adapter. It then fills the adapter from the ChildMaterialEntity argument and returns the root of
 * a binding that is created once per fragment instance.
 */
package com.torsavel.module_picture_read.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.widget.GridSpacingItemDecoration
import com.torsavel.module_picture_read.adapter.ChildMaterialGridAdapter
import com.torsavel.module_picture_read.databinding.FragmentGuessYouLikeLayoutBinding
import com.torsavel.module_picture_read.entity.ChildMaterialEntity
import com.torsavel.module_picture_read.ui.PictureReadDetailActivity

class GuessYouLikeFragment : Fragment() {
    companion object {
        const val GUESS_YOU_LIKE_DATA_KEY = "GUESS_YOU_LIKE_DATA_KEY"
    }

    /**
     * The binding is inflated once per fragment instance, so the same view tree is returned if
     * onCreateView runs again after the view was destroyed.
     */
    private val binding by lazy { FragmentGuessYouLikeLayoutBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { ChildMaterialGridAdapter(requireContext()) }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initView()
        initBundle()
        return binding.root
    }

    private fun initBundle() {
        // If there are no arguments, or no entity is stored under the key, the adapter gets no
        // data and the grid stays empty.
        arguments?.getParcelable<ChildMaterialEntity>(GUESS_YOU_LIKE_DATA_KEY)?.let { mAdapter.setData(it.data) }
    }

    private fun initView() {
        binding.recycler.layoutManager =
            GridLayoutManager(requireContext(), 3)
        // This guard is needed because the binding and its RecyclerView outlive a view recreation;
        // adding the decoration on every call would stack the 12dp spacing.
        if (binding.recycler.itemDecorationCount == 0) binding.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                ConvertUtils.dp2px(12f),
                true
            )
        )
        mAdapter.setOnItemClickListener(object : ChildMaterialGridAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // getPosData may return null for a position, and then the tap does nothing.
                this@GuessYouLikeFragment.mAdapter.getPosData(position)?.let { PictureReadDetailActivity.start(requireContext(), it) }
            }
        })
        binding.recycler.adapter = mAdapter
    }
}
