/*
 * Inflates the divider layout into this frame when the view is built. In the layout editor it uses
 * a plain LayoutInflater; at runtime it uses RootViewBinding.
 */
package com.dravono.bnext.ui_toolkit.general

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.RootViewBinding
import app.resources.LayoutIds

/**
 * Divider view inflated from its own layout.
 */
class BnextDivider : FrameLayout {

    /**
     * Stays null in edit mode, because only the runtime branch of initialize assigns it.
     */
    private var binding: RootViewBinding? = null

    constructor(context: Context) : super(context) {
        initialize(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context)

    }

    private fun initialize(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (isInEditMode) {
            inflater.inflate(LayoutIds.divider, this)
        } else {
            binding = RootViewBinding.inflate(inflater, this)

        }
    }
}
