/*
 * Binds HomeVideoEntity items into cards that show the entity's first, second and four values in
 * three text views. Each card's picture is not taken from the entity but is picked by position
 * from ten drawables in a fixed cycle. A tap is ignored when QuickClickUtils.isFastClick returns
 * true. Otherwise ARouter navigates to the video list play route, passing the entity's third value
 * as playListId and the fixed value 0 as videoType. Inflating and binding each item follow the
 * BaseSinglesRVAdapter contract through getViewBinding and bindView.
 */
package com.zaltabex.module_primary_school_fj.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.adapter.BaseSinglesRVAdapter
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.module_primary_school_fj.R
import com.zaltabex.module_primary_school_fj.data.HomeVideoEntity
import com.zaltabex.module_primary_school_fj.databinding.AdapterPrimarySchoolHomeVideoBinding

class PrimarySchoolHomeVideoAdapter(context: Context, data: MutableList<HomeVideoEntity<String, String, String, String>>) :
    BaseSinglesRVAdapter<HomeVideoEntity<String, String, String, String>, AdapterPrimarySchoolHomeVideoBinding>(
        context,
        data
    ) {
    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): AdapterPrimarySchoolHomeVideoBinding {
        return AdapterPrimarySchoolHomeVideoBinding.inflate(from, parent, false)
    }

    override fun bindView(binding: AdapterPrimarySchoolHomeVideoBinding, entity: HomeVideoEntity<String, String, String, String>, position: Int) {

        // The picture depends only on the position, so the same picture repeats every ten rows
        // whatever the entity holds.
        binding.ivAdapterImage.setImageResource(getImage(position))
        binding.tvTitle.text = entity.first
        binding.tvScore.text = entity.second
        binding.tvWatch.text = entity.four

        binding.clItem.setOnClickListener {
            // When isFastClick returns true the tap is dropped and no navigation happens.
            if (QuickClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            ARouter.getInstance().build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY").withString("playListId",entity.third).withInt("videoType",0).navigation()
        }
    }

    /**
     * Maps the position modulo 10 to one of ten drawables. For example, position 23 gives 3 and so
     * primary_school_img_90_4, while position 10 wraps back to 0 and so primary_school_img_90_1.
     */
    private fun getImage(position: Int): Int{

        when(position%10){
            0->{
                return R.drawable.primary_school_img_90_1
            }
            1->{
                return R.drawable.primary_school_img_90_2
            }
            2->{
                return R.drawable.primary_school_img_90_3
            }
            3->{
                return R.drawable.primary_school_img_90_4
            }
            4->{
                return R.drawable.primary_school_img_90_5
            }
            5->{
                return R.drawable.primary_school_img_90_6
            }
            6->{
                return R.drawable.primary_school_img_90_7
            }
            7->{
                return R.drawable.primary_school_img_90_8
            }
            8->{
                return R.drawable.primary_school_img_90_9
            }
            9->{
                return R.drawable.primary_school_img_90_10
            }
            else->{
                return R.drawable.primary_school_img_90_11
            }
        }

    }

}
