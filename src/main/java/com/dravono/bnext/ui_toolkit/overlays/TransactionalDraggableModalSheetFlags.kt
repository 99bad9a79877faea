package com.dravono.bnext.ui_toolkit.overlays

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each getter returns its default unless live literals are enabled, in which case the live-literal value is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object TransactionalDraggableModalSheetFlags {

    private val inflateBindingDefault = false
    private var cachedInflateBinding: State<Boolean>? = null

    private val collapsedHeightDefault = 8
    private var cachedCollapsedHeight: State<Int>? = null

    /**
     * The key ends in "binding$$fun" because the bare '$' before a backslash is literal. It must
     * match exactly to find the entry.
     */
    fun isInflateBinding(): Boolean {
        if (!isLiveLiteralsEnabled) return inflateBindingDefault
        if (cachedInflateBinding == null) {
            cachedInflateBinding = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding$\$fun-getInflatedView\$class-BnextTransactionalDraggableModalSheetFragment", inflateBindingDefault)
        }
        return cachedInflateBinding!!.value
    }

    /**
     * The default of 8 is returned whenever isLiveLiteralsEnabled is false, even after a value was cached.
     */
    fun getCollapsedHeight(): Int {
        if (!isLiveLiteralsEnabled) return collapsedHeightDefault
        if (cachedCollapsedHeight == null) {
            cachedCollapsedHeight = liveLiteral("Int\$class-BnextTransactionalDraggableModalSheetFragment", collapsedHeightDefault)
        }
        return cachedCollapsedHeight!!.value
    }
}
