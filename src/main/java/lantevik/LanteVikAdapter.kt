/*
 * Adapter that picks a layout for each table item type and can be switched into radio-group mode,
 * where it tracks one selected row. In that mode, getViewHolder hands each holder changeSelection
 * as its click callback, and onBindViewHolder pushes selectedPosition into the holder before
 * binding. setAsRadioGroup should be called before holders are created, because holders made
 * earlier get no click callback.
 */
package lantevik

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.R
import nl.BaseTableItem
import ol.DividerItem
import pl.TextItem
import ql.ButtonItem
import app.ui.tableheader.LanteVikHeader
import listitem.BnextListItemModel
import headers.HeaderItem
import yl.BaseTableAdapter

class LanteVikAdapter(private val list: MutableList<BaseTableItem>) : BaseTableAdapter<BaseTableItem>(list) {
    /**
     * Only ever switched on here; nothing switches it back off.
     */
    private var isRadioGroup = false
    /**
     * A value of -1 means no row is selected.
     */
    private var selectedPosition = -1

    /**
     * Any item type without a branch here throws when its row is laid out.
     */
    override fun getLayoutId(position: Int, obj: BaseTableItem) = when (obj) {
        is HeaderItem -> R.layout.table_list_header_item
        is LanteVikHeader -> R.layout.bnext_header
        is TextItem -> R.layout.text_item
        is ButtonItem -> R.layout.button_item
        is DividerItem -> R.layout.divider_item
        is BnextListItemModel -> R.layout.base_preference
        else -> throw IllegalStateException("unregistered object type")
    }

    /**
     * Stores the new position but redraws only the row at the old position.
     */
    fun changeSelection(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
    }

    fun setAsRadioGroup() {
        isRadioGroup = true
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
        LanteVikItemViewHolder(view, list, if (isRadioGroup) ::changeSelection else null)

    /**
     * Redraws the newly selected row, for example to show a preselection made in code.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The index is set before the base binding runs, so the selected flag is already current
        // when the row is drawn.
        if (isRadioGroup) {
            (holder as LanteVikItemViewHolder).setSelectedIndex(selectedPosition)
        }
        super.onBindViewHolder(holder, position)
    }
}
