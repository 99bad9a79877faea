/*
 * Sets an action icon's root view to a square size once, on the first global layout pass after
 * this listener is registered.
 */
package com.dravono.bnext.ui_toolkit.actions

import android.view.ViewTreeObserver
import app.navigation.DimensionUtils
import values.IconValues

class ActionIconLayoutListener internal constructor(private val icon: BnextActionIcon) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes this run only once; otherwise every later layout pass,
        // including the one requested below, would call it again.
        BnextActionIcon.getBinding(icon).root.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val preferredSizeInDp = IconValues.iconSizeDp()
        val actualSizeInPixels = DimensionUtils.intDpToPixels(preferredSizeInDp).toInt()

        BnextActionIcon.getBinding(icon).root.layoutParams.height = actualSizeInPixels
        BnextActionIcon.getBinding(icon).root.layoutParams.width = actualSizeInPixels

        BnextActionIcon.getBinding(icon).root.requestLayout()
    }
}
