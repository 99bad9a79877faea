package com.dravono.bnext.ui_toolkit.input

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral
import androidx.compose.runtime.State

/**
 * This uses the same pattern as PhoneInputRemoteConfig, with the keys written inline. With live literals
 * disabled it always yields the defaults below, and each State is created once per key.
 */
@OptIn(InternalComposeApi::class)
internal object SearchInputRemoteConfig {

    /**
     * Defaults to true.
     */
    private val bindingFlagDefault = true
    private var bindingFlagCache: State<Boolean>? = null
    fun getBindingFlag(): Boolean {
        if (isLiveLiteralsEnabled.not()) return bindingFlagDefault
        return (bindingFlagCache ?: liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$else\$if\$class-BnextInputSearch", bindingFlagDefault)
            .also { bindingFlagCache = it }).value
    }

    private val defStyleAttrDefault = 0
    private var defStyleAttrCache: State<Int>? = null
    fun getDefStyleAttr(): Int {
        if (isLiveLiteralsEnabled.not()) return defStyleAttrDefault
        return (defStyleAttrCache ?: liveLiteral("Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputSearch", defStyleAttrDefault)
            .also { defStyleAttrCache = it }).value
    }

    private val defStyleResDefault = 0
    private var defStyleResCache: State<Int>? = null
    fun getDefStyleRes(): Int {
        if (isLiveLiteralsEnabled.not()) return defStyleResDefault
        return (defStyleResCache ?: liveLiteral("Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputSearch", defStyleResDefault)
            .also { defStyleResCache = it }).value
    }

    /**
     * Defaults to 0.
     */
    private val selectionValue = 0
    private var selectionValueCache: State<Int>? = null
    fun getSelectionValue(): Int {
        if (isLiveLiteralsEnabled.not()) return selectionValue
        return (selectionValueCache ?: liveLiteral("Int\$branch\$when\$arg-0\$call-setSelection\$fun-setText\$class-BnextInputSearch", selectionValue)
            .also { selectionValueCache = it }).value
    }

    /**
     * Defaults to false, so the clear icon stays hidden until a live literal changes it.
     */
    private val showClearIconDefault = false
    private var showClearIconCache: State<Boolean>? = null
    fun getShowClearIcon(): Boolean {
        if (isLiveLiteralsEnabled.not()) return showClearIconDefault
        return (showClearIconCache ?: liveLiteral("Boolean\$arg-1\$call-getBoolean\$arg-0\$call-\$set-showClearIcon\$\$try\$fun-initAttrs\$class-BnextInputSearch", showClearIconDefault)
            .also { showClearIconCache = it }).value
    }

    /**
     * This is the same 8 as the phone input's default, but it uses a separate key and cache, so
     * the two can differ.
     */
    private val maxLength = 8
    private var maxLengthCache: State<Int>? = null
    fun getMaxLength(): Int {
        if (isLiveLiteralsEnabled.not()) return maxLength
        return (maxLengthCache ?: liveLiteral("Int\$class-BnextInputSearch", maxLength)
            .also { maxLengthCache = it }).value
    }

    /**
     * Defaults to empty.
     */
    private val textDefaultValue = ""
    private var textDefaultCache: State<String>? = null
    fun getTextDefaultValue(): String {
        if (isLiveLiteralsEnabled.not()) return textDefaultValue
        return (textDefaultCache ?: liveLiteral("String\$branch\$when\$fun-getText\$class-BnextInputSearch", textDefaultValue)
            .also { textDefaultCache = it }).value
    }

}
