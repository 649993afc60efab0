/*
 * Lists VideoInfoEntity items as numbered rows with a title and a cover image, and tells a
 * listener which row was picked. Each tap on a row's top layout stores the row's index in
 * selectPosition and calls notifyDataSetChanged so all rows rebind. It then passes the index and
 * entity to onBaseItemClickListener if one is set.
 */
package com.zenvatro.module_play_video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zaltabex.libbasecoreui.utils.ImageLoadManager
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import com.zenvatro.module_play_video.databinding.ItemVideoSelectPositionLayoutThreeBinding
import com.zenvatro.module_play_video.view.normalizeUrl

class VideoSelectPositionThreeAdapter(
    val context: Context, var videoList: List<VideoInfoEntity>
) : RecyclerView.Adapter<VideoSelectPositionThreeAdapter.ViewHolder>() {

    var onBaseItemClickListener: OnListClickListener<VideoInfoEntity>? = null

    /**
     * Holds the picked index, starting at -1 so that no row counts as picked before the first tap.
     */
    var selectPosition = -1
    class ViewHolder(val binding: ItemVideoSelectPositionLayoutThreeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemVideoSelectPositionLayoutThreeBinding.inflate(
            LayoutInflater.from(context), parent, false
        ))
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = videoList[position]
        // Index 2 with title "Intro" is shown as "3.Intro".
        holder.binding.tvTitle.text = "${position+1}.${entity.title}"
        ImageLoadManager.loadForImageView(holder.binding.ivVideoFace, entity.img_oss_id.normalizeUrl)
        holder.binding.layoutTop.setOnClickListener {
            // A repeat tap on the picked row returns early, so neither the rebind nor the listener
            // runs again.
            if (selectPosition == position) return@setOnClickListener
            selectPosition = position
            notifyDataSetChanged()
            if (onBaseItemClickListener != null) {
                onBaseItemClickListener!!.itemClick(position, entity)
            }
        }

    }

    /**
     * The new list replaces the old one whole and every row is rebound; selectPosition keeps its
     * value.
     */
    fun refreshData(videoList: List<VideoInfoEntity>) {
        this.videoList = videoList
        notifyDataSetChanged()
    }
}
