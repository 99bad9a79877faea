/*
 * Holds fixed values behind getters that let Compose's liveLiteral supply a replacement, looked up
 * by a string key. Each value has three parts: a key, a default and a nullable State cache. The
 * getter returns the value of the cached State, so a later update to that State shows up on the
 * next call without a new lookup. PhoneCountrySelectionListener reads getText, getPrefix and
 * getTextValue, and none of the getters depends on another having been called first.
 */
package com.dravono.bnext.ui_toolkit.input

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral
import androidx.compose.runtime.State

/**
 * Every getter returns its built-in default while live literals are disabled, and that check runs on
 * each call, so disabling it later falls back to defaults even after a cache exists. When enabled,
 * one State per key is made on the first call and reused.
 */
@OptIn(InternalComposeApi::class)
internal object PhoneInputRemoteConfig {

    private const val ID_removeError = "Boolean\$arg-0\$call-setErrorEnabled\$branch\$if\$fun-removeError\$class-BnextInputPhone"
    /**
     * Defaults to false, the opposite of the showError and showInfo defaults below.
     */
    private val removeErrorDefault = false
    private var removeErrorCache: State<Boolean>? = null
    /**
     * The elvis operator tests only the cache, because .also binds to liveLiteral's result. The
     * cache is therefore written once, on the first enabled call, and every later enabled call
     * reads that same State.
     */
    fun getRemoveError(): Boolean {
        if (isLiveLiteralsEnabled.not()) return removeErrorDefault
        return (removeErrorCache ?: liveLiteral(ID_removeError, removeErrorDefault)
            .also { removeErrorCache = it }).value
    }

    private const val ID_showError = "Boolean\$arg-0\$call-setErrorEnabled\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setError\$class-BnextInputPhone"
    private val showErrorDefault = true
    private var showErrorCache: State<Boolean>? = null
    /**
     * Uses the same lookup as getRemoveError, so it yields true unless the State for its key has
     * been set to false.
     */
    fun getShowError(): Boolean {
        if (isLiveLiteralsEnabled.not()) return showErrorDefault
        return (showErrorCache ?: liveLiteral(ID_showError, showErrorDefault)
            .also { showErrorCache = it }).value
    }

    private const val ID_showInfo = "Boolean\$arg-0\$call-setErrorEnabled\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-showInfo\$class-BnextInputPhone"
    /**
     * Shares showError's default of true, but it has its own key and cache, so the two can differ.
     */
    private val showInfoDefault = true
    private var showInfoCache: State<Boolean>? = null
    fun getShowInfo(): Boolean {
        if (isLiveLiteralsEnabled.not()) return showInfoDefault
        return (showInfoCache ?: liveLiteral(ID_showInfo, showInfoDefault)
            .also { showInfoCache = it }).value
    }

    /**
     * Defaults to true, so the field stays enabled until a live literal changes it.
     */
    private const val ID_enabled = "Boolean\$arg-1\$call-getBoolean\$arg-0\$call-setEnabled\$try\$fun-initAttrs\$class-BnextInputPhone"
    private val enabledDefault = true
    private var enabledCache: State<Boolean>? = null
    fun getEnabled(): Boolean {
        if (isLiveLiteralsEnabled.not()) return enabledDefault
        return (enabledCache ?: liveLiteral(ID_enabled, enabledDefault)
            .also { enabledCache = it }).value
    }

    private const val ID_showSelector = "Boolean\$arg-1\$call-getBoolean\$val-showSelector\$try\$fun-initAttrs\$class-BnextInputPhone"
    private val showSelectorDefault = true
    private var showSelectorCache: State<Boolean>? = null
    /**
     * Like every getter here, it returns a plain value. A caller that stores the result will not
     * see later updates to the State, so it has to call again.
     */
    fun getShowSelector(): Boolean {
        if (isLiveLiteralsEnabled.not()) return showSelectorDefault
        return (showSelectorCache ?: liveLiteral(ID_showSelector, showSelectorDefault)
            .also { showSelectorCache = it }).value
    }

    private const val ID_guidelinePercent = "Float\$arg-0\$call-setGuidelinePercent\$branch\$if\$try\$fun-initAttrs\$class-BnextInputPhone"
    /**
     * This is the only Float entry, so its cache holds a State<Float> instead of the Int, Boolean
     * or String kinds used by the others.
     */
    private val guidelinePercentDefault = 0f
    private var guidelinePercentCache: State<Float>? = null
    fun getGuidelinePercent(): Float {
        if (isLiveLiteralsEnabled.not()) return guidelinePercentDefault
        return (guidelinePercentCache ?: liveLiteral(ID_guidelinePercent, guidelinePercentDefault)
            .also { guidelinePercentCache = it }).value
    }

    private const val ID_phonePrefixValue = "Int\$arg-1\$call-getInteger\$val-phonePrefixValue\$try\$fun-initAttrs\$class-BnextInputPhone"
    /**
     * Defaults to 1. Because the value is an Int, any replacement supplied through its key must
     * also be a whole number.
     */
    private val phonePrefixValueDefault = 1
    private var phonePrefixValueCache: State<Int>? = null
    fun getPhonePrefixValue(): Int {
        if (isLiveLiteralsEnabled.not()) return phonePrefixValueDefault
        return (phonePrefixValueCache ?: liveLiteral(ID_phonePrefixValue, phonePrefixValueDefault)
            .also { phonePrefixValueCache = it }).value
    }

    private const val ID_lessOrEqualValue = "Int\$arg-1\$call-lessOrEqual\$cond\$cond\$if\$try\$fun-initAttrs\$class-BnextInputPhone"
    /**
     * Defaults to 1, the same as phonePrefixValue, but it has its own key and cache, so the two
     * can diverge.
     */
    private val lessOrEqualValueDefault = 1
    private var lessOrEqualValueCache: State<Int>? = null
    fun getLessOrEqualValue(): Int {
        if (isLiveLiteralsEnabled.not()) return lessOrEqualValueDefault
        return (lessOrEqualValueCache ?: liveLiteral(ID_lessOrEqualValue, lessOrEqualValueDefault)
            .also { lessOrEqualValueCache = it }).value
    }

    private const val ID_defStyleAttr = "Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputPhone"
    /**
     * Both style getters default to 0 and are read independently, so one can change while the
     * other stays at 0.
     */
    private val defStyleAttrDefault = 0
    private var defStyleAttrCache: State<Int>? = null
    fun getDefStyleAttr(): Int {
        if (isLiveLiteralsEnabled.not()) return defStyleAttrDefault
        return (defStyleAttrCache ?: liveLiteral(ID_defStyleAttr, defStyleAttrDefault)
            .also { defStyleAttrCache = it }).value
    }

    private const val ID_defStyleRes = "Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputPhone"
    private val defStyleResDefault = 0
    private var defStyleResCache: State<Int>? = null
    fun getDefStyleRes(): Int {
        if (isLiveLiteralsEnabled.not()) return defStyleResDefault
        return (defStyleResCache ?: liveLiteral(ID_defStyleRes, defStyleResDefault)
            .also { defStyleResCache = it }).value
    }

    private const val ID_maxLength = "Int\$class-BnextInputPhone"
    /**
     * Defaults to 8. It is returned as is, so nothing here checks that a replacement is positive.
     */
    private val maxLengthDefault = 8
    private var maxLengthCache: State<Int>? = null
    fun getMaxLength(): Int {
        if (isLiveLiteralsEnabled.not()) return maxLengthDefault
        return (maxLengthCache ?: liveLiteral(ID_maxLength, maxLengthDefault)
            .also { maxLengthCache = it }).value
    }

    private const val ID_prefix = "String\$1\$str\$arg-0\$call-\$set-prefix\$\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onItemClicked\$class-\$no-name-provided\$\$arg-0\$call-setListener\$else\$if\$class-BnextInputPhone"
    /**
     * The default is a single space, which the country listener appends to the dial code. A dial
     * code such as +34 therefore gives "+34 " as the value passed to setPrefix.
     */
    private val prefixDefault = " "
    private var prefixCache: State<String>? = null
    fun getPrefix(): String {
        if (isLiveLiteralsEnabled.not()) return prefixDefault
        return (prefixCache ?: liveLiteral(ID_prefix, prefixDefault)
            .also { prefixCache = it }).value
    }

    private const val ID_noCountryMessage = "String\$arg-0\$call-\$init\$\$branch\$if\$fun-setCountries\$class-BnextInputPhone"
    /**
     * The message is returned as is, and nothing here formats it or adds country details.
     */
    private val noCountryMessageDefault = "At least one country must be provided"
    private var noCountryMessageCache: State<String>? = null
    fun getNoCountryMessage(): String {
        if (isLiveLiteralsEnabled.not()) return noCountryMessageDefault
        return (noCountryMessageCache ?: liveLiteral(ID_noCountryMessage, noCountryMessageDefault)
            .also { noCountryMessageCache = it }).value
    }

    private const val ID_textValue = "String\$arg-0\$call-setText\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onItemClicked\$class-\$no-name-provided\$\$arg-0\$call-setListener\$else\$if\$class-BnextInputPhone"
    /**
     * Defaults to empty. The country listener writes this value into the input when the previous
     * prefix was blank.
     */
    private val textValueDefault = ""
    private var textValueCache: State<String>? = null
    fun getTextValue(): String {
        if (isLiveLiteralsEnabled.not()) return textValueDefault
        return (textValueCache ?: liveLiteral(ID_textValue, textValueDefault)
            .also { textValueCache = it }).value
    }

    private const val ID_text = "String\$arg-0\$call-setText\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onItemClicked\$class-\$no-name-provided\$\$arg-0\$call-setListener\$else\$if\$class-BnextInputPhone"
    /**
     * Also empty by default, but it has its own key. The country listener writes it into the input
     * first, before the country and prefix change.
     */
    private val textDefault = ""
    private var textCache: State<String>? = null
    fun getText(): String {
        if (isLiveLiteralsEnabled.not()) return textDefault
        return (textCache ?: liveLiteral(ID_text, textDefault)
            .also { textCache = it }).value
    }

    private const val ID_endIconText = "String\$arg-0\$call-setText\$fun-\$anonymous\$\$arg-0\$call-setEndIconOnClickListener\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$branch\$if\$fun-showEndIcon\$class-BnextInputPhone"
    /**
     * Empty by default. It is kept apart from getText and getTextValue, so the three empty strings
     * can be changed one at a time.
     */
    private val endIconTextDefault = ""
    private var endIconTextCache: State<String>? = null
    fun getEndIconText(): String {
        if (isLiveLiteralsEnabled.not()) return endIconTextDefault
        return (endIconTextCache ?: liveLiteral(ID_endIconText, endIconTextDefault)
            .also { endIconTextCache = it }).value
    }

}
