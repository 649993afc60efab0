package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.module_yd_translate.databinding.ActivityTransTxtHisDetailTrBinding
import com.example.module_yd_translate.model.TextTranslateModel
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import kotlinx.coroutines.launch

/**
 * 翻译历史详情: one stored translation, to copy or hear.
 */
class TransTxtHisDetailActivity : BaseViewModelActivity2<TextTranslateModel, ActivityTransTxtHisDetailTrBinding>() {

    override fun createViewModel(): TextTranslateModel = ViewModelProvider(this)[TextTranslateModel::class.java]

    override fun createViewBinding(): ActivityTransTxtHisDetailTrBinding =
        ActivityTransTxtHisDetailTrBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        lifecycleScope.launch {
            model.getHistoryById(intent.getLongExtra(EXTRA_ID, 0)).collect { bean ->
                binding.tvQuery.text = bean.query
                binding.tvResult.text = bean.result
                binding.ivCopy.setOnClickListener {
                    ClipboardUtils.copyText(bean.result)
                    ToastUtils.showShort("已复制")
                }
                binding.ivPlay.setOnClickListener { model.playTransResult(bean) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        model.stopPlayer()
    }

    companion object {
        private const val EXTRA_ID = "id"

        @JvmStatic
        fun start(context: Context, id: Long) {
            context.startActivity(Intent(context, TransTxtHisDetailActivity::class.java).putExtra(EXTRA_ID, id))
        }
    }
}
