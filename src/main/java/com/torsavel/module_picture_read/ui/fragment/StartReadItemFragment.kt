package com.torsavel.module_picture_read.ui.fragment

import android.graphics.BitmapFactory
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.torsavel.module_picture_read.databinding.FragmentItemStartReadLayoutBinding
import com.torsavel.module_picture_read.entity.UnZipEntity
import com.torsavel.module_picture_read.model.StartReadViewModel

/**
 *绘本内容显示
 */
class StartReadItemFragment :
    BaseViewModelFragment2<StartReadViewModel, FragmentItemStartReadLayoutBinding>() {
    private var mUnZipEntity: UnZipEntity? = null
    override fun createViewModel(): StartReadViewModel {
        return ViewModelProvider(this, defaultViewModelProviderFactory).get(
            StartReadViewModel::class.java
        )
    }

    override fun createViewBinding(): FragmentItemStartReadLayoutBinding {
        return FragmentItemStartReadLayoutBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        mUnZipEntity?.let {
            it.image_file?.apply {
                binding.pictureImg.setImageBitmap(BitmapFactory.decodeFile(this.path))
            }
        }
    }

    override fun initData() {
    }

    fun setUnZipEntity(unZipEntity: UnZipEntity): StartReadItemFragment {
        mUnZipEntity = unZipEntity
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(): StartReadItemFragment {
            val fragment = StartReadItemFragment()
            return fragment
        }
    }
}
