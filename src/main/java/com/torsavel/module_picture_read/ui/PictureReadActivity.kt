/*
 * Reads the type extra once to choose the catalogue, the title and whether the level introduction
 * shows, then asks the view model for that catalogue's children. Each catalogue that arrives goes
 * to both the tab strip and the pager adapter, so tabs and pages stay aligned. The layout button
 * and book taps are handed to the pager adapter, and a tapped book opens its detail.
 */
package com.torsavel.module_picture_read.ui

import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_route.ModulePictureReadRoute
import com.torsavel.module_picture_read.adapter.CategoryNaviAdapter
import com.torsavel.module_picture_read.adapter.NaviViewPagerAdapter
import com.torsavel.module_picture_read.databinding.ActivityPictureReadLayoutBinding
import com.torsavel.module_picture_read.dialog.ReadLevelDialog
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_picture_read.model.PictureReadViewModel
import com.torsavel.module_picture_read.ui.fragment.CategoryItemFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Category browser: the sub-categories of hot topics (type HOT_TOPIC) or of graded reading (any other type) as
 * tabs, each tab's books as a list or a grid.
 */
@Route(path = ModulePictureReadRoute.ACTIVITY_PICTURE_READ)
class PictureReadActivity : BaseViewModelActivity2<PictureReadViewModel, ActivityPictureReadLayoutBinding>() {

    /**
     * Created on first use inside initView, once the activity's fragment manager is available.
     */
    private val naviViewPagerAdapter by lazy {
        NaviViewPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    }

    override fun createViewModel(): PictureReadViewModel =
        ViewModelProvider(this, defaultViewModelProviderFactory)[PictureReadViewModel::class.java]

    override fun createViewBinding() = ActivityPictureReadLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        // A missing extra counts as READING_ABILITY, so anything other than HOT_TOPIC opens graded
        // reading.
        val hotTopic = intent.getIntExtra("type", ModulePictureReadRoute.READING_ABILITY) == ModulePictureReadRoute.HOT_TOPIC
        binding.topTv.text = if (hotTopic) "热门主题" else "分级阅读"
        binding.introductionCl.visibility = if (hotTopic) View.GONE else View.VISIBLE
        // The tip icon follows the introduction block. Both are hidden for hot topics, both are
        // shown otherwise, and both open the level dialog.
        binding.tipImg.visibility = binding.introductionCl.visibility
        binding.backImg.setOnClickListener { finish() }
        binding.changMangerImg.setOnClickListener { naviViewPagerAdapter.changeManger() }
        val showLevels = View.OnClickListener { ReadLevelDialog().show(supportFragmentManager, "ReadLevelDialog") }
        binding.tipImg.setOnClickListener(showLevels)
        binding.introductionCl.setOnClickListener(showLevels)

        naviViewPagerAdapter.setListener(object : CategoryItemFragment.ICategoryFragmentListener {
            override fun onItemClick(data: ChildMaterialData) {
                PictureReadDetailActivity.start(this@PictureReadActivity, data)
            }
        })
        binding.viewPager.adapter = naviViewPagerAdapter
        val naviAdapter = CategoryNaviAdapter(binding.viewPager)
        binding.indicator.navigator = CommonNavigator(this).apply { adapter = naviAdapter }
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

        lifecycleScope.launch {
            // Null values are skipped, and each new catalogue replaces the data of both adapters
            // together.
            model.childCatalogueEntity.filterNotNull().collect {
                naviAdapter.setData(it.data)
                naviViewPagerAdapter.setData(it.data)
            }
        }
        // The request is sent only after the collector above is in place.
        model.getChildCatalogue(if (hotTopic) model.getIdHotTopic() else model.getIdGradedReading())
    }
}
