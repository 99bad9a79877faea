/*
 * Holds the row's display types as fixed values and applies them to a BnextListItem view when the
 * table binds it; bind does not use the neighbouring items.
 */
package listitem

import android.view.View
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import nl.BaseTableItem

/** Table row shown by a BnextListItem. */
class BnextListItemModel(
    val listItemType: BnextListItem.ListItemType = BnextListItem.ListItemType.Standard,
    val leftType: BnextListItem.LeftType = BnextListItem.LeftType.LeftHidden,
    val iconType: BnextListItem.IconType = BnextListItem.IconType.IconNone,
    val textType: BnextListItem.TextType = BnextListItem.TextType.TextLabel(""),
    val rightType: BnextListItem.RightType = BnextListItem.RightType.RightNone,
    val onItemClick: ((View) -> Unit)? = null
) : BaseTableItem() {

    fun bind(view: View, previousItem: BaseTableItem, nextItem: BaseTableItem, selected: Boolean, onClick: () -> Unit) {
        // A view of any other type is left unchanged.
        val item = view as? BnextListItem ?: return
        item.setItem(leftType, iconType, textType, rightType)
        item.isSelected = selected
        // Without onItemClick no listener is set, so the table's onClick is not wired either; with
        // one, the model's handler runs first, then onClick.
        if (onItemClick != null) {
            item.setOnClickListener {
                onItemClick.invoke(it)
                onClick()
            }
        }
    }
}
