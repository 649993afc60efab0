/*
 * Two view model flows drive the screen. classifyData fills the popup grid and selects its first
 * classify, and classifyCoverData fills the cover grid. selectClassify shows the chosen name and
 * asks for that classify's covers, so a pick in the popup and a new classify list both lead to a
 * fresh cover list. The popup is built once in initView and drops below the grade bar's line.
 */
package com.torsavel.module_point_reading

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torsavel.module_point_reading.adapter.CoverGridAdapter
import com.torsavel.module_point_reading.adapter.GradeGridAdapter
import com.torsavel.module_point_reading.databinding.ActivityPointReadLayoutBinding
import com.torsavel.module_point_reading.databinding.DialogGradeLayoutBinding
import com.torsavel.module_point_reading.model.PointReadViewModel
import com.torsavel.module_point_reading.ui.PointReadDetailsActivity
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Textbook shelf: a popup picks the classify (textbook version), the grid shows that classify's
 * book covers, and a cover opens the book.
 */
class PointReadActivity : BaseViewModelActivity2<PointReadViewModel, ActivityPointReadLayoutBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PointReadActivity::class.java))
        }
    }

    private val mGradeAdapter by lazy { GradeGridAdapter(this) }
    private val mCoverAdapter by lazy { CoverGridAdapter(this) }

    override fun createViewModel(): PointReadViewModel =
        ViewModelProvider(this, defaultViewModelProviderFactory).get(PointReadViewModel::class.java)

    override fun createViewBinding() = ActivityPointReadLayoutBinding.inflate(layoutInflater)

    override fun initView() {
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = mCoverAdapter
        mCoverAdapter.setOnItemClickListener(object : CoverGridAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The book opens only when data exists at the position and
                // PublicFunction.checkCanUsedByPosition(1, true) returns true. Otherwise the tap
                // does nothing here.
                mCoverAdapter.getPosData(position)?.takeIf { PublicFunction.checkCanUsedByPosition(1, true) }
                    ?.let { PointReadDetailsActivity.start(this@PointReadActivity, it) }
            }
        })

        val popBinding = DialogGradeLayoutBinding.inflate(layoutInflater)
        popBinding.recycler.layoutManager = GridLayoutManager(this, 2)
        popBinding.recycler.adapter = mGradeAdapter
        // Focusable, with outside touch allowed and a transparent background, so a touch outside
        // the popup closes it.
        val gradePop = PopupWindow(popBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        gradePop.isOutsideTouchable = true
        gradePop.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mGradeAdapter.setOnItemClickListener(object : GradeGridAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The popup closes even when the tapped position has no data.
                mGradeAdapter.getPosData(position)?.let { selectClassify(it.classify) }
                gradePop.dismiss()
            }
        })
        binding.clGrade.setOnClickListener { gradePop.showAsDropDown(binding.line) }

        // Two child coroutines, so each flow is collected on its own, and both end with the
        // activity's lifecycle scope.
        lifecycleScope.launch {
            launch {
                // The adapter marks the first classify as chosen, so its covers are shown first.
                model.classifyData.filterNotNull().collect {
                    mGradeAdapter.setData(it)
                    // Each new classify list resets the choice to its first entry. An empty list
                    // leaves the previous covers shown.
                    it.firstOrNull()?.let { first -> selectClassify(first.classify) }
                }
            }
            launch { model.classifyCoverData.filterNotNull().collect { mCoverAdapter.setData(it) } }
        }
        // Queried only after both collectors are launched.
        model.queryClassifyData(this)
    }

    /**
     * The text changes before the query, so the bar names the new classify while its covers load.
     */
    private fun selectClassify(classify: String) {
        binding.tvGrade.text = classify
        model.queryClassifyCoverData(this, classify)
    }
}
