package com.dravono.bnext.ui_toolkit.overlays

import n0.c2_2
import t0.d_2

// Each getter returns its default unless runtime overriding is enabled, in which case the overridable value is looked up once by key and cached.
object TransactionalFixedModalSheetFlags {

    private val inflateBindingDefault = false
    private var cachedInflateBinding: c2_2<Boolean>? = null

    private val fixedHeightDefault = 8
    private var cachedFixedHeight: c2_2<Int>? = null

    fun isInflateBinding(): Boolean {
        if (!d_2.a()) return inflateBindingDefault
        if (cachedInflateBinding == null) {
            cachedInflateBinding = d_2.b("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding$\$fun-getInflatedView\$class-BnextTransactionalFixedModalSheetFragment", inflateBindingDefault)
        }
        return cachedInflateBinding!!.value
    }

    fun getFixedHeight(): Int {
        if (!d_2.a()) return fixedHeightDefault
        if (cachedFixedHeight == null) {
            cachedFixedHeight = d_2.b("Int\$class-BnextTransactionalFixedModalSheetFragment", fixedHeightDefault)
        }
        return cachedFixedHeight!!.value
    }
}
