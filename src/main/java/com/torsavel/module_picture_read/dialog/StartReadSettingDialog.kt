/*
 * Builds the panel from one snapshot of the stored reader config: a horizontal rate list, a
 * translation switch and three bounded counters, each writing back through its own save call. The
 * view binding exists only between onCreateView and onDestroyView. onViewCreated needs both the
 * config and the binding, and if either is missing the panel stays unfilled. The callback given to
 * setOnClickListener is invoked only from the quit button.
 */
package com.torsavel.module_picture_read.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.adapter.RateSettingAdapter
import com.torsavel.module_picture_read.config.ReadSettingConfigUtils
import com.torsavel.module_picture_read.databinding.DialogReadSettingLayoutBinding
import com.torsavel.module_picture_read.databinding.IncludeCountSettingLayoutBinding

/**
 * The reader's settings: speech rate, Chinese translation shown, how often a page is re-read, the pause before a
 * re-read and before the page turns. Each change is stored at once (ReadSettingConfigUtils); closing reports false.
 */
class StartReadSettingDialog : DialogFragment() {

    /**
     * Null outside the view's lifetime, so no view is referenced after onDestroyView.
     */
    private var binding: DialogReadSettingLayoutBinding? = null
    private var onClickListener: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogReadSettingLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no stored config nothing is filled and no listener is set, the quit button's
        // included.
        val config = ReadSettingConfigUtils.querySettingConfig() ?: return
        val binding = binding ?: return
        val rates = config.rateEntityData
        val rateAdapter = RateSettingAdapter(requireContext())
        rateAdapter.setData(rates)
        rateAdapter.setOnItemClickListener(object : RateSettingAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Exactly one rate ends up selected. A tap on position 2 of four rates gives
                // false, false, true, false. The list handed to the adapter is the one changed, so
                // notifyDataSetChanged redraws from it.
                rates.forEachIndexed { index, rate -> rate.select = index == position }
                ReadSettingConfigUtils.changeRateConfigEntity(rates)
                rateAdapter.notifyDataSetChanged()
            }
        })
        binding.rateRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rateRecycler.adapter = rateAdapter
        binding.translateSwitch.isChecked = config.chineseTranslation
        binding.translateSwitch.setOnCheckedChangeListener { _, checked ->
            ReadSettingConfigUtils.changeChineseTranslation(checked)
        }
        counter(binding.includePlayCount, config.playSpace, "次") { ReadSettingConfigUtils.changePlaySpace(it) }
        counter(binding.includeReport, config.reportSpace, "秒") { ReadSettingConfigUtils.changeReportSpace(it) }
        counter(binding.includePageTurning, config.pageTurningSpace, "秒") {
            ReadSettingConfigUtils.changePageTurningSpace(it)
        }
        binding.quitImg.setOnClickListener {
            onClickListener?.invoke(false)
            dismiss()
        }
    }

    /** a 0..MAX_COUNT counter: minus, the value with its unit, plus */
    private fun counter(count: IncludeCountSettingLayoutBinding, start: Int, unit: String, save: (Int) -> Unit) {
        // value is captured by the change lambda, so each counter keeps its own running value for
        // as long as its views live.
        var value = start
        count.resultTv.text = value.toString()
        count.unitTv.text = unit
        val change = { step: Int ->
            if (value + step in 0..MAX_COUNT) {
                value += step
                count.resultTv.text = value.toString()
                save(value)
            }
        }
        count.jsImg.setOnClickListener { change(-1) }
        count.zjImg.setOnClickListener { change(1) }
    }

    override fun getTheme(): Int = R.style.StyleBaseDialog

    override fun onDestroyView() {
        // Cleared before super so the binding never outlives the destroyed view.
        binding = null
        super.onDestroyView()
    }

    /**
     * Returns the dialog so the call can be chained before show.
     */
    fun setOnClickListener(onclick: (Boolean) -> Unit): StartReadSettingDialog {
        onClickListener = onclick
        return this
    }

    private companion object {
        const val MAX_COUNT = 10
    }
}
