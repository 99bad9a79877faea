/*
 * Holds four paste-handling constants as read-only getters of one shape: each getter tests
 * isLiveLiteralsEnabled on every read, and on its first enabled read it keeps the State returned
 * by liveLiteral in a private nullable field, so later reads return that same State's current
 * value.
 */
package com.dravono.bnext.ui_toolkit.input

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the text input's paste handling; while live literals are enabled each one
// is read from a state created on first use under its source key, otherwise the default is returned.
@OptIn(InternalComposeApi::class)
object EditTextPasteSettings {

    /**
     * Both Boolean defaults are true. The backslash before each dollar sign stops Kotlin from
     * reading the key text as a string template, so the key is passed character for character.
     */
    val customPasteBranch: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (customPasteBranchCache ?: liveLiteral(
                "Boolean\$arg-1\$call-EQEQ\$branch\$cond\$if\$fun-\$anonymous\$\$arg-1\$call-with\$fun-onCustomPaste\$class-BnextTextInputEditText",
                true
            ).also { customPasteBranchCache = it }).value
        } else true

    val customPasteCond: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (customPasteCondCache ?: liveLiteral(
                "Boolean\$arg-1\$call-EQEQ\$cond\$cond\$if\$fun-\$anonymous\$\$arg-1\$call-with\$fun-onCustomPaste\$class-BnextTextInputEditText",
                true
            ).also { customPasteCondCache = it }).value
        } else true

    /**
     * The key names the argument of a getItemAt call, so 0 selects the first clip item. The
     * liveLiteral default and the else branch both give 0.
     */
    val clipItemIndex: Int
        get() = if (isLiveLiteralsEnabled) {
            (clipItemIndexCache ?: liveLiteral(
                "Int\$arg-0\$call-getItemAt\$else\$when\$val-tmp3_safe_receiver\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-with\$fun-onCustomPaste\$class-BnextTextInputEditText",
                0
            ).also { clipItemIndexCache = it }).value
        } else 0

    val pasteLimit: Int
        get() = if (isLiveLiteralsEnabled) {
            (pasteLimitCache ?: liveLiteral(
                "Int\$class-BnextTextInputEditText",
                8
            ).also { pasteLimitCache = it }).value
        } else 8

    /**
     * The cache fields start as null and are written only inside their own getters, so a State
     * exists only for a property that was read while live literals were on.
     */
    private var customPasteCondCache: State<Boolean>? = null
    private var customPasteBranchCache: State<Boolean>? = null
    private var clipItemIndexCache: State<Int>? = null
    private var pasteLimitCache: State<Int>? = null
}
