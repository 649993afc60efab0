/*
 * Shows a two-column grid of two fixed collections. A tap opens the category browser through
 * ARouter, passing that collection's type as the "type" extra. PictureReadActivity reads that
 * extra to choose hot topics or graded reading.
 */
package com.torsavel.module_picture_read.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.adapter.MoreCollectionsAdapter
import com.torsavel.module_picture_read.databinding.FragmentMoreCollectionsLayoutBinding
import com.zaltabex.module_route.ModulePictureReadRoute

/**
 * Under a book that has no directory: the picture-book collections to browse on (each opens the category browser).
 */
class MoreCollectionsFragment : Fragment() {

    private val binding by lazy { FragmentMoreCollectionsLayoutBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { MoreCollectionsAdapter(requireContext()) }
    /**
     * Each entry pairs the icon and title the adapter shows with the route type. The adapter gets
     * only the first halves, in this order.
     */
    private val collections = listOf(
        Pair(R.mipmap.ic_hot_topic, "热门主题") to ModulePictureReadRoute.HOT_TOPIC,
        Pair(R.mipmap.ic_reading_ability, "分级阅读") to ModulePictureReadRoute.READING_ABILITY,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 2)
        mAdapter.setData(collections.map { it.first })
        mAdapter.setOnItemClickListener(object : MoreCollectionsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // position indexes collections directly, which works because the adapter received
                // the same order.
                ARouter.getInstance().build(ModulePictureReadRoute.ACTIVITY_PICTURE_READ)
                    .withInt("type", collections[position].second).navigation(requireContext())
            }
        })
        binding.recycler.adapter = mAdapter
        return binding.root
    }
}
