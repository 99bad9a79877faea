package pl

import android.view.View
import android.widget.TextView
import nl.BaseTableItem

/** Table row of plain text. */
class TextItem(val text: String = "") : BaseTableItem() {
    fun bind(view: View) {
        (view as? TextView)?.text = text
    }
}
