package com.dravono.bnext.ui_toolkit.input

import config.RemoteConfig
import state.LazyValue

/**
 * This uses the same pattern as PhoneInputRemoteConfig, with the keys written inline. A disabled
 * RemoteConfig always yields the defaults below, and each LazyValue is created once per key.
 */
internal object SearchInputRemoteConfig {

    /**
     * Defaults to true.
     */
    private val bindingFlagDefault = true
    private var bindingFlagCache: LazyValue<Boolean>? = null
    fun getBindingFlag(): Boolean {
        if (RemoteConfig.isEnabled().not()) return bindingFlagDefault
        return (bindingFlagCache ?: RemoteConfig
            .lazyValue("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$else\$if\$class-BnextInputSearch", bindingFlagDefault)
            .also { bindingFlagCache = it }).value
    }

    private val defStyleAttrDefault = 0
    private var defStyleAttrCache: LazyValue<Int>? = null
    fun getDefStyleAttr(): Int {
        if (RemoteConfig.isEnabled().not()) return defStyleAttrDefault
        return (defStyleAttrCache ?: RemoteConfig
            .lazyValue("Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputSearch", defStyleAttrDefault)
            .also { defStyleAttrCache = it }).value
    }

    private val defStyleResDefault = 0
    private var defStyleResCache: LazyValue<Int>? = null
    fun getDefStyleRes(): Int {
        if (RemoteConfig.isEnabled().not()) return defStyleResDefault
        return (defStyleResCache ?: RemoteConfig
            .lazyValue("Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputSearch", defStyleResDefault)
            .also { defStyleResCache = it }).value
    }

    /**
     * Defaults to 0.
     */
    private val selectionValue = 0
    private var selectionValueCache: LazyValue<Int>? = null
    fun getSelectionValue(): Int {
        if (RemoteConfig.isEnabled().not()) return selectionValue
        return (selectionValueCache ?: RemoteConfig
            .lazyValue("Int\$branch\$when\$arg-0\$call-setSelection\$fun-setText\$class-BnextInputSearch", selectionValue)
            .also { selectionValueCache = it }).value
    }

    /**
     * Defaults to false, so the clear icon stays hidden when no remote value applies.
     */
    private val showClearIconDefault = false
    private var showClearIconCache: LazyValue<Boolean>? = null
    fun getShowClearIcon(): Boolean {
        if (RemoteConfig.isEnabled().not()) return showClearIconDefault
        return (showClearIconCache ?: RemoteConfig
            .lazyValue("Boolean\$arg-1\$call-getBoolean\$arg-0\$call-\$set-showClearIcon\$\$try\$fun-initAttrs\$class-BnextInputSearch", showClearIconDefault)
            .also { showClearIconCache = it }).value
    }

    /**
     * This is the same 8 as the phone input's default, but it uses a separate key and cache, so
     * the two can differ remotely.
     */
    private val maxLength = 8
    private var maxLengthCache: LazyValue<Int>? = null
    fun getMaxLength(): Int {
        if (RemoteConfig.isEnabled().not()) return maxLength
        return (maxLengthCache ?: RemoteConfig
            .lazyValue("Int\$class-BnextInputSearch", maxLength)
            .also { maxLengthCache = it }).value
    }

    /**
     * Defaults to empty.
     */
    private val textDefaultValue = ""
    private var textDefaultCache: LazyValue<String>? = null
    fun getTextDefaultValue(): String {
        if (RemoteConfig.isEnabled().not()) return textDefaultValue
        return (textDefaultCache ?: RemoteConfig
            .lazyValue("String\$branch\$when\$fun-getText\$class-BnextInputSearch", textDefaultValue)
            .also { textDefaultCache = it }).value
    }

}
