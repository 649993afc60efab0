/*
 * Shows a grid of point-reading textbooks for one grade and one book version, which the user picks
 * from two drop-down popups. The current pick lives in ldaPickOption. Each change updates the
 * header labels and asks PointReadViewModel for matching books, and the model's LiveData result
 * goes to the grid adapter. The grade and version choices also arrive through the model's LiveData
 * and fill the popup adapters. Opening a book passes a free-use check, saves the book as last
 * learned in MMKV and refreshes the remaining free-use count in the bottom banner.
 */
package com.zaltabex.module_primary_school_fj.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.lib_statistics.UmEventUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.constants.KVConstants
import com.zaltabex.libbasecoreui.recycler.BindViewAdapterConfig
import com.zaltabex.libbasecoreui.recycler.DefaultDiffCallback
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.libbasecoreui.user.UserInfoUtils
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_primary_school_fj.databinding.FragmentIndexHbBinding
import com.zaltabex.module_primary_school_fj.databinding.ItemGradePointReadBookBinding
import com.zaltabex.module_primary_school_fj.home.adapter.GradePickAdapter
import com.zaltabex.module_primary_school_fj.util.CountUtil
import com.torsavel.module_point_reading.databinding.DialogGradeLayoutBinding
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.model.PointReadViewModel
import com.torsavel.module_point_reading.ui.PointReadDetailsActivity
import kotlinx.coroutines.launch

class IndexFragmentHb : BaseViewModelFragment2<PointReadViewModel, FragmentIndexHbBinding>() {

    /**
     * Both popups are built on first show and then reused. Item clicks can only come from inside
     * an open popup, so the itemClick handlers never read these before they are set.
     */
    private lateinit var popupBookVersion: PopupWindow
    private lateinit var popupGradePick: PopupWindow

    /**
     * Both option adapters start empty and are filled only by the grade and version observers in
     * setObserver.
     */
    private val adapterBookVersion = GradePickAdapter(listOf())
    private val adapterGrade = GradePickAdapter(listOf())
    /**
     * Assigned in initAdapterReadBook and fed by the books observer through submitList.
     */
    private lateinit var adapterBooks: ViewBindAdapter<PointReadEntity, ItemGradePointReadBookBinding>

    //筛选条件
    private data class PickOption(
        var grade: String = "三年级", //年级
        var bookVersion: String = "上海牛津" //书本版本
    )

    /**
     * Seeded with the default PickOption, so the first observation already queries books for the
     * default grade and version. Picks replace the value with a copy, which makes the observer run
     * again.
     */
    private val ldaPickOption = MutableLiveData(PickOption())

    /**
     * 隐藏功能时需要排除的书本版本
     */

    val excludeList = listOf(
        "人教PEP（新版）", "人教新起点（新版）"
    )


    override fun createViewModel(): PointReadViewModel {
        return ViewModelProvider(this).get(PointReadViewModel::class.java)
    }


    override fun createViewBinding(): FragmentIndexHbBinding {
        return FragmentIndexHbBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }


    /**
     * Observers are registered before the queries start, so query results are routed into the
     * adapters. initPickAdapter then marks the default grade and version as selected.
     */
    override fun initView(containerView: View) {
        setObserver()
        model.queryClassifyData(requireContext())
        //获取以颗粒度分的分组
        //获取所有的版本
        model.queryGradeAndVersion()
        initListener()
        initPickAdapter()
        initAdapterReadBook()
    }

    override fun onResume() {
        super.onResume()
        // The banner is only ever hidden here, for VIP users or when the pay switch is off. The
        // remaining count is refreshed on every resume, including after returning from a book.
        if (UserInfoUtils.getInstance().isVip() || !SwitchKeyUtils.getPayStatus()) {
            binding.clBottom.hide()
        }
        updateResidueTimes()
    }

    private fun initListener() {
        binding.apply {
            //筛选年级
            clGrade.setOnClickListener {
                CountUtil.instance.daka()
                showPopGrade()
            }

            //筛选版本
            clBookVersion.setOnClickListener {
                CountUtil.instance.daka()
                showPopBookVersion()
            }
            // Closing the banner logs the same "free_nums" event as tapping it, then hides the
            // banner.
            ivClose.setOnClickListener {
                UmEventUtils.onEvent("free_nums")
                clBottom.hide()
            }
            clBottom.setOnClickListener {
                UmEventUtils.onEvent("free_nums")
                ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY")
                    .navigation()
            }
        }
    }

    private fun initPickAdapter() {
        // A grade pick keeps the current version, replaces the LiveData value and closes the
        // popup. The ldaPickOption observer then reruns the book query.
        adapterGrade.itemClick = {
            ldaPickOption.value = ldaPickOption.value!!.copy(grade = it)
            if (popupGradePick.isShowing) {
                popupGradePick.dismiss()
            }
        }

        adapterBookVersion.itemClick = {
            ldaPickOption.value = ldaPickOption.value!!.copy(bookVersion = it)
            if (popupBookVersion.isShowing) {
                popupBookVersion.dismiss()
            }
        }
        // Highlights the default PickOption values in both option lists before any data has
        // arrived.
        adapterGrade.setSelectItem(ldaPickOption.value!!.grade)
        adapterBookVersion.setSelectItem(ldaPickOption.value!!.bookVersion)

    }


    private fun initAdapterReadBook() {
        adapterBooks = with(binding.recycler) {
            val config = BindViewAdapterConfig<PointReadEntity, ItemGradePointReadBookBinding>()
            // Runs on every bind, so the cover, the learner count and the last-learned tag are all
            // recomputed whenever a row is rebound.
            config.onBindView2 { viewHolder, viewBinding, itemData ->
                val with = Glide.with(viewHolder.itemView)
                with.load(itemData.coverUrl).into(viewBinding.ivBookCover)
                viewBinding.tvGrade.text = itemData.bookName
                // The learner count is random on each bind: a draw of 13 shows "1.3w", and values
                // range from 1.0 to 2.0.
                val random = (10..20).random()
                viewBinding.tvNums.text = "${random / 10f}w人正在学习"

                //判断是否是最近学习的书籍
                viewBinding.tvLastLearn.hide()
                // The value is stored as classify_bookName. The tag shows only when splitting on
                // "_" gives exactly two parts that match this item. An empty value, or names that
                // contain "_", never match.
                val lastLearn = MmkvUtils.get(keyLastLearn, "") //classify_bookName
                val split = lastLearn.split("_")

                if (split.size == 2) {
                    if (split[0] == itemData.classify && split[1] == itemData.bookName) {
                        viewBinding.tvLastLearn.show()
                    }
                }
            }
            config.onItemClick { viewBinding, itemData, _ ->
                UmEventUtils.onEvent(if (UserInfoUtils.getInstance().isVip()) "textbook_read_vip" else "textbook_read")
                CountUtil.instance.daka()
                // Position 1 is the same slot whose use count and free quota updateResidueTimes
                // reads. The last-learned key is saved, and the book opened, only when this check
                // allows it.
                val goToRead = PublicFunction.checkCanUsedByPosition(1, true)

                if (goToRead) {
                    MmkvUtils.save(keyLastLearn, "${itemData.classify}_${itemData.bookName}")
                    PointReadDetailsActivity.start(requireContext(), itemData)
                }
                // The banner text is refreshed whether or not the book was opened, since the check
                // may have changed the count.
                updateResidueTimes()
            }

            // DefaultDiffCallback drives the diffing that submitList uses when the book list is
            // replaced.
            val adapter = bindAdapter(
                this,
                config,
                itemDiff = DefaultDiffCallback()
            )
            adapter
        }
    }


    private fun showPopBookVersion() {
        // Built only once: a two-column grid over adapterBookVersion with a transparent
        // background. isFocusable and isOutsideTouchable let an outside touch dismiss it.
        if (!::popupBookVersion.isInitialized) {
            popupBookVersion = PopupWindow(requireContext())

            val viewBinding = DialogGradeLayoutBinding.inflate(layoutInflater)
            val layoutManager = GridLayoutManager(requireContext(), 2)
            viewBinding.recycler.layoutManager = layoutManager
            viewBinding.recycler.adapter = adapterBookVersion
            popupBookVersion.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT //宽度
                height = ViewGroup.LayoutParams.WRAP_CONTENT //高度
                contentView = viewBinding.root // 设置布局文件
                isFocusable = true // 可以聚焦
                isOutsideTouchable = true // 外部可点击
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景颜色
            }



        }
        // If no versions have arrived yet, the query is repeated. The popup still opens at once
        // and fills when the LiveData delivers.
        if (adapterBookVersion.list.isEmpty()) {
            model.queryGradeAndVersion()
        }
        popupBookVersion.showAsDropDown(binding.clBookVersion)

    }

    /**
     * Mirrors showPopBookVersion for the grade list, with its own popup anchored under clGrade.
     */
    private fun showPopGrade() {
        if (!::popupGradePick.isInitialized) {
            popupGradePick = PopupWindow(requireContext())

            val viewBinding = DialogGradeLayoutBinding.inflate(layoutInflater)
            val layoutManager = GridLayoutManager(requireContext(), 2)
            viewBinding.recycler.layoutManager = layoutManager
            viewBinding.recycler.adapter = adapterGrade
            popupGradePick.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT //宽度
                height = ViewGroup.LayoutParams.WRAP_CONTENT //高度
                contentView = viewBinding.root // 设置布局文件
                isFocusable = true // 可以聚焦
                isOutsideTouchable = true // 外部可点击
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置背景颜色
            }
        }
        // An empty grade list also re-triggers the shared grade-and-version query.
        if (adapterGrade.list.isEmpty()) {
            model.queryGradeAndVersion()
        }
        popupGradePick.showAsDropDown(binding.clGrade)

    }

    private val keyLastLearn = "keyLastLearn"

    private fun setObserver() {

        // All observers are tied to the fragment itself as lifecycle owner, not to a view
        // lifecycle.
        model.getLdaGroupGrade().observe(this@IndexFragmentHb) {
            adapterGrade.resetData(it)
        }
        model.getLdaGroupVersion().observe(this@IndexFragmentHb) {

            // When the hide-function switch is on, versions listed in excludeList are removed
            // before they reach the picker.
            val filterOptions = if (SwitchKeyUtils.getHideFunctionStatus()) {
                it.filter { !excludeList.contains(it) }
            } else {
                it
            }

            adapterBookVersion.resetData(filterOptions)
        }

        model.getLdaGradeBooks().observe(this@IndexFragmentHb) {
            // Null or empty results show a "no data" toast, but the list is still submitted, so
            // the earlier books are cleared.
            if (it.isNullOrEmpty()) {
                ToastUtils.showShort("暂无数据")
            }
            adapterBooks.submitList(it)
        }

        // Every pick (and the default one) lists that grade's books of that version.
        ldaPickOption.observe(this@IndexFragmentHb) {
            binding.tvGrade.text = it.grade
            binding.tvVersion.text = it.bookVersion
            model.queryByGradeAndVersion(requireContext(), it.grade, it.bookVersion)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
            }
        }
    }


    private fun updateResidueTimes() {
        // Remaining uses are the free quota for position 1 minus the count saved under the "_1"
        // key, which defaults to 0: a quota of 3 with 1 use shows 2.
        val useTimes = MmkvUtils.get(KVConstants.ALREADY_USE_COUNT + "_1", 0)
        val i = SwitchKeyUtils.getFunFreeTime(1).minus(useTimes)
        binding.tvResidue.text = "您的免费体验次数还有${i}次\n开通会员立即畅享"
    }
}
