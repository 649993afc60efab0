/*
 * Wires a RecyclerView to one of three video-selection adapters. Each helper installs a layout
 * manager, builds the adapter from the view's context and the given list, attaches it, sets its
 * click listener and returns it so the caller can keep a reference. The first and third helpers
 * use a vertical linear list, the second a two-column grid.
 */
package com.zenvatro.module_play_video.extension

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltabex.libbasecoreui.listener.OnListClickListener
import com.zenvatro.module_play_video.adapter.VideoSelectPositionOneAdapter
import com.zenvatro.module_play_video.adapter.VideoSelectPositionThreeAdapter
import com.zenvatro.module_play_video.adapter.VideoSelectPositionTwoAdapter
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity

fun RecyclerView.initSelectVideoPositionOneAdapter(list:List<VideoInfoEntity>,onBaseItemClickListener:OnListClickListener<VideoInfoEntity>):VideoSelectPositionOneAdapter{
    this.layoutManager = LinearLayoutManager(this.context)
    return VideoSelectPositionOneAdapter(this.context,list).apply {
        // Inside apply, this is the adapter, so the labeled receiver is needed to reach the
        // RecyclerView itself.
        this@initSelectVideoPositionOneAdapter.adapter = this
        this.onBaseItemClickListener = onBaseItemClickListener
    }
}

fun RecyclerView.initSelectVideoPositionTwoAdapter(list:List<VideoInfoEntity>,onBaseItemClickListener:OnListClickListener<VideoInfoEntity>):VideoSelectPositionTwoAdapter{
    // The grid has two columns, so items flow left to right and wrap after every second item.
    this.layoutManager = GridLayoutManager(this.context,2)
    return VideoSelectPositionTwoAdapter(this.context,list).apply {
        this@initSelectVideoPositionTwoAdapter.adapter = this
        this.onBaseItemClickListener = onBaseItemClickListener
    }
}

fun RecyclerView.initSelectVideoPositionThreeAdapter(list:List<VideoInfoEntity>,onBaseItemClickListener:OnListClickListener<VideoInfoEntity>):VideoSelectPositionThreeAdapter{
    this.layoutManager = LinearLayoutManager(this.context)
    return VideoSelectPositionThreeAdapter(this.context,list).apply {
        this@initSelectVideoPositionThreeAdapter.adapter = this
        this.onBaseItemClickListener = onBaseItemClickListener
    }
}
