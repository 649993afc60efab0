/*
 * Lists fixed entries given as pairs of a drawable resource id and a label, one image-and-text row
 * each, and reports taps by position. setData replaces the list and refreshes every row.
 * getPosData hands back the pair at a tapped position.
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

import kotlin.Pair

class MoreCollectionsAdapter() : RecyclerView.Adapter<MoreCollectionsAdapter.ViewHolder>() {
    private var context: Context? = null
    /**
     * In each pair, first is a drawable resource id for setImageResource and second is the row
     * text.
     */
    private var data: List<Pair<Int,String>>? = null
    private var mOnItemClickListener: OnItemClickListener? = null

    constructor(context: Context?) : this() {
        this.context = context
    }

    fun setData(data: List<Pair<Int,String>>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Returns null before setData, and a pos out of range throws.
     */
    fun getPosData(pos: Int): Pair<Int,String>? {
        if (data != null) {
            return data!![pos]
        } else return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_more_collections_layout, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let {
            // first is loaded directly as a resource, so it must be a drawable id rather than a
            // URL or a path.
            holder.imageView.setImageResource(it[position].first)
            holder.textView.text = it[position].second
        }

        // A tap reports the bound position; nothing happens while no listener is set.
        holder.itemView.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(position)
            }
        }
    }

    /**
     * Returns 0 until setData supplies a list.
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
