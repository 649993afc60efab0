/*
 * Shows one page of point-reading content by loading the entity's picture into a
 * PointReadImageView, giving that view the page's area data and passing area clicks on to a
 * caller-supplied listener. Data arrives through setData and is kept both in a field and in the
 * arguments bundle, so initData can fall back to the bundle when the field is empty, as after the
 * framework recreates the fragment. The notify, reset and answer methods pass straight to the
 * image view and do nothing while binding is null. setData and setListeners return the fragment so
 * they can be chained after newInstance.
 */
package com.torsavel.module_point_reading.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.torsavel.module_point_reading.custom.PointReadImageView
import com.torsavel.module_point_reading.databinding.FragmentDetailsLayoutBinding
import com.torsavel.module_point_reading.entity.AreaEntityItem
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.model.PointReadViewModel
import com.torsavel.module_point_reading.utils.GlideUtils

class PointReadDetailsFragment : BaseViewModelFragment2<PointReadViewModel, FragmentDetailsLayoutBinding>(){
    companion object {
        private const val ARG_POINT_READ_ENTITY = "arg_point_read_entity"

        @JvmStatic
        fun newInstance(): PointReadDetailsFragment{
            return PointReadDetailsFragment()
        }
    }
    /**
     * Holds the data from setData; it is read before the bundle copy.
     */
    private var mPointReadEntity : PointReadEntity?= null
    /**
     * Stays null until setListeners is called, and area clicks are dropped until then.
     */
    private var mListener : IClickListener?= null

    override fun createViewModel(): PointReadViewModel {
        return ViewModelProvider(this,defaultViewModelProviderFactory).get(PointReadViewModel::class.java)
    }

    override fun createViewBinding(): FragmentDetailsLayoutBinding {
        return FragmentDetailsLayoutBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding?.apply {
            (mPointReadEntity ?: arguments?.getParcelable<PointReadEntity>(ARG_POINT_READ_ENTITY))?.let {
                GlideUtils.loadImage(requireContext(),it.picUrl,this.imgPointRead)
                LogUtils.d("加载的链接：${it.picUrl}")
                LogUtils.d("获取的当前页的配置数据：${it.areaList}")
                this.imgPointRead.setAreaData(it.toAreaEntity())
                this.imgPointRead.setIClickListener(object : PointReadImageView.IClickListener{
                    override fun click(data : AreaEntityItem) {
                        mListener?.onClick(data)
                    }
                })
            }
        }
    }
    override fun initView(containerView: View?) {

    }

    fun setData(data : PointReadEntity) : PointReadDetailsFragment{
        this.mPointReadEntity = data
        // Reuses an existing bundle so other arguments survive, and only attaches a new one when
        // there is none.
        val args = arguments ?: Bundle().also { arguments = it }
        args.putParcelable(ARG_POINT_READ_ENTITY, data)
        return this
    }

    fun setListeners(listener : IClickListener) : PointReadDetailsFragment{
        this.mListener = listener
        return this
    }

    fun notifyConfig(){
        binding?.imgPointRead?.notifyConfig()
    }

    fun resetPos(){
        binding?.imgPointRead?.resetPos()
    }

    fun notifyPosDraw(drawPos : Int){
        binding?.imgPointRead?.notifyPosDraw(drawPos)
    }

    fun setAnswerDownEvent(answer : Boolean){
        binding?.imgPointRead?.setAnswerDownEvent(answer)
    }


    /**
     * Lets the hosting screen react to a tapped area without reaching into the image view.
     */
    interface IClickListener{
        fun onClick(data : AreaEntityItem)
    }
}
