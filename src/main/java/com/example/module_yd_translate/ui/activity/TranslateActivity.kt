/*
 * Runs a text translation screen that switches between a translation panel and a recent-history
 * panel through the ldaViewFlag LiveData. Input text and the shared transConfig go to
 * TextTranslateModel.translate, and each emitted result is written into the result panel. Recent
 * records come from model.ldaLatelyHistory, which is reloaded on every onResume and fed to
 * adapterHistoryLately. Language labels always mirror transConfig, which the swap button and
 * LanguagePickDialog change in place. initAdapter must have run before ldaLatelyHistory delivers a
 * value, because that observer uses the lateinit adapter.
 */
package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.transition.Fade
import android.transition.Scene
import android.transition.Slide
import android.transition.TransitionManager
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.lib_ydutil.bean.dbentity.TextTransResultBean
import com.example.module_yd_translate.databinding.ActivityTranslateTrBinding
import com.example.module_yd_translate.databinding.ItemTransHistoryTrBinding
import com.example.module_yd_translate.model.TextTranslateModel
import com.example.module_yd_translate.ui.dialog.LanguagePickDialog
import com.example.module_yd_translate.util.ShareUti
import com.zaltabex.lib_statistics.UmEventUtils
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.recycler.ViewBindAdapter
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.libbasecoreui.recycler.hide
import com.zaltabex.libbasecoreui.recycler.show
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.ll.module_english_assignments.AssistantMainActivity
import com.ll.module_english_assignments.dialog.translation.DocTranslationDialog
import com.ll.permission.AllowPermissionUseCase
import com.ll.permission.data.PermissionParis
import kotlinx.coroutines.launch

/**
 * 文本翻译页面
 */
class TranslateActivity :
    BaseViewModelActivity2<TextTranslateModel, ActivityTranslateTrBinding>() {

    /**
     * Compose state read inside binding.compose's setContent: setting it to true shows
     * DocTranslationDialog, and the dialog's onDismiss sets it back to false.
     */
    private var isShowTransDialog = mutableStateOf(false)


    /**
     * ture:当前为翻译界面，false:当前为历史界面
     */
    private val ldaViewFlag = MutableLiveData<Boolean>()
    /**
     * Assigned in initAdapter and used by the ldaLatelyHistory observer; any access before
     * assignment throws.
     */
    private lateinit var adapterHistoryLately: ViewBindAdapter<TextTransResultBean, ItemTransHistoryTrBinding>
    /**
     * A single mutable language pair: exchange and LanguagePickDialog change it in place, while
     * showTransConfig and translate read it.
     */
    private lateinit var transConfig: TranslateConfig
    override fun createViewModel(): TextTranslateModel {
        return ViewModelProvider(this)[TextTranslateModel::class.java]
    }

    override fun createViewBinding(): ActivityTranslateTrBinding {
        return ActivityTranslateTrBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Defaults to Chinese (zh-CHS) as source and English (en) as target; the cn field is what
        // the labels display.
        transConfig = TranslateConfig(
            SupportLang("Chinese", "简体中文", "zh-CHS"),
            SupportLang("English", "英语", "en"),
        )
        LogUtils.d("翻译配置=$transConfig")
        showTransConfig()
        initListener()
        initObserver()
        initAdapter()

        // The file translation entry is visible only when the custom switch list holds an item
        // titled "file_translate_switch" with content "0"; if there is no such item, or its
        // content differs, it stays gone.
        binding.icWdfy.visibility = if (SwitchKeyUtils.getCustomList()
                .find { it.title == "file_translate_switch" && it.content == "0" } != null
        ) View.VISIBLE else View.GONE
    }

    private fun showTransConfig() {
        binding.tvLangFrom.text = transConfig.from.cn
        binding.tvLangTo.text = transConfig.to.cn
    }


    override fun onResume() {
        super.onResume()
        //刷新历史
        model.getLatelyHistory()
    }

    private fun initObserver() {
        ldaViewFlag.observe(this) {
            if (it) {//翻译界面
                binding.clHistory.hide()
                // The outgoing panel is hidden before TransitionManager.go and the incoming one
                // shown after, so the Scene on clMain animates the swap.
                TransitionManager.go(Scene(binding.clMain), Fade())
                binding.clTrans.show()
                binding.etContent.requestFocus()
                KeyboardUtils.showSoftInput(this)
            } else {//历史界面
                binding.clTrans.hide()
                TransitionManager.go(Scene(binding.clMain), Slide())
                binding.clHistory.show()
                // Leaving the translation panel empties etContent through ivClear's listener;
                // afterTextChanged then restores ivTranslate and hides the old result.
                binding.ivClear.callOnClick()
            }
        }
        model.ldaLatelyHistory.observe(this) {
            adapterHistoryLately.submitList(it)
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The composable only renders the dialog while isShowTransDialog is true, so the click on
        // icWdfy just flips that state.
        binding.compose.setContent {
            if (isShowTransDialog.value) {
                DocTranslationDialog(
                    onDismiss = {
                        isShowTransDialog.value = false
                    },
                )
            }
        }
        binding.icWdfy.setOnClickListener {
            isShowTransDialog.value = true
        }
        binding.icZwpg.setOnClickListener {
            UmEventUtils.onEvent("essay_correction")
            // If checkCanUsedByPosition returns false, nothing is opened; the event is still
            // recorded.
            if (PublicFunction.checkCanUsedByPosition(2, true)) {
                AssistantMainActivity.start(this)
            }
        }
        binding.ivPzfy.setOnClickListener {
            UmEventUtils.onEvent("pic_translate")
            if (PublicFunction.checkCanUsedByPosition(1, true)) {
                // TakepictureActivity is started only from the permission callback, not directly
                // from the click.
                AllowPermissionUseCase.useCamera(this, "", "拍照翻译需要使用相机权限，是否同意") {
                    TakepictureActivity.start(this)
                }
            }
        }
        binding.ivYyfy.setOnClickListener {
            // A single PermissionParis entry for RECORD_AUDIO is built, carrying a title, a
            // description, an icon and an explanation shown in the preview dialog before the
            // request.
            val permissionParis = mutableListOf<PermissionParis>()
            val permissions = mutableListOf<String>()
            permissions.add("android.permission.RECORD_AUDIO")
            permissionParis.add(
                PermissionParis(
                    "录音权限",
                    "用于导出或导入音频、语音识别文字等，需要访问您的相机权限，如若拒绝，将无法使用上述功能。",
                    com.ll.permission.R.drawable.icon_microphone,
                    permissions,
                    "录音权限：该功能需要获取录音权限才能正常运行，用于导出或导入音频、语音识别文字等。"
                )
            )
            AllowPermissionUseCase.requestWithPreviewDialogMulti(
                this,
                permissionParis, "444", "请开启权限", false
            ) {
                MutualTranslateActivity.start(this)
            }
        }
        binding.tvContent.setOnClickListener {
            ldaViewFlag.value = true
        }
        binding.ivClear.setOnClickListener {
            binding.etContent.setText("")
        }
        // Only afterTextChanged acts: when the text becomes empty (typed away or cleared), the
        // translate button returns and the result panel hides; non-empty edits keep the previous
        // result visible.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.toString().isNullOrEmpty()) {
                    binding.ivTranslate.show()
                    binding.clTransResult.hide()
                }
            }

        })
        binding.ivTranslate.setOnClickListener {
            UmEventUtils.onEvent("text_translate")
            // The gate is checked after the event is logged, so blocked attempts are still
            // counted.
            if (!PublicFunction.checkCanUsedByPosition(1, true)) {
                return@setOnClickListener
            }
            startTranslate()
        }

        // Swapping only refreshes the labels and does not re-translate, unlike the language
        // pickers below.
        binding.ivExchange.setOnClickListener {
            transConfig.exchange()
            showTransConfig()
        }
        binding.ivCopy.setOnClickListener {
            val srcText = binding.tvTransResult.text
            // A blank result is not copied, so an empty panel produces no toast.
            if (srcText.isBlank()) return@setOnClickListener
            ClipboardUtils.copyText(binding.tvTransResult.text)
            ToastUtils.showShort("已复制")
        }
        binding.ivShare.setOnClickListener {
            ShareUti.shareText(this, binding.tvTransResult.text.toString())
        }
        binding.ivPlay.setOnClickListener {
            model.playTransResult()
        }
        binding.ivMoreHistory.setOnClickListener {
            // TransHistoryActivity is added as a fragment over android.R.id.content;
            // addToBackStack lets Back pop it instead of finishing this screen.
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, TransHistoryActivity()).addToBackStack(null).commit()
        }
        binding.ivLike.setOnClickListener {
            model.favorite()
        }
        binding.tvLangFrom.setOnClickListener {
            // true selects the source side. After a pick, the labels refresh and translation
            // reruns only when the input is non-blank, so picking with empty input shows no "请先输入"
            // toast.
            LanguagePickDialog(transConfig, true) {
                showTransConfig()
                if (binding.etContent.text.toString().isBlank()) {
                    return@LanguagePickDialog
                }
                startTranslate()
            }.show(supportFragmentManager,"")
        }
        binding.tvLangTo.setOnClickListener {
            LanguagePickDialog(transConfig, false) {
                showTransConfig()
                if (binding.etContent.text.toString().isBlank()) {
                    return@LanguagePickDialog
                }
                startTranslate()
            }.show(supportFragmentManager,"")
        }
    }

    private fun startTranslate() {
        // Blank input, for example only spaces, stops here with a toast. Otherwise the keyboard
        // hides, the progress bar shows, and each value from the translate flow replaces the
        // result text and swaps the translate button for the result panel. The progress bar is
        // hidden only when a value is emitted.
        val inputText = binding.etContent.text.toString()
        if (inputText.isBlank()) {
            ToastUtils.showShort("请先输入")
            return
        }
        KeyboardUtils.hideSoftInput(this)
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            binding.pbWait.show()
            model.translate(inputText, transConfig).collect {
                binding.pbWait.hide()
                binding.tvTransResult.text = it
                binding.ivTranslate.hide()
                binding.clTransResult.show()
            }
        }
    }

    private fun initAdapter() {
        // Each row shows the query and the result, each with its own copy button; tapping the row
        // opens TransTxtHisDetailActivity with the record's id.
        adapterHistoryLately = binding.rvHistory.bindAdapter {
            onBindView2 { holder, itemView, itemData ->
                itemView.tvContentFrom.text = itemData.query
                itemView.tvContentTo.text = itemData.result
                itemView.ivCopy1.setOnClickListener {
                    ClipboardUtils.copyText(itemData.query)
                    ToastUtils.showShort("已复制")
                }
                itemView.ivCopy2.setOnClickListener {
                    ClipboardUtils.copyText(itemData.result)
                    ToastUtils.showShort("已复制")
                }
            }
            onItemClick { itemView, itemData, position ->
                TransTxtHisDetailActivity.start(this@TranslateActivity, itemData.id)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any playback started through ivPlay when the screen is destroyed.
        model.stopPlayer()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with a plain Intent carrying no extras; initView always builds the
            // default language pair.
            val i = Intent(context, TranslateActivity::class.java)
            context.startActivity(i)
        }
    }

}
