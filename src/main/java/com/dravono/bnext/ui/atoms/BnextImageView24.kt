/*
 * An image view whose measuring ignores the size the layout asks for and makes it a 24dp square.
 */
package com.dravono.bnext.ui.atoms

import android.content.Context
import android.util.AttributeSet

/** Square image of 24dp. */
class BnextImageView24 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BnextImageView(context, attrs, defStyleAttr) {
    override val sizeDp: Int = 24
}
