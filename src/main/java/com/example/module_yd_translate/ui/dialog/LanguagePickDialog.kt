package com.example.module_yd_translate.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig

/**
 * 语言选择: the supported languages under their index letters; a pick sets the config's source (isFrom) or target
 * language, closes the dialog and calls onPicked. Rebuilt by the fragment manager after the screen is recreated,
 * it has no config or callback to pick for, so it closes.
 */
class LanguagePickDialog(
    private val config: TranslateConfig? = null,
    private val isFrom: Boolean = false,
    private val onPicked: () -> Unit = {},
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val config = config ?: return View(context).also { dismiss() }
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val current = if (isFrom) config.from else config.to
        var letter = ""
        for (lang in SUPPORT_LANGS.sortedBy { it.en }) {
            if (lang.firstChar != letter) {
                letter = lang.firstChar
                list.addView(TextView(context).apply {
                    text = letter
                    setTextColor(Color.GRAY)
                    setPadding(32, 16, 32, 4)
                })
            }
            list.addView(TextView(context).apply {
                text = lang.cn
                textSize = 16f
                setTextColor(if (lang.code == current.code) Color.rgb(0x54, 0x69, 0xFF) else Color.rgb(0x33, 0x33, 0x33))
                setPadding(32, 20, 32, 20)
                setOnClickListener {
                    if (isFrom) config.from = lang else config.to = lang
                    dismiss()
                    onPicked()
                }
            })
        }
        return ScrollView(context).apply { addView(list) }
    }

    companion object {
        /** The languages the text API translates between (Youdao codes). */
        val SUPPORT_LANGS = listOf(
            SupportLang("Chinese", "简体中文", "zh-CHS"),
            SupportLang("English", "英语", "en"),
            SupportLang("Japanese", "日语", "ja"),
            SupportLang("Korean", "韩语", "ko"),
            SupportLang("French", "法语", "fr"),
            SupportLang("German", "德语", "de"),
            SupportLang("Spanish", "西班牙语", "es"),
            SupportLang("Russian", "俄语", "ru"),
        ).onEach { it.firstChar = it.en.take(1).uppercase() }
    }
}
