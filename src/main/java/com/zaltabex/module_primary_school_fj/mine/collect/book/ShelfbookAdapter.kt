/*
 * Binds collected books to grid cells showing a title and a cover image, with an optional delete
 * mode that shows a remove button on each cell. Tapping remove only moves the book from the
 * displayed list into listToDelete, and the owning fragment reads that list later to persist the
 * change.
 */
package com.zaltabex.module_primary_school_fj.mine.collect.book

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.zaltabex.libbasecoreui.adapter.BaseSinglesRVAdapter
import com.zaltabex.module_primary_school_fj.databinding.ItemHuibenCbBinding
import com.torsavel.module_picture_read.entity.ChildMaterialData

class ShelfbookAdapter(context: Context, dataList: MutableList<ChildMaterialData>) :
    BaseSinglesRVAdapter<ChildMaterialData, ItemHuibenCbBinding>(context, dataList) {
    private var showDeleteBtn = false
     val listToDelete = mutableListOf<ChildMaterialData>()

    var itemClick: ((ChildMaterialData) -> Unit)? = null

    fun showDelete(show: Boolean) {
        showDeleteBtn = show
        // A full refresh is used because the delete button's visibility changes on every bound
        // row.
        notifyDataSetChanged()
    }

    override fun getViewBinding(
        viewType: Int,
        from: LayoutInflater,
        parent: ViewGroup
    ): ItemHuibenCbBinding {
        return ItemHuibenCbBinding.inflate(from, parent, false)
    }

    override fun bindView(binding: ItemHuibenCbBinding, item: ChildMaterialData, position: Int) {
        with(binding){
            tvTitle.text = item.material_name
            Glide.with(root).load(item.cover).into(ivCover)
            ivDel.visibility = if (showDeleteBtn) View.VISIBLE else View.GONE
            ivDel.setOnClickListener(View.OnClickListener {
                // Looks the item up at click time instead of using the bound position, which goes
                // stale once earlier rows are removed; an index of -1 means the item was already
                // removed.
                val index = data.indexOf(item)
                if (index < 0) return@OnClickListener
                listToDelete.add(item)
                data.removeAt(index)
                notifyItemRemoved(index)
            })
            root.setOnClickListener { itemClick?.invoke(item) }
        }
    }
}
