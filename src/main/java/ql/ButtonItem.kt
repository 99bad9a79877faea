package ql

import android.view.View
import android.widget.TextView
import nl.BaseTableItem

/** Table row holding one button. */
class ButtonItem(val text: String = "", val onClick: (() -> Unit)? = null) : BaseTableItem() {
    fun bind(view: View) {
        (view as? TextView)?.text = text
        view.setOnClickListener { onClick?.invoke() }
    }
}
