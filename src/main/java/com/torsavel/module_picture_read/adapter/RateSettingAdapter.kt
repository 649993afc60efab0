/*
 * Shows rate options as text rows, where a selected entry also shows a tip image, and reports taps
 * by position. Selection lives in each RateConfigEntity's select flag. The adapter only reads that
 * flag, so a tap handler has to update the flags and refresh the adapter, for example through
 * setData, to move the mark. getPosData returns the entity at a tapped position.
 */
package com.torsavel.module_picture_read.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.entity.RateConfigEntity
import com.torsavel.module_point_reading.ext.hide
import com.torsavel.module_point_reading.ext.show

class RateSettingAdapter() : RecyclerView.Adapter<RateSettingAdapter.ViewHolder>() {
    private var context: Context? = null
    private var data: List<RateConfigEntity>? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    constructor(context: Context?) : this() {
        this.context = context
    }

    fun setData(data: List<RateConfigEntity>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Returns null before setData; a pos outside the list throws.
     */
    fun getPosData(pos: Int): RateConfigEntity? {
        if (data != null) {
            return data!![pos]
        } else return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rate_setting_layout, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let {
            holder.textView.text = it[position].content
            // Both branches are needed because holders are recycled. A tip image shown for a
            // selected row would otherwise stay visible when the holder is reused for an
            // unselected one.
            if (it[position].select) {
                holder.imageView.show()
            } else {
                holder.imageView.hide()
            }

        }

        // Reports the position as bound; nothing happens without a listener.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(position)
            }
        }
    }

    /**
     * Returns 0 before any data is set.
     */
    override fun getItemCount(): Int {
        return data?.let {
            it.size
        } ?: return 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The tip image is shown only for rows whose select flag is true.
         */
        val imageView: ImageView = itemView.findViewById(R.id.rate_tip_img)
        val textView: TextView = itemView.findViewById(R.id.rate_tv)

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }
}
