/*
 * Shows a list of child materials in a RecyclerView, each row with a preview image and the
 * material name, and reports row taps by position. setData replaces the whole list and redraws
 * every row. getPosData lets the click handler map the reported position back to its
 * ChildMaterialData.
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

import com.blankj.utilcode.util.ConvertUtils
import com.torsavel.module_picture_read.R
import com.torsavel.module_picture_read.entity.ChildMaterialData
import com.torsavel.module_point_reading.utils.GlideUtils

class ChildMaterialAdapter() : RecyclerView.Adapter<ChildMaterialAdapter.ViewHolder>() {
    /**
     * Set only by the secondary constructor and used only as the Glide load context. The
     * no-argument constructor leaves it null.
     */
    private var context: Context? = null
    private var data: List<ChildMaterialData>? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    constructor(context: Context?) : this() {
        this.context = context
    }

    fun setData(data: List<ChildMaterialData>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Returns null only before setData has run. A pos outside the list throws
     * IndexOutOfBoundsException.
     */
    fun getPosData(pos: Int): ChildMaterialData? {
        if (data != null) {
            return data!![pos]
        } else return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_child_material_layout, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let {
            // Passes the preview, the cover ImageView and 24 dp converted to pixels to
            // GlideUtils.loadRoundCircleImage.
            GlideUtils.loadRoundCircleImage(
                context,
                it[position].preview,
                holder.imageView,
                ConvertUtils.dp2px(24f)
            )
            holder.textView.text = it[position].material_name
        }

        // The listener is read at click time, so one set after binding still receives taps. The
        // position reported is the one this holder was bound with.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(position)
            }
        }
    }

    /**
     * Returns 0 before setData, so the list stays empty until data arrives.
     */
    override fun getItemCount(): Int {
        return data?.let {
            it.size
        } ?: return 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.coverImg)
        val textView: TextView = itemView.findViewById(R.id.coverNameTv)

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }
}
