package yl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter whose view type is the layout of each item. The list given to the constructor is the one
 * shown: setItems and clearItems change it in place, so holders sharing it see the same rows.
 */
abstract class BaseTableAdapter<T>(private val items: MutableList<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getLayoutId(position: Int, obj: T): Int

    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    override fun getItemViewType(position: Int): Int = getLayoutId(position, items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Bindable<T>).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<T>) {
        items.apply {
            clear()
            addAll(newItems)
        }
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }
}
