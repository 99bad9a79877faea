package com.dravono.bnext.ui.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout

/** Area holding the camera preview surface of the ID-card capture screen. */
class BnextCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val previewView: TextureView = TextureView(context)

    init {
        addView(previewView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
