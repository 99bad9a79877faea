package views

import android.view.View
import com.dravono.bnext.ui_toolkit.content.BnextListItem

/** Shows a list item that its layout keeps hidden until the screen gives it content. */
fun BnextListItem.prepareListItem() {
    visibility = View.VISIBLE
}
