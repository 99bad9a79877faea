package com.dravono.bnext.ui_toolkit.overlays

import n0.c2_2
import t0.d_2

// Each getter returns its default unless runtime overriding is enabled, in which case the overridable value is looked up once by key and cached.
object TransactionalDraggableModalSheetFlags {

    private val inflateBindingDefault = false
    private var cachedInflateBinding: c2_2<Boolean>? = null

    private val collapsedHeightDefault = 8
    private var cachedCollapsedHeight: c2_2<Int>? = null

    /**
     * The key ends in "binding$$fun" because the bare '$' before a backslash is literal. It must
     * match exactly to find the entry.
     */
    fun isInflateBinding(): Boolean {
        if (!d_2.a()) return inflateBindingDefault
        if (cachedInflateBinding == null) {
            cachedInflateBinding = d_2.b("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding$\$fun-getInflatedView\$class-BnextTransactionalDraggableModalSheetFragment", inflateBindingDefault)
        }
        return cachedInflateBinding!!.value
    }

    /**
     * The default of 8 is returned whenever d_2.a() is false, even after a value was cached.
     */
    fun getCollapsedHeight(): Int {
        if (!d_2.a()) return collapsedHeightDefault
        if (cachedCollapsedHeight == null) {
            cachedCollapsedHeight = d_2.b("Int\$class-BnextTransactionalDraggableModalSheetFragment", collapsedHeightDefault)
        }
        return cachedCollapsedHeight!!.value
    }
}
