/*
 * Shows a single-choice list of PointReadEntity classify labels and swaps the background image of
 * the selected row. mPos holds the selection and starts at 0, so the first row is drawn as
 * selected before any tap. A tap moves the selection, reports the position and redraws all rows so
 * the old highlight clears.
 */
package com.torsavel.module_point_reading.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torsavel.module_point_reading.R
import com.torsavel.module_point_reading.entity.PointReadEntity

class GradeGridAdapter() : RecyclerView.Adapter<GradeGridAdapter.ViewHolder>() {
    private var data: List<PointReadEntity>? = null
    private var context: Context? = null

    constructor(context: Context?) : this() {
        this.context = context
    }

    fun setData(data: List<PointReadEntity>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun getPosData(pos: Int): PointReadEntity? {
        // Returns null when no list is set, but an out-of-range pos still throws.
        return data?.get(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_grade_layout, parent, false)
        return ViewHolder(view)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.apply {
            holder.tvGrade.text = this[position].classify
        }
        if (mPos == position) {
            holder.tvGrade.setBackgroundResource(R.mipmap.bg_wxzjc_sel)
        } else {
            holder.tvGrade.setBackgroundResource(R.mipmap.bg_wxzjc)
        }
        // A tap changes the selection only when a listener is set. With no listener, the tap does
        // nothing.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mPos = position
                mOnItemClickListener!!.onItemClick(position)
                // A full redraw is used because both the old and the new selected rows need
                // rebinding.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvGrade: TextView = itemView.findViewById(R.id.tvGrade)
    }

    private var mPos = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

}
