/*
 * Shows a full-screen dialog that neither the back key nor a tap outside can close; only tapping
 * the quit image closes it, after passing false to the listener given through setOnClickListener.
 * The binding is inflated in onCreateView, wired in onViewCreated and set to null in onDestroy, so
 * it is usable only between those calls.
 */
package com.torsavel.module_picture_read.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.databinding.DialogReadLevelLayoutBinding

/**
 * Each show is a new instance, which the fragment manager can build again when the screen is
 * recreated.
 */
class ReadLevelDialog : DialogFragment() {

    private var binding: DialogReadLevelLayoutBinding? = null

    /**
     * Held only in this field; while it is null, the quit tap just dismisses.
     */
    private var onClickListener: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogReadLevelLayoutBinding.inflate(layoutInflater, container, false)

        // Returning true for the back key consumes it and keeps the dialog open; other keys return
        // false and keep their default handling.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                //拦截返回键，不关闭对话框
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true
                }
                return false
            }
        })
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.quitImg?.setOnClickListener {
            onClickListener?.invoke(false)
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.StyleBaseDialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
// 设置对话框大小
        val window = dialog?.window
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Writing the changed attributes back is what makes the window take the full-screen size.
        window?.attributes = params
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    fun setOnClickListener(onclick: (Boolean) -> Unit): ReadLevelDialog {
        onClickListener = onclick
        return this
    }
}
