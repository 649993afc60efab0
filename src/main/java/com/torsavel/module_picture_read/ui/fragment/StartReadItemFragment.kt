/*
 * Shows one picture-book page image, decoded from a file path, inside a view-model fragment.
 * Callers create it with newInstance and then call setUnZipEntity, which keeps the entity in
 * memory and also copies its image path into the arguments. initView uses the in-memory entity
 * first and falls back to the stored path.
 */
package com.torsavel.module_picture_read.ui.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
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
    /**
     * This field lives only in memory, so it is null after the system recreates the fragment; the
     * path copied into the arguments covers that case.
     */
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
        // If the entity has no image_file, the let yields null, so the elvis branch tries the
        // argument path, which is then null too. BitmapFactory.decodeFile returns null for an
        // unreadable file, which leaves the image view empty.
        mUnZipEntity?.let {
            it.image_file?.apply {
                binding.pictureImg.setImageBitmap(BitmapFactory.decodeFile(this.path))
            }
        } ?: arguments?.getString(ARG_IMAGE_PATH)?.let {
            binding.pictureImg.setImageBitmap(BitmapFactory.decodeFile(it))
        }
    }

    override fun initData() {
    }

    fun setUnZipEntity(unZipEntity: UnZipEntity): StartReadItemFragment {
        mUnZipEntity = unZipEntity
        // The Bundle is created only when none exists yet, so an existing arguments Bundle keeps
        // its other entries.
        val args = arguments ?: Bundle().also { arguments = it }
        args.putString(ARG_IMAGE_PATH, unZipEntity.image_file?.path)
        return this
    }

    companion object {
        private const val ARG_IMAGE_PATH = "arg_image_path"

        @JvmStatic
        fun newInstance(): StartReadItemFragment {
            return StartReadItemFragment()
        }
    }
}
