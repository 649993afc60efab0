/*
 * Binds VideoInfoEntity items into numbered rows showing a title and a cover image, and reports
 * the picked row. A tap on a row's top layout sets selectPosition and requests a full rebind. It
 * then calls onBaseItemClickListener, when one is set, with the row's index and entity.
 */
package com.zenvatro.module_play_video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.utils.ImageLoadManager
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import com.zenvatro.module_play_video.databinding.ItemVideoSelectPositionLayoutTwoBinding
import com.zenvatro.module_play_video.view.normalizeUrl

class VideoSelectPositionTwoAdapter(
    val context: Context, var videoList: List<VideoInfoEntity>
) : RecyclerView.Adapter<VideoSelectPositionTwoAdapter.ViewHolder>() {

    var onBaseItemClickListener: OnListClickListener<VideoInfoEntity>? = null

    /**
     * Stays -1 until the first tap, so the first tap on any row passes the early-return check in
     * the click handler.
     */
    var selectPosition = -1
    class ViewHolder(val binding: ItemVideoSelectPositionLayoutTwoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemVideoSelectPositionLayoutTwoBinding.inflate(
            LayoutInflater.from(context), parent, false
        ))
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = videoList[position]
        // Adds a 1-based number before the title, e.g. position 4 becomes "5." followed by the
        // title.
        holder.binding.tvTitle.text = "${position+1}.${entity.title}"
        ImageLoadManager.loadForImageView(holder.binding.ivVideoFace, entity.img_oss_id.normalizeUrl)
        holder.binding.layoutTop.setOnClickListener {
            // A second tap on the same row stops here, skipping the rebind and the listener.
            if (selectPosition == position) return@setOnClickListener
            selectPosition = position
            // Rebinds all rows, which also refreshes the position each row's click handler
            // captured.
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
