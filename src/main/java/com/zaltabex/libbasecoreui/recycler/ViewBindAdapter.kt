/*
 * Builds RecyclerView list adapters from a ViewBinding class plus the callbacks gathered in a
 * BindViewAdapterConfig. The bindAdapter helpers take the binding class from a reified type
 * parameter, create a ViewBindAdapter, give the RecyclerView a layout manager if it lacks one and
 * attach the adapter. ViewBindAdapter inflates each row through the binding's static inflate
 * method by reflection and runs the configured callbacks when a row is bound. Small View
 * extensions toggle visibility and filter rapid clicks.
 */
package com.zaltabex.libbasecoreui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zaltabex.libbasecoreui.utils.QuickClickUtils

/** The row callbacks of a ViewBindAdapter. */
class BindViewAdapterConfig<T, VB : ViewBinding> {
    /**
     * Each callback is optional; unset ones are skipped when a row is bound.
     */
    internal var bindView: ((VB, T, Int) -> Unit)? = null
    internal var bindView2: ((BindViewHolder<VB>, VB, T) -> Unit)? = null
    internal var itemClick: ((VB, T, Int) -> Unit)? = null

    fun onBindView(block: (binding: VB, item: T, position: Int) -> Unit) {
        bindView = block
    }

    fun onBindView2(block: (holder: BindViewHolder<VB>, binding: VB, item: T) -> Unit) {
        bindView2 = block
    }

    fun onItemClick(block: (binding: VB, item: T, position: Int) -> Unit) {
        itemClick = block
    }
}

class BindViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

/** Items equal by equals() are the same item with the same contents. */
class DefaultDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    /**
     * Identity is plain equals, so an item whose contents change counts as removed and
     * re-inserted, not updated in place.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}

/**
 * A ListAdapter whose rows are VB bindings, inflated through the binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
class ViewBindAdapter<T : Any, VB : ViewBinding>(
    private val bindingClass: Class<VB>,
    private val config: BindViewAdapterConfig<T, VB>,
    itemDiff: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, BindViewHolder<VB>>(itemDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<VB> {
        // Looked up by reflection for each new holder; a binding class without a static
        // inflate(LayoutInflater, ViewGroup, boolean) throws NoSuchMethodException here. The call
        // passes false so that RecyclerView attaches the row itself.
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        val binding = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return BindViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindViewHolder<VB>, position: Int) {
        val item = getItem(position)
        // When both bind callbacks are set, bindView runs first, then bindView2.
        config.bindView?.invoke(holder.binding, item, position)
        config.bindView2?.invoke(holder, holder.binding, item)
        config.itemClick?.let { click ->
            holder.itemView.setOnClickListener {
                // The position is read at click time rather than captured at bind, because inserts
                // or removals may have moved the row; a click that gets NO_POSITION, as for a row
                // being removed, is dropped.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) click(holder.binding, getItem(pos), pos)
            }
        }
    }
}

/** Sets up a ViewBindAdapter on rv (a vertical LinearLayoutManager unless rv has one). */
inline fun <T : Any, reified VB : ViewBinding> bindAdapter(
    rv: RecyclerView,
    config: BindViewAdapterConfig<T, VB>,
    itemDiff: DiffUtil.ItemCallback<T> = DefaultDiffCallback(),
): ViewBindAdapter<T, VB> {
    // VB must be reified so that its Class can be passed on for the reflective inflate.
    val adapter = ViewBindAdapter(VB::class.java, config, itemDiff)
    // An existing layout manager, such as a grid, is kept.
    if (rv.layoutManager == null) rv.layoutManager = LinearLayoutManager(rv.context)
    rv.adapter = adapter
    return adapter
}

/**
 * Builds the config from block and uses DefaultDiffCallback, e.g. rv.bindAdapter<Item, RowBinding>
 * { onBindView { b, item, pos -> ... } }.
 */
inline fun <T : Any, reified VB : ViewBinding> RecyclerView.bindAdapter(
    block: BindViewAdapterConfig<T, VB>.() -> Unit,
): ViewBindAdapter<T, VB> = bindAdapter(this, BindViewAdapterConfig<T, VB>().apply(block))

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // Unlike INVISIBLE, GONE also frees the view's layout space.
    visibility = View.GONE
}

/** A click listener that drops clicks coming too fast after the previous one. */
fun View.setOnFastClickListener(block: (View) -> Unit) {
    setOnClickListener {
        if (!QuickClickUtils.isFastClick()) block(it)
    }
}
