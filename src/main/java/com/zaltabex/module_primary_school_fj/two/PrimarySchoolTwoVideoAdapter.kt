/*
 * Binds each Triple from twoVideoList into a list row. The first value becomes the title, the
 * third the watch text, and the second is sent as the playlist id when the row is tapped. Row
 * images cycle through ten drawables by position, and a tap opens a video-list play screen through
 * ARouter.
 */
package com.zaltabex.module_primary_school_fj.two

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.zaltabex.libbasecoreui.adapter.BaseSinglesRVAdapter
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.module_primary_school_fj.R
import com.zaltabex.module_primary_school_fj.data.twoVideoList
import com.zaltabex.module_primary_school_fj.databinding.AdapterPrimarySchoolTwoVideoBinding

class PrimarySchoolTwoVideoAdapter(context: Context) :
    BaseSinglesRVAdapter<Triple<String, String, String>, AdapterPrimarySchoolTwoVideoBinding>(context, twoVideoList) {
    override fun getViewBinding(viewType: Int, from: LayoutInflater, parent: ViewGroup): AdapterPrimarySchoolTwoVideoBinding {
        return AdapterPrimarySchoolTwoVideoBinding.inflate(from, parent, false)
    }

    /**
     * Runs for each bound row and sets the click listener again each time, so the listener always
     * captures the current entity.
     */
    override fun bindView(binding: AdapterPrimarySchoolTwoVideoBinding, entity: Triple<String, String, String>, position: Int) {
        binding.ivAdapterImage.setImageResource(getImage(position))
        binding.tvTitle.text = entity.first
        binding.tvWatch.text = entity.third
        binding.clItem.setOnClickListener {
            // Returns early when isFastClick reports true, so that tap does not navigate.
            if (QuickClickUtils.isFastClick()) return@setOnClickListener
            ARouter.getInstance()
                    .build("/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
                    .withString("playListId", entity.second)//视频列表id
                    .withInt("videoType", 0)//视频类型
                    .navigation()
        }
    }

    private fun getImage(position: Int): Int {
        // Images repeat every ten rows; for example, position 13 gives 3 and img4. The else branch
        // is reached only by a negative position.
        return when (position % 10) {
            0 -> R.drawable.primary_school_kecheng_img1
            1 -> R.drawable.primary_school_kecheng_img2
            2 -> R.drawable.primary_school_kecheng_img3
            3 -> R.drawable.primary_school_kecheng_img4
            4 -> R.drawable.primary_school_kecheng_img5
            5 -> R.drawable.primary_school_kecheng_img6
            6 -> R.drawable.primary_school_kecheng_img7
            7 -> R.drawable.primary_school_kecheng_img8
            8 -> R.drawable.primary_school_kecheng_img9
            9 -> R.drawable.primary_school_kecheng_img10
            else -> R.drawable.primary_school_kecheng_img11
        }
    }

}
