/*
 * Shows IntervalEnum options by their desc text as a single-choice list. The chosen row's image is
 * shown and every other row's image is hidden. mPos is the selected index and defaults to 0.
 * setPos moves it from code without calling the listener, while a tap moves it, reports the
 * position and redraws every row.
 */
package com.torsavel.module_point_reading.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torsavel.module_point_reading.R
import com.torsavel.module_point_reading.entity.IntervalEnum
import com.torsavel.module_point_reading.ext.hide
import com.torsavel.module_point_reading.ext.show

class IntervalAdapter() : RecyclerView.Adapter<IntervalAdapter.ViewHolder>() {
    private var data: List<IntervalEnum>? = null
    private var context: Context? = null

    constructor(context: Context?) : this() {
        this.context = context
    }

    fun setData(data: List<IntervalEnum>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * pos is not range-checked, so a value outside the list leaves no row marked.
     */
    fun setPos(pos: Int) {
        mPos = pos
        notifyDataSetChanged()
    }

    fun getPosData(pos: Int): IntervalEnum? {
        // Returns null when no list is set, but an out-of-range pos still throws.
        return data?.get(pos)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_speek_setting_layout, parent, false)
        return ViewHolder(view)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.apply {
            holder.tvTip.text = this[position].desc
        }
        if (mPos == position) {
            holder.imgTip.show()
        } else {
            holder.imgTip.hide()
        }
        // Taps do nothing unless a listener is set. The position used is the one captured when
        // this row was bound.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mPos = position
                mOnItemClickListener!!.onItemClick(position)
                // Redrawing every row clears the mark on the previously chosen row.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTip: TextView = itemView.findViewById(R.id.tvTip)
        val imgTip: ImageView = itemView.findViewById(R.id.imgTip)
    }

    private var mPos = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

}
