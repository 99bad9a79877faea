package com.dravono.bnext.ui_toolkit.input

import n0.c2_2
import t0.d_2

// Literal values of the text input's paste handling; while live literals are enabled each one
// is read from a state created on first use under its source key, otherwise the default is returned.
object EditTextPasteSettings {

    /**
     * Right-hand side of the == comparisons in onCustomPaste's conditions. With true, only a left
     * side that is true passes.
     */
    val customPasteBranch: Boolean
        get() = if (d_2.a()) {
            (customPasteBranchCache ?: d_2.b(
                "Boolean\$arg-1\$call-EQEQ\$branch\$cond\$if\$fun-\$anonymous\$\$arg-1\$call-with\$fun-onCustomPaste\$class-BnextTextInputEditText",
                true
            ).also { customPasteBranchCache = it }).value
        } else true

    val customPasteCond: Boolean
        get() = if (d_2.a()) {
            (customPasteCondCache ?: d_2.b(
                "Boolean\$arg-1\$call-EQEQ\$cond\$cond\$if\$fun-\$anonymous\$\$arg-1\$call-with\$fun-onCustomPaste\$class-BnextTextInputEditText",
                true
            ).also { customPasteCondCache = it }).value
        } else true

    /**
     * Index passed to getItemAt; 0 takes the first item of the clip.
     */
    val clipItemIndex: Int
        get() = if (d_2.a()) {
            (clipItemIndexCache ?: d_2.b(
                "Int\$arg-0\$call-getItemAt\$else\$when\$val-tmp3_safe_receiver\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-with\$fun-onCustomPaste\$class-BnextTextInputEditText",
                0
            ).also { clipItemIndexCache = it }).value
        } else 0

    /**
     * Class-level default of 8, equal in value but not sharing a key with the input lengths, so
     * overriding one leaves the others unchanged.
     */
    val pasteLimit: Int
        get() = if (d_2.a()) {
            (pasteLimitCache ?: d_2.b(
                "Int\$class-BnextTextInputEditText",
                8
            ).also { pasteLimitCache = it }).value
        } else 8

    private var customPasteCondCache: c2_2<Boolean>? = null
    private var customPasteBranchCache: c2_2<Boolean>? = null
    private var clipItemIndexCache: c2_2<Int>? = null
    private var pasteLimitCache: c2_2<Int>? = null
}
