/*
 * Holds the fixed values that BnextDropdown and its DropdownAdapter read, each behind a getter of
 * the same shape. When live literals are disabled the getter returns a private default. Otherwise
 * the first call gets a State from liveLiteral with that default, caches it in a field of its own,
 * and every later call returns that State's current value. No getter depends on another's field,
 * so call order does not matter.
 */
package com.dravono.bnext.ui_toolkit.input

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Literal values used by BnextDropdown. When live literals are enabled each value is
 * looked up once by its key and the resulting state is cached.
 */
@OptIn(InternalComposeApi::class)
internal object DropdownConfig {
    private var cachedDefStyleAttr: State<Int>? = null
    private var defStyleAttr : Int = 0
    /**
     * Returns 0 when live literals are off. Its key names argument 2, while getDefStyleRes names
     * argument 3, so each has its own State.
     */
    internal fun getDefStyleAttr(): Int {
        if (!isLiveLiteralsEnabled) return defStyleAttr
        return cachedDefStyleAttr?.value ?: liveLiteral("Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextDropdown",defStyleAttr
            ).also{cachedDefStyleAttr = it}.value
    }

    private var cachedDefStyleRes: State<Int>? = null
    private var defStyleRes : Int = 0
    internal fun getDefStyleRes(): Int {
        if (!isLiveLiteralsEnabled) return defStyleRes
        return cachedDefStyleRes?.value ?: liveLiteral("Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextDropdown",defStyleRes
        ).also{cachedDefStyleRes = it}.value
    }

    private var cachedEnabled: State<Boolean>? = null
    private var isDropdownEnabled: Boolean = true
    /**
     * Defaults to true. The first call with live literals on fixes which State this getter reads
     * for the rest of the process.
     */
    internal fun isEnabled(): Boolean {
        if (!isLiveLiteralsEnabled) return isDropdownEnabled
        return cachedEnabled?.value ?: liveLiteral("Boolean\$arg-1\$call-getBoolean\$arg-0\$call-setEnabled\$try\$fun-initAttrs\$class-BnextDropdown",isDropdownEnabled
            ).also{cachedEnabled = it}.value
    }

    private var cachedMenuResId: State<Int>? = null
    /**
     * Default -1. It is returned as-is when live literals are off and seeds the State when they
     * are on.
     */
    private var menuResId: Int = -1
    internal fun getMenuResId(): Int {
        if (!isLiveLiteralsEnabled)return menuResId
        return cachedMenuResId?.value ?: liveLiteral("Int\$arg-1\$call-getResourceId\$val-menuRes\$try\$fun-initAttrs\$class-BnextDropdown",menuResId
            ).also{cachedMenuResId = it}.value
    }

    private var cachedMinSelection: State<Int>? = null
    private var MIN_SELECTION_COUNT: Int = 0
    /**
     * Returns 0 when live literals are off. Otherwise it returns the value of the State cached on
     * first call.
     */
    internal fun getMinSelection(): Int {
        if (!isLiveLiteralsEnabled) return MIN_SELECTION_COUNT
        return cachedMinSelection?.value ?: liveLiteral("Int\$arg-1\$call-greaterOrEqual\$cond\$if\$try\$fun-initAttrs\$class-BnextDropdown",MIN_SELECTION_COUNT
            ).also{cachedMinSelection = it}.value
    }

    private var cachedErrorSet: State<Boolean>? = null
    private var showError: Boolean = true
    /**
     * Defaults to true, while isErrorRemoved defaults to false. The two keys and caches are
     * separate, so each result changes independently.
     */
    internal fun isErrorSet() : Boolean {
        if (!isLiveLiteralsEnabled) return showError
        return cachedErrorSet?.value ?: liveLiteral("Boolean\$arg-0\$call-setErrorEnabled\$fun-setError\$class-BnextDropdown",showError
            ).also{cachedErrorSet = it}.value
    }

    private var cachedErrorRemoved: State<Boolean>? = null
    private var removeError: Boolean = false
    internal fun isErrorRemoved(): Boolean {
        if (!isLiveLiteralsEnabled) return removeError
        return cachedErrorRemoved?.value ?: liveLiteral("Boolean\$arg-0\$call-setErrorEnabled\$branch\$if\$fun-removeError\$class-BnextDropdown",removeError
            ).also{cachedErrorRemoved = it}.value
    }

    private var cachedInfoShown : State<Boolean>? = null
    private var showInfoText: Boolean = true
    /**
     * Defaults to true and has a key separate from both error getters, even though all three keys
     * mention setErrorEnabled.
     */
    internal fun isInfoShown() : Boolean {
        if (!isLiveLiteralsEnabled) return showInfoText
        return cachedInfoShown?.value ?: liveLiteral("Boolean\$arg-0\$call-setErrorEnabled\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-showInfo\$class-BnextDropdown",showInfoText
            ).also{cachedInfoShown = it}.value
    }

    private var cachedDefaultText: State<String>? = null
    private var EMPTY_TEXT : String = ""
    /**
     * Returns the empty EMPTY_TEXT default when live literals are off, or the value of the cached
     * State otherwise.
     */
    internal fun getDefaultText(): String {
        if (!isLiveLiteralsEnabled) return EMPTY_TEXT
        return cachedDefaultText?.value ?: liveLiteral("String\$arg-0\$call-setText\$fun-clearSelection\$class-BnextDropdown",EMPTY_TEXT
            ).also{cachedDefaultText = it}.value
    }

    private var cachedViewInflated: State<Boolean>? = null
    private var viewInflated: Boolean = false
    /**
     * Defaults to false. With live literals on, later calls return whatever the cached State
     * currently holds.
     */
    internal fun isViewInflated(): Boolean {
        if (!isLiveLiteralsEnabled) return viewInflated
        return cachedViewInflated?.value ?: liveLiteral("Boolean\$arg-2\$call-inflate\$branch\$when\$val-myView\$fun-getView\$class-DropdownAdapter\$class-BnextDropdown",viewInflated
            ).also{cachedViewInflated = it}.value
    }

    private var cachedDropdownStyle: State<Int>? = null
    private var dropdownStyleResId: Int = 8
    /**
     * Returns 8 when live literals are off. Its key is only a type plus class name, unlike the
     * longer keys above.
     */
    internal fun getDropdownStyle(): Int {
        if (!isLiveLiteralsEnabled) return dropdownStyleResId
        return cachedDropdownStyle?.value ?: liveLiteral("Int\$class-BnextDropdown",dropdownStyleResId
            ).also{cachedDropdownStyle = it}.value
    }
}
