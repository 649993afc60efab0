/*
 * Shows VideoInfoEntity items as numbered rows with a title, a view count and a cover image, and
 * reports which row the user picks. A tap on a row's top layout stores its index in
 * selectPosition, rebinds every row and then passes the index and entity to
 * onBaseItemClickListener. refreshData swaps in a new list and keeps selectPosition unchanged.
 */
package com.zenvatro.module_play_video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.utils.ImageLoadManager
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import com.zenvatro.module_play_video.databinding.ItemVideoSelectPositionLayoutOneBinding
import com.zenvatro.module_play_video.utils.RandomUtils
import com.zenvatro.module_play_video.view.normalizeUrl

class VideoSelectPositionOneAdapter(
    val context: Context, var videoList: List<VideoInfoEntity>
) : RecyclerView.Adapter<VideoSelectPositionOneAdapter.ViewHolder>() {

    var onBaseItemClickListener: OnListClickListener<VideoInfoEntity>? = null

    /**
     * Index of the last picked row; -1 means none yet, so the first tap on any row passes the
     * check in the click handler.
     */
    var selectPosition = -1
    class ViewHolder(val binding: ItemVideoSelectPositionLayoutOneBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVideoSelectPositionLayoutOneBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = videoList[position]
        // Numbering is 1-based: position 0 with title "Intro" shows "1.Intro".
        holder.binding.tvTitle.text = "${position+1}.${entity.title}"
        // The count is whatever RandomUtils.getSeeCount returns for the entity's vid, with a fixed
        // text suffix appended.
        holder.binding.tvView.text = RandomUtils.getSeeCount(entity.vid).toString() + "人看过"
        ImageLoadManager.loadForImageView(holder.binding.ivVideoFace, entity.img_oss_id.normalizeUrl)
        holder.binding.layoutTop.setOnClickListener {
            // Repeated taps on the row already picked return here, so the rebind and the listener
            // run only once for them.
            if (selectPosition == position) return@setOnClickListener
            selectPosition = position
            notifyDataSetChanged()
            if (onBaseItemClickListener != null) {
                onBaseItemClickListener!!.itemClick(position, entity)
            }
        }

    }

    fun refreshData(videoList: List<VideoInfoEntity>) {
        this.videoList = videoList
        notifyDataSetChanged()
    }
}
