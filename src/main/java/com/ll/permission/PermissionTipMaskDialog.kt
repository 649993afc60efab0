/*
 * Shows a tip dialog at the top of the screen with an icon, a title and request text taken from a
 * PermissionParis value. onCreate inflates the binding, makes the window background transparent,
 * and applies dark colours when the UI mode service reports night mode. It then fills the views,
 * so binding is usable only after onCreate has run.
 */
package com.ll.permission

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import com.ll.permission.data.PermissionParis
import com.ll.permission.databinding.DialogPermissionRequestTipBinding

class PermissionTipMaskDialog(context: Context, private val paris: PermissionParis) :
    Dialog(context) {

    private lateinit var binding: DialogPermissionRequestTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPermissionRequestTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.TOP or Gravity.CENTER)
            // Colour 0 is fully transparent, so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(0))
        }
        // 设置默认黑夜模式
        val uiModeManager =
            context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Only an explicit night setting triggers dark styling; automatic or custom modes keep the
        // default look.
        if (uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES) {
            setDarkTheme()
        }
        initView()
    }

    /**
     * 设置黑夜模式主题
     */
    private fun setDarkTheme() {
        binding.dialogRoot.setBackgroundResource(R.drawable.dialog_bg_dark)
        binding.tvTitle.setTextColor(context.resources.getColor(R.color.dialog_bg_color))
        binding.tvContent.setTextColor(context.resources.getColor(R.color.dialog_bg_color))
    }

    private fun initView() {
        // Touches outside do not dismiss the dialog, but the back key still can, because
        // cancelable is left at its default.
        setCanceledOnTouchOutside(false)
        binding.ivIcon.setImageResource(paris.res)
        binding.tvTitle.text = paris.name
        binding.tvContent.text = paris.requestTip
    }
}
