/*
 * Shows the personalized recommendation switch, stored in MMKV under KEY_PERSONAL_RECOMMEND and on
 * by default. Turning it on saves at once. Turning it off opens a confirmation dialog, and only
 * confirming saves false.
 */
package com.sy.module_permission_center_hmy

import android.app.Dialog
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zaltabex.libbasecoreui.utils.MmkvUtils

/**
 * 个性化推荐开关，关闭前确认，状态保存在MMKV
 */
class PersonalAdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPrivacyContent(R.layout.module_permission_activity_personalad)
        val switch = findViewById<CompoundButton>(R.id.stRecommend)
        switch.isChecked = MmkvUtils.get(KEY_PERSONAL_RECOMMEND, true)
        // Cancelling in the dialog sets the switch back on, which fires this listener and saves
        // true again; the stored value was still true, so nothing changes.
        switch.setOnCheckedChangeListener { button, checked ->
            if (checked) {
                MmkvUtils.save(KEY_PERSONAL_RECOMMEND, true)
            } else {
                confirmClose(button)
            }
        }
    }

    private fun confirmClose(button: CompoundButton) {
        val dialog = Dialog(this, R.style.StyleBaseDialog)
        // Back and outside taps are blocked, so the dialog ends only by cancel, which restores the
        // switch, or confirm, which saves false.
        dialog.setContentView(R.layout.module_permission_dialog_comon_tip)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.tvTitle).text = "关闭个性化推荐"
        dialog.findViewById<TextView>(R.id.tvContent).text =
            "关闭后，您看到的广告数量不会减少，但与您的相关度会降低。"
        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
            button.isChecked = true
        }
        dialog.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            dialog.dismiss()
            MmkvUtils.save(KEY_PERSONAL_RECOMMEND, false)
        }
        dialog.show()
    }
}
