/*
 * Shows SpeedEnum options by their desc text as a single-choice list, using the same item layout
 * as IntervalAdapter. Only the chosen row's image is shown. mPos starts at 0. setPos sets it from
 * code without notifying anyone, while a tap sets it, calls the listener with the row position and
 * rebinds every row.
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
import com.torsavel.module_point_reading.entity.SpeedEnum
import com.torsavel.module_point_reading.ext.hide
import com.torsavel.module_point_reading.ext.show

class SpeedAdapter() : RecyclerView.Adapter<SpeedAdapter.ViewHolder>() {
    private var data: List<SpeedEnum>? = null
    private var context: Context? = null

    constructor(context: Context?) : this() {
        this.context = context
    }

    fun setData(data: List<SpeedEnum>) {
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

    fun getPosData(pos: Int): SpeedEnum? {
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
        // Without a listener a tap changes nothing. The reported position is the one captured at
        // bind time.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mPos = position
                mOnItemClickListener!!.onItemClick(position)
                // Rebinding every row hides the image on the row that was chosen before.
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
