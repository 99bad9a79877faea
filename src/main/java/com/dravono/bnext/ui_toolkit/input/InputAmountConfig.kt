/*
 * Supplies the constant values BnextInputAmount reads, each through a getter that returns a
 * private default when live literals are off. With them on, the getter caches the State from its
 * first liveLiteral call and reads that State's value on every later call. Each getter keeps its
 * own field and cache.
 */
package com.dravono.bnext.ui_toolkit.input

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Literal values used by BnextInputAmount. When live literals are enabled each value is
 * looked up once by its key and the resulting state is cached.
 */
@OptIn(InternalComposeApi::class)
internal object InputAmountConfig {

    private var cachedEnabled: State<Boolean>? = null
    /**
     * Default false, unlike the true enabled defaults of the date picker and dropdown configs, so
     * with live literals off isEnabled() returns false.
     */
    private var isInputAmountEnabled: Boolean = false
    internal fun isEnabled() : Boolean {
        if (!isLiveLiteralsEnabled) return isInputAmountEnabled
        return cachedEnabled?.value ?: liveLiteral("Boolean\$arg-1\$call-getBoolean\$arg-0\$call-\$set-b3xEnabled\$\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-initAttrsInputAmount\$class-BnextInputAmount", isInputAmountEnabled
        ).also{cachedEnabled = it}.value
    }

    private var cachedCurrencyInputType: State<Boolean>? = null
    /**
     * Default true. It is returned directly when live literals are off and seeds the State
     * otherwise.
     */
    private var currencyInputTypeSet: Boolean = true
    internal fun isCurrencyInputType() : Boolean {
        if (!isLiveLiteralsEnabled) return currencyInputTypeSet
        return cachedCurrencyInputType?.value ?: liveLiteral("Boolean\$arg-1\$call-setInputTypeCurrency\$fun-setupComponent\$class-BnextInputAmount",currencyInputTypeSet
            ).also{cachedCurrencyInputType = it}.value
    }

    private var cachedDefStyleAttr: State<Int>? = null
    private var defStyleAttr : Int = 0
    /**
     * Returns 0 when live literals are off. getDefStyleRes also defaults to 0 but uses its own key
     * and cache.
     */
    internal fun getDefStyleAttr(): Int {
        if (!isLiveLiteralsEnabled) return defStyleAttr
        return cachedDefStyleAttr?.value ?: liveLiteral("Int\$arg-2\$call-obtainStyledAttributes\$\$\$this\$call-apply\$fun-initAttrsInputAmount\$class-BnextInputAmount",defStyleAttr
        ).also { cachedDefStyleAttr = it }.value
    }

    private var cachedDefStyleRes: State<Int>? = null
    private var defStyleRes : Int = 0
    internal fun getDefStyleRes(): Int {
        if (!isLiveLiteralsEnabled) return defStyleRes
        return cachedDefStyleRes?.value ?: liveLiteral("Int\$arg-3\$call-obtainStyledAttributes\$\$\$this\$call-apply\$fun-initAttrsInputAmount\$class-BnextInputAmount",defStyleRes
            ).also { cachedDefStyleRes = it }.value
    }

    private var cachedMaxLength: State<Int>? = null
    private var MAX_LENGTH: Int = 8
    /**
     * Returns 8 when live literals are off, or the value of the State cached on first call.
     */
    internal fun getMaxLength(): Int {
        if (!isLiveLiteralsEnabled) return MAX_LENGTH
        return cachedMaxLength?.value ?: liveLiteral("Int\$class-BnextInputAmount",MAX_LENGTH
            ).also{cachedMaxLength = it}.value
    }

    private var cachedDigitsRegex: State<String>? = null
    /**
     * A character class that matches any single character except an ASCII digit or a dot. In
     * "1,234.50 €" it matches the comma, the space and the euro sign.
     */
    private var DIGITS_REGEX: String = "[^0-9.]"
    internal fun getDigitsRegex(): String {
        if (!isLiveLiteralsEnabled) return DIGITS_REGEX
        return cachedDigitsRegex?.value ?: liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$val-textFormatted\$fun-afterTextChanged\$class-\$no-name-provided\$\$arg-0\$call-addTextChangedListener\$else\$when\$fun-setupComponent\$class-BnextInputAmount",DIGITS_REGEX
            ).also{cachedDigitsRegex = it}.value
    }

    private var cachedReplacementText: State<String>? = null
    /**
     * Empty default, returned directly when live literals are off. Otherwise it returns the value
     * of the State cached under the replace key.
     */
    private var REPLACEMENT_TEXT: String = ""
    internal fun getReplacementText(): String {
        if (!isLiveLiteralsEnabled) return REPLACEMENT_TEXT
        return cachedReplacementText?.value ?: liveLiteral("String\$arg-1\$call-replace\$val-textFormatted\$fun-afterTextChanged\$class-\$no-name-provided\$\$arg-0\$call-addTextChangedListener\$else\$when\$fun-setupComponent\$class-BnextInputAmount",REPLACEMENT_TEXT
        ).also{cachedReplacementText = it}.value
    }
}
