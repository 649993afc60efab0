/*
 * Binds a list of PointReadEntity items to grid cells that show a rounded cover image and a book
 * name, and reports taps by adapter position. setData replaces the list and redraws every cell.
 * Until it is called the grid is empty, because getItemCount treats a null list as zero rows. The
 * Context passed to image loading comes only from the secondary constructor, so the no-argument
 * constructor leaves it null.
 */
package com.torsavel.module_point_reading.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.torsavel.module_point_reading.R
import com.torsavel.module_point_reading.entity.PointReadEntity
import com.torsavel.module_point_reading.utils.GlideUtils

class CoverGridAdapter() : RecyclerView.Adapter<CoverGridAdapter.ViewHolder>() {
    private var data: List<PointReadEntity>? = null
    private var context: Context? = null

    constructor(context: Context?) : this() {
        this.context = context
    }

    fun setData(data: List<PointReadEntity>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Returns null when no list has been set, but a position outside the list still throws.
     */
    fun getPosData(pos: Int): PointReadEntity? {
        return data?.get(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_textbook_cover_layout, parent, false)
        return ViewHolder(view)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.apply {
            // The corner radius is given in dp and converted to pixels for the screen density, so
            // 16dp becomes 32px at a density of 2.
            GlideUtils.loadRoundCircleImage(
                context,
                this[position].coverUrl,
                holder.imageView,
                ConvertUtils.dp2px(16f)
            )
            holder.textView.text = this[position].bookName
        }

        // The listener is read at tap time, so one set after binding still receives taps. The
        // position reported is the value captured when this row was bound.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imgCover)
        val textView: TextView = itemView.findViewById(R.id.tvTitle)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }
}
