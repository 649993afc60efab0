/*
 * Shows a list of grade strings as tappable items, marking at most one chosen string by its
 * background image. The choice is held in selectItem and can change in two ways: from outside
 * through setSelectItem, or when a row is tapped. Either change redraws every row, but only a tap
 * reports the choice through itemClick.
 */
package com.zaltabex.module_primary_school_fj.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torsavel.module_point_reading.R
import com.torsavel.module_point_reading.databinding.ItemGradeLayoutBinding

class GradePickAdapter(var list: List<String>) :
    RecyclerView.Adapter<GradePickAdapter.GradePickAdpHolder>() {
    /**
     * The selection is kept by value, not by position, so rows with equal strings are all
     * highlighted together.
     */
    private var selectItem = ""

    class GradePickAdpHolder(val binding: ItemGradeLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    var itemClick: (String) -> Unit = {}
    /**
     * Replacing the list keeps selectItem, so the old choice stays highlighted if the new list
     * still contains that string.
     */
    fun resetData(_list: List<String>) {
        list = _list
        notifyDataSetChanged()
    }
    /**
     * 设置默认选中
     * @param item String
     */
    fun setSelectItem(item: String) {
        selectItem = item
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradePickAdpHolder {
        val binding = ItemGradeLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GradePickAdpHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GradePickAdpHolder, position: Int) {
        val item = list[position]
        // The label drops the （新版） marker, but the match below still compares the full string, so
        // setSelectItem must be given the unstripped text.
        holder.binding.tvGrade.text = item.replace("（新版）", "")
        if (item == selectItem) {
            holder.binding.tvGrade.setBackgroundResource(R.mipmap.bg_wxzjc_sel)
        } else {
            holder.binding.tvGrade.setBackgroundResource(R.mipmap.bg_wxzjc)
        }
        // The selection is stored and all rows are redrawn before the callback runs, so the
        // callback already sees the new highlight.
        holder.itemView.setOnClickListener {
            selectItem = item
            notifyDataSetChanged()
            itemClick(selectItem)
        }
    }
}
