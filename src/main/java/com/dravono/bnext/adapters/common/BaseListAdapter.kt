package com.dravono.bnext.adapters.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list of items: each item's layout id is its view type, the holder
 * for a view type comes from getViewHolder and is bound through BindableViewHolder.
 */
abstract class BaseListAdapter<T>(items: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val items: MutableList<T> = items.toMutableList()

    abstract fun getLayoutId(position: Int, obj: T): Int

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    override fun getItemViewType(position: Int): Int = getLayoutId(position, items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BindableViewHolder<T>)?.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /** Appends items to the shown ones. */
    open fun addAll(list: List<T>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Replaces the shown items. */
    open fun updateList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
