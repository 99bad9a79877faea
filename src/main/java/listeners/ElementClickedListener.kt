package listeners

import android.widget.ImageView
import android.widget.TextView

/** Taps on the rows of the dashboard's transaction list. */
interface ElementClickedListener {
    /** A transaction row: its id and the views a detail screen animates from. */
    fun onElementClicked(id: String?, logo: ImageView, logoOverlay: ImageView, description: TextView, amount: TextView, title: TextView)

    fun onPromoClicked() {}

    fun onLockedElementClicked() {}
}
