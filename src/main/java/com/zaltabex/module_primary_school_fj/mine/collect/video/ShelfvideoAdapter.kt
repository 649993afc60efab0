/*
 * Binds liked videos into grid cells showing a cover, a title and, in manage mode, a delete icon.
 * Tapping the delete icon hides the row and records it in listToDelete. The fragment reads that
 * list on save to clear the likes, then calls showDelete, which empties it. Taps on a row go to
 * itemClick.
 */
package com.zaltabex.module_primary_school_fj.mine.collect.video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltabex.libbasecoreui.adapter.BaseSinglesRVAdapter
import com.zaltabex.module_primary_school_fj.data.db.Resource
import com.zaltabex.module_primary_school_fj.data.db.cover
import com.zaltabex.module_primary_school_fj.databinding.ItemWonderfulWordBinding

class ShelfvideoAdapter(context: Context, list: List<Resource>) :
    BaseSinglesRVAdapter<Resource, ItemWonderfulWordBinding>(context, list) {

    private var showDeleteBtn: Boolean = false
    /**
     * Grows with each delete tap. It must be read before showDelete is called, since that call
     * empties it.
     */
    val listToDelete = mutableListOf<Resource>()
    var itemClick: ((Resource) -> Unit)? = null

    fun showDelete(show: Boolean) {
        // Clearing on every toggle means entering or leaving manage mode starts with nothing
        // pending.
        listToDelete.clear()
        showDeleteBtn = show
        // A full rebind is needed so that every visible row shows or hides its delete icon.
        notifyDataSetChanged()
    }

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemWonderfulWordBinding {
        return ItemWonderfulWordBinding.inflate(
            from, parent, false
        )
    }

    override fun bindView(
        holder: ItemWonderfulWordBinding,
        itemData: Resource,
        position: Int
    ) {
        holder.ivCover.setImageResource(itemData.cover())
        holder.tvTitle.text = itemData.title
        holder.tvNum.visibility = View.GONE
        holder.ivDel.visibility = if (showDeleteBtn) View.VISIBLE else View.GONE
        holder.ivDel.setOnClickListener {
            // Removes the row from the shown list only; the database changes on save.
            // Looks up the index instead of using position, which can be stale once earlier rows
            // are removed without a rebind.
            val index = data.indexOf(itemData)
            // A second tap on a row already removed finds no index; returning here keeps it from
            // being added to listToDelete twice.
            if (index < 0) return@setOnClickListener
            listToDelete.add(itemData)
            data.removeAt(index)
            notifyItemRemoved(index)
        }
        holder.root.setOnClickListener {
            itemClick?.invoke(itemData)
        }
    }
}
