/*
 * BottomSheetOverlay variant that uses the margin dialog style and takes its cancelable setting
 * from ModalSheetFlags. After the base view is created, it replaces only the container's top
 * margin.
 */
package com.dravono.bnext.ui_toolkit.overlays

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.StyleIds
import app.navigation.DimensionUtils

abstract class BnextMarginDialog : BottomSheetOverlay() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds.marginDialogStyle)
        setCancelable(ModalSheetFlags.isCancelable())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = dialogBinding.container.layoutParams as ConstraintLayout.LayoutParams
        // The top margin comes from ModalSheetFlags in dp and is converted to pixels. Start, end
        // and bottom keep their existing values.
        val topMarginPixels = DimensionUtils.intDpToPixels(ModalSheetFlags.getTopMargin()).toInt()

        params.setMargins(
            params.marginStart,
            topMarginPixels,
            params.marginEnd,
            params.bottomMargin
        )
    }
}
