/*
 * BottomSheetOverlay variant that sets the full-screen dialog style in onCreate, before the dialog
 * is built, and hides the drag view once the base view exists.
 */
package com.dravono.bnext.ui_toolkit.overlays

import android.os.Bundle
import android.view.View
import app.resources.StyleIds
import app.date.ViewUtils

abstract class BnextFullScreenDialog : BottomSheetOverlay() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.fullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.hide(dialogBinding.drag)
    }
}
