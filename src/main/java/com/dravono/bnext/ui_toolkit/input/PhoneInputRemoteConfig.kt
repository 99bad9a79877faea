package com.dravono.bnext.ui_toolkit.input

import config.RemoteConfig
import state.LazyValue

/**
 * Every getter returns its built-in default while RemoteConfig is disabled, and that check runs on
 * each call, so disabling it later falls back to defaults even after a cache exists. When enabled,
 * one LazyValue per key is made on the first call and reused.
 */
internal object PhoneInputRemoteConfig {

    /**
     * The defaults differ: removeError is false while showError and showInfo are true.
     */
    private const val ID_removeError = "Boolean\$arg-0\$call-setErrorEnabled\$branch\$if\$fun-removeError\$class-BnextInputPhone"
    private val removeErrorDefault = false
    private var removeErrorCache: LazyValue<Boolean>? = null
    fun getRemoveError(): Boolean {
        if (RemoteConfig.isEnabled().not()) return removeErrorDefault
        return (removeErrorCache ?: RemoteConfig
            .lazyValue(ID_removeError, removeErrorDefault)
            .also { removeErrorCache = it }).value
    }

    private const val ID_showError = "Boolean\$arg-0\$call-setErrorEnabled\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setError\$class-BnextInputPhone"
    private val showErrorDefault = true
    private var showErrorCache: LazyValue<Boolean>? = null
    fun getShowError(): Boolean {
        if (RemoteConfig.isEnabled().not()) return showErrorDefault
        return (showErrorCache ?: RemoteConfig
            .lazyValue(ID_showError, showErrorDefault)
            .also { showErrorCache = it }).value
    }

    private const val ID_showInfo = "Boolean\$arg-0\$call-setErrorEnabled\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-showInfo\$class-BnextInputPhone"
    private val showInfoDefault = true
    private var showInfoCache: LazyValue<Boolean>? = null
    fun getShowInfo(): Boolean {
        if (RemoteConfig.isEnabled().not()) return showInfoDefault
        return (showInfoCache ?: RemoteConfig
            .lazyValue(ID_showInfo, showInfoDefault)
            .also { showInfoCache = it }).value
    }

    /**
     * Defaults to true, so the field stays enabled when no remote value applies.
     */
    private const val ID_enabled = "Boolean\$arg-1\$call-getBoolean\$arg-0\$call-setEnabled\$try\$fun-initAttrs\$class-BnextInputPhone"
    private val enabledDefault = true
    private var enabledCache: LazyValue<Boolean>? = null
    fun getEnabled(): Boolean {
        if (RemoteConfig.isEnabled().not()) return enabledDefault
        return (enabledCache ?: RemoteConfig
            .lazyValue(ID_enabled, enabledDefault)
            .also { enabledCache = it }).value
    }

    private const val ID_showSelector = "Boolean\$arg-1\$call-getBoolean\$val-showSelector\$try\$fun-initAttrs\$class-BnextInputPhone"
    private val showSelectorDefault = true
    private var showSelectorCache: LazyValue<Boolean>? = null
    fun getShowSelector(): Boolean {
        if (RemoteConfig.isEnabled().not()) return showSelectorDefault
        return (showSelectorCache ?: RemoteConfig
            .lazyValue(ID_showSelector, showSelectorDefault)
            .also { showSelectorCache = it }).value
    }

    private const val ID_guidelinePercent = "Float\$arg-0\$call-setGuidelinePercent\$branch\$if\$try\$fun-initAttrs\$class-BnextInputPhone"
    /**
     * Defaults to 0f.
     */
    private val guidelinePercentDefault = 0f
    private var guidelinePercentCache: LazyValue<Float>? = null
    fun getGuidelinePercent(): Float {
        if (RemoteConfig.isEnabled().not()) return guidelinePercentDefault
        return (guidelinePercentCache ?: RemoteConfig
            .lazyValue(ID_guidelinePercent, guidelinePercentDefault)
            .also { guidelinePercentCache = it }).value
    }

    private const val ID_phonePrefixValue = "Int\$arg-1\$call-getInteger\$val-phonePrefixValue\$try\$fun-initAttrs\$class-BnextInputPhone"
    /**
     * Defaults to 1.
     */
    private val phonePrefixValueDefault = 1
    private var phonePrefixValueCache: LazyValue<Int>? = null
    fun getPhonePrefixValue(): Int {
        if (RemoteConfig.isEnabled().not()) return phonePrefixValueDefault
        return (phonePrefixValueCache ?: RemoteConfig
            .lazyValue(ID_phonePrefixValue, phonePrefixValueDefault)
            .also { phonePrefixValueCache = it }).value
    }

    private const val ID_lessOrEqualValue = "Int\$arg-1\$call-lessOrEqual\$cond\$cond\$if\$try\$fun-initAttrs\$class-BnextInputPhone"
    /**
     * Defaults to 1, the same as phonePrefixValue, but it has its own key and cache, so the two
     * can diverge remotely.
     */
    private val lessOrEqualValueDefault = 1
    private var lessOrEqualValueCache: LazyValue<Int>? = null
    fun getLessOrEqualValue(): Int {
        if (RemoteConfig.isEnabled().not()) return lessOrEqualValueDefault
        return (lessOrEqualValueCache ?: RemoteConfig
            .lazyValue(ID_lessOrEqualValue, lessOrEqualValueDefault)
            .also { lessOrEqualValueCache = it }).value
    }

    private const val ID_defStyleAttr = "Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputPhone"
    /**
     * A 0 here means obtainStyledAttributes looks up no default style attribute.
     */
    private val defStyleAttrDefault = 0
    private var defStyleAttrCache: LazyValue<Int>? = null
    fun getDefStyleAttr(): Int {
        if (RemoteConfig.isEnabled().not()) return defStyleAttrDefault
        return (defStyleAttrCache ?: RemoteConfig
            .lazyValue(ID_defStyleAttr, defStyleAttrDefault)
            .also { defStyleAttrCache = it }).value
    }

    private const val ID_defStyleRes = "Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputPhone"
    /**
     * A 0 here means no default style resource is applied.
     */
    private val defStyleResDefault = 0
    private var defStyleResCache: LazyValue<Int>? = null
    fun getDefStyleRes(): Int {
        if (RemoteConfig.isEnabled().not()) return defStyleResDefault
        return (defStyleResCache ?: RemoteConfig
            .lazyValue(ID_defStyleRes, defStyleResDefault)
            .also { defStyleResCache = it }).value
    }

    private const val ID_maxLength = "Int\$class-BnextInputPhone"
    /**
     * Defaults to 8.
     */
    private val maxLengthDefault = 8
    private var maxLengthCache: LazyValue<Int>? = null
    fun getMaxLength(): Int {
        if (RemoteConfig.isEnabled().not()) return maxLengthDefault
        return (maxLengthCache ?: RemoteConfig
            .lazyValue(ID_maxLength, maxLengthDefault)
            .also { maxLengthCache = it }).value
    }

    private const val ID_prefix = "String\$1\$str\$arg-0\$call-\$set-prefix\$\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onItemClicked\$class-\$no-name-provided\$\$arg-0\$call-setListener\$else\$if\$class-BnextInputPhone"
    /**
     * This single space is appended after the dial code in PhoneCountrySelectionListener. For
     * example, the dial code "+34" gives the prefix "+34 ". The watcher counts this space on both
     * sides of its cursor math, so it cancels out there.
     */
    private val prefixDefault = " "
    private var prefixCache: LazyValue<String>? = null
    fun getPrefix(): String {
        if (RemoteConfig.isEnabled().not()) return prefixDefault
        return (prefixCache ?: RemoteConfig
            .lazyValue(ID_prefix, prefixDefault)
            .also { prefixCache = it }).value
    }

    private const val ID_noCountryMessage = "String\$arg-0\$call-\$init\$\$branch\$if\$fun-setCountries\$class-BnextInputPhone"
    /**
     * This message is used when setCountries gets no countries, so an empty list is reported with
     * it.
     */
    private val noCountryMessageDefault = "At least one country must be provided"
    private var noCountryMessageCache: LazyValue<String>? = null
    fun getNoCountryMessage(): String {
        if (RemoteConfig.isEnabled().not()) return noCountryMessageDefault
        return (noCountryMessageCache ?: RemoteConfig
            .lazyValue(ID_noCountryMessage, noCountryMessageDefault)
            .also { noCountryMessageCache = it }).value
    }

    private const val ID_textValue = "String\$arg-0\$call-setText\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onItemClicked\$class-\$no-name-provided\$\$arg-0\$call-setListener\$else\$if\$class-BnextInputPhone"
    /**
     * Empty by default, so a country change with no earlier prefix clears the field.
     */
    private val textValueDefault = ""
    private var textValueCache: LazyValue<String>? = null
    fun getTextValue(): String {
        if (RemoteConfig.isEnabled().not()) return textValueDefault
        return (textValueCache ?: RemoteConfig
            .lazyValue(ID_textValue, textValueDefault)
            .also { textValueCache = it }).value
    }

    private const val ID_text = "String\$arg-0\$call-setText\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onItemClicked\$class-\$no-name-provided\$\$arg-0\$call-setListener\$else\$if\$class-BnextInputPhone"
    /**
     * Empty by default. PhoneCountrySelectionListener calls setText with this value first, so the
     * field is cleared before the prefix and filters are reset.
     */
    private val textDefault = ""
    private var textCache: LazyValue<String>? = null
    fun getText(): String {
        if (RemoteConfig.isEnabled().not()) return textDefault
        return (textCache ?: RemoteConfig
            .lazyValue(ID_text, textDefault)
            .also { textCache = it }).value
    }

    private const val ID_endIconText = "String\$arg-0\$call-setText\$fun-\$anonymous\$\$arg-0\$call-setEndIconOnClickListener\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$branch\$if\$fun-showEndIcon\$class-BnextInputPhone"
    /**
     * Defaults to empty.
     */
    private val endIconTextDefault = ""
    private var endIconTextCache: LazyValue<String>? = null
    fun getEndIconText(): String {
        if (RemoteConfig.isEnabled().not()) return endIconTextDefault
        return (endIconTextCache ?: RemoteConfig
            .lazyValue(ID_endIconText, endIconTextDefault)
            .also { endIconTextCache = it }).value
    }

}
