/*
 * Gives two settings keyed on BnextTransactionalFixedModalSheetFragment: a Boolean defaulting to
 * false and an Int defaulting to 8. Each is returned as its default while isLiveLiteralsEnabled is
 * false. Otherwise it comes from a State slot that liveLiteral fills on first use.
 */
package com.dravono.bnext.ui_toolkit.overlays

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each getter returns its default unless live literals are enabled, in which case the live-literal value is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object TransactionalFixedModalSheetFlags {

    private val inflateBindingDefault = false
    private var cachedInflateBinding: State<Boolean>? = null

    private val fixedHeightDefault = 8
    private var cachedFixedHeight: State<Int>? = null

    fun isInflateBinding(): Boolean {
        if (!isLiveLiteralsEnabled) return inflateBindingDefault
        if (cachedInflateBinding == null) {
            cachedInflateBinding = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding$\$fun-getInflatedView\$class-BnextTransactionalFixedModalSheetFragment", inflateBindingDefault)
        }
        return cachedInflateBinding!!.value
    }

    /**
     * With live literals off this returns 8 every time. With them on, the slot is filled once, and
     * later calls read that holder's current value.
     */
    fun getFixedHeight(): Int {
        if (!isLiveLiteralsEnabled) return fixedHeightDefault
        if (cachedFixedHeight == null) {
            cachedFixedHeight = liveLiteral("Int\$class-BnextTransactionalFixedModalSheetFragment", fixedHeightDefault)
        }
        return cachedFixedHeight!!.value
    }
}
