/*
 * Lists units of a book, each paired with the page it starts on, and keeps the unit containing the
 * current page highlighted. notifyPos maps a page number to a row. A tap reports the row's start
 * page rather than its row index, which lets the caller jump directly to that page.
 */
package com.torsavel.module_point_reading.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torsavel.module_point_reading.R
import com.torsavel.module_point_reading.entity.PointReadEntity

class PageSelectAdapter() : RecyclerView.Adapter<PageSelectAdapter.ViewHolder>() {
    /**
     * Each pair holds a unit's entity and its start page. notifyPos picks the correct unit only
     * when start pages ascend in list order.
     */
    private var data: List<Pair<PointReadEntity, Int>>? = null
    private var context: Context? = null

    constructor(context: Context?) : this() {
        this.context = context
    }

    fun setData(data: List<Pair<PointReadEntity, Int>>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Returns the entity half of the pair, or null when no list is set.
     */
    fun getPosData(pos: Int): PointReadEntity? {
        return data?.get(pos)?.first
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_page_layout, parent, false)
        return ViewHolder(view)
    }

    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.apply {
            holder.tvPage.text = this[position].first.unit
        }
        if (mPos == position) {
            // The selected row gets a distinct text color, and every other row gets the default
            // one.
            holder.tvPage.setTextColor(Color.parseColor("#78D340"))
        } else {
            holder.tvPage.setTextColor(Color.parseColor("#999999"))
        }
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                // mPos changes here without a redraw. The highlight moves on the next notifyPos
                // call or when the row is rebound.
                mPos = position
                mOnItemClickListener!!.onItemClick(data!![position].second)
            }
        }
    }

    fun notifyPos(pos: Int) {
        // Select the last entry whose start page is not after pos
        var index = 0
        // For example, with start pages 0, 4 and 9 and a pos of 6, rows 0 and 1 both match, so row
        // 1 is chosen. A pos below every start page leaves row 0 selected.
        data?.forEachIndexed { i, pair ->
            if (pos >= pair.second) {
                index = i
            }
        }
        mPos = index

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPage: TextView = itemView.findViewById(R.id.tvPage)
    }

    private var mPos = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

}
