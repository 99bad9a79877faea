package ol

import android.view.View
import nl.BaseTableItem

/** Table row drawn as a divider line. */
class DividerItem : BaseTableItem() {
    fun bind(view: View) {
        view.visibility = View.VISIBLE
    }
}
