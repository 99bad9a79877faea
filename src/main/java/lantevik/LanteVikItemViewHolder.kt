/*
 * Binds one table item to its row view. List items also get their neighbouring items and a
 * selected flag, and clicking them reports the item's index to the adapter's callback.
 */
package lantevik

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.BaseTableItem
import ol.DividerItem
import pl.TextItem
import ql.ButtonItem
import app.ui.tableheader.LanteVikHeader
import listitem.BnextListItemModel
import yl.Bindable

class LanteVikItemViewHolder(
    itemView: View,
    private val items: List<BaseTableItem>,
    private val onItemClick: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView),
    Bindable<BaseTableItem> {
    /**
     * Set by the adapter before each bind; -1 matches no row.
     */
    private var selectedIndex = -1

    override fun bind(data: BaseTableItem) {
        // Neighbours outside the list fall back to an empty BaseTableItem; for example, row 0 gets
        // a blank previous item.
        val previousItem = items.getOrElse(
            adapterPosition - 1
        ) { BaseTableItem() }
        val nextItem = items.getOrElse(adapterPosition + 1) {
            BaseTableItem()
        }
        // Types without a branch are left unbound. indexOf finds the first equal item, so equal
        // duplicates share one index.
        when (data) {
            is LanteVikHeader -> data.bind(itemView)
            is TextItem -> data.bind(itemView)
            is ButtonItem -> data.bind(itemView)
            is DividerItem -> data.bind(itemView)
            is BnextListItemModel -> data.bind(
                itemView,
                previousItem,
                nextItem, items.indexOf(data) == selectedIndex
            ) { onItemClick?.invoke(items.indexOf(data)) }
        }
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }
}
