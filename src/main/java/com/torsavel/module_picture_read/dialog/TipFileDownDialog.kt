/*
 * Shows a full-screen download progress dialog that the back key and outside taps cannot close,
 * and which has no control of its own to dismiss it, so its owner must call dismiss. Progress is
 * pushed in through setProgress, which works only while the binding created in onCreateView and
 * cleared in onDestroy is set.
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
import com.torsavel.module_picture_read.databinding.DialogFileDownLayoutBinding

class TipFileDownDialog : DialogFragment() {

    private var binding: DialogFileDownLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFileDownLayoutBinding.inflate(layoutInflater, container, false)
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

    override fun getTheme(): Int {
        return R.style.StyleBaseDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    /**
     * Before the view exists or after onDestroy, the binding is null and the call changes nothing;
     * for 42, the bar moves to 42 and the text reads 42%. Returns this for chaining.
     */
    fun setProgress(process: Int): TipFileDownDialog {
        binding?.apply {
            progressPb.progress = process
            progressTv.text = "$process%"
        }
        return this
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
// 设置对话框大小
        val window = dialog?.window
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

}
