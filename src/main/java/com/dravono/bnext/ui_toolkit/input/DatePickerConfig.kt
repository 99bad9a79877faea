/*
 * Supplies the fixed booleans, ints and strings that BnextDatePicker reads, with one getter per
 * value that all work the same way. With Compose live literals off, a getter returns its private
 * default field and touches nothing else. With them on, the first call hands the default to
 * liveLiteral under that getter's own key and stores the returned State in a nullable cache field.
 * Each later call reads that State's current value, so a change to the State shows up without
 * another lookup. Every getter owns its own cache and default, so the getters can be called in any
 * order.
 */
package com.dravono.bnext.ui_toolkit.input

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Literal values used by BnextDatePicker. When live literals are enabled each value is
 * looked up once by its key and the resulting state is cached.
 */
@OptIn(InternalComposeApi::class)
internal object DatePickerConfig {

    /**
     * Null until isShowPlaceholderFormat runs with live literals on. From then on it holds the
     * State that the getter reads, so liveLiteral is not called again for this key.
     */
    private var cachedShowPlaceholderFormat: State<Boolean>? = null
    /**
     * Default true. It is returned directly when live literals are off and is the initial value
     * given to liveLiteral when they are on.
     */
    private var isPlaceHolderShown: Boolean = true
    private var cachedRemovePlaceholderFormat: State<Boolean>? = null
    private var isPlaceHolderRemoved: Boolean = false
    /**
     * Defaults to false, the opposite of isShowPlaceholderFormat. The two use separate cache
     * fields, so a change to one State never alters the other getter's result.
     */
    internal fun isRemovePlaceholderFormat() : Boolean {
        if (!isLiveLiteralsEnabled) return isPlaceHolderRemoved
        // The elvis falls through only while the cache is null, because a State<Boolean> value is
        // never null. The also block stores the new State before .value is read, so the second
        // call takes the cached path.
        return cachedRemovePlaceholderFormat?.value ?: liveLiteral(
            "Boolean\$arg-0\$call-\$set-isPlaceHolderShown\$\$fun-removePlaceholderFormat\$class-BnextDatePicker",
            isPlaceHolderRemoved
        ).also { cachedRemovePlaceholderFormat = it }.value
    }

    internal fun isShowPlaceholderFormat() : Boolean {
        if (!isLiveLiteralsEnabled)return isPlaceHolderShown
        return cachedShowPlaceholderFormat?.value ?: liveLiteral(
            "Boolean\$arg-0\$call-\$set-isPlaceHolderShown\$\$fun-showPlaceholderFormat\$class-BnextDatePicker",
            isPlaceHolderShown
            ).also{cachedShowPlaceholderFormat = it
            }.value
    }


    /**
     * Backs isErrorEnabled. With live literals off, isErrorEnabled() returns true while
     * isRemoveError() returns false.
     */
    private var cachedErrorEnabled: State<Boolean>? = null
    private var showError: Boolean = true
    private var cachedRemoveError: State<Boolean>? = null
    private var removeError = false
    /**
     * Uses the same lookup as the placeholder getters. Its key and cache are separate from
     * isRemoveError, so the two results can differ.
     */
    internal fun isErrorEnabled(): Boolean {
        if (!isLiveLiteralsEnabled) return showError
        return cachedErrorEnabled?.value ?: liveLiteral(
            "Boolean\$arg-0\$call-setErrorEnabled\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setError\$class-BnextDatePicker",
            showError
        ).also { cachedErrorEnabled = it }.value
    }

    internal fun isRemoveError(): Boolean {
        if (!isLiveLiteralsEnabled) return removeError
        return cachedRemoveError?.value ?: liveLiteral(
            "Boolean\$arg-0\$call-setErrorEnabled\$fun-removeError\$class-BnextDatePicker",
            removeError
            ).also { cachedRemoveError = it }.value
    }

    private var cachedEnabled: State<Boolean>? = null
    private var isBnextDatePickerEnabled: Boolean = true
    /**
     * Returns true when live literals are off, or the value of its own cached State otherwise.
     */
    internal fun isEnabled() : Boolean {
        if (!isLiveLiteralsEnabled) return isBnextDatePickerEnabled
        return cachedEnabled?.value ?: liveLiteral(
            "Boolean\$arg-1\$call-getBoolean\$arg-0\$call-setEnabled\$try\$fun-initAttrs\$class-BnextDatePicker",
            isBnextDatePickerEnabled
            ).also { cachedEnabled = it }.value
    }

    private var cachedFilterArraySize: State<Int>? = null
    private var INPUT_FILTER_ARRAY_SIZE: Int = 1
    /**
     * Returns 1 when live literals are off. The number comes only from the INPUT_FILTER_ARRAY_SIZE
     * field and is not computed from any array.
     */
    internal fun getFilterArraySize() : Int {
        if (!isLiveLiteralsEnabled) return INPUT_FILTER_ARRAY_SIZE
        return cachedFilterArraySize?.value ?: liveLiteral(
            "Int\$arg-0\$call-plus\$arg-0\$call-copyOf\$\$\$this\$call-also\$val-newFilterArray\$fun-\$anonymous\$\$arg-0\$call-apply\$try\$fun-initAttrs\$class-BnextDatePicker",
            INPUT_FILTER_ARRAY_SIZE
        ).also{cachedFilterArraySize= it}.value
    }

    private var cachedDigitCount: State<Int>? = null
    private var DIGIT_COUNT: Int = 1
    /**
     * Returns 1 when live literals are off. The value is the DIGIT_COUNT field, not a count
     * derived from input.
     */
    internal fun getDigitCount(): Int {
        if (!isLiveLiteralsEnabled) return DIGIT_COUNT
        return cachedDigitCount?.value ?: liveLiteral(
            "Int\$arg-0\$call-plus\$arg-0\$call-getNumberWithTwoDigits\$arg-1\$call-replace\$\$\$this\$call-replace\$val-selectedDate\$fun-\$anonymous\$\$arg-0\$call-newInstance\$val-newFragment\$fun-showDatePickerDialog\$class-BnextDatePicker",
            DIGIT_COUNT
            ).also{cachedDigitCount = it}.value
    }

    private var cachedFormatCode : State<Int>? = null
    /**
     * Default 3, the same as fourthFormat. With live literals off, getFormatCode() and
     * getPickerFormatFour() both return 3.
     */
    private var codeSet : Int = 3
    internal fun getFormatCode(): Int {
        if (!isLiveLiteralsEnabled) return codeSet
        return cachedFormatCode?.value ?: liveLiteral(
            "Int\$arg-1\$call-EQEQ\$cond\$if\$try\$fun-initAttrs\$class-BnextDatePicker",
            codeSet
            ).also { cachedFormatCode = it }.value
    }

    private var cachedPickerFormatOne : State<Int>? = null
    private var firstFormat : Int = 0
    /**
     * The four picker-format getters default to 0, 1, 2 and 3, so with live literals off their
     * results are all distinct. Each has its own key and cache, so changing one State moves only
     * that getter.
     */
    internal fun getPickerFormatOne(): Int {
        if (!isLiveLiteralsEnabled) return firstFormat
        return cachedPickerFormatOne?.value ?: liveLiteral(
            "Int\$arg-1\$call-EQEQ\$cond\$when\$arg-0\$call-\$set-datePickerFormat\$\$try\$fun-initAttrs\$class-BnextDatePicker",
            firstFormat
            ).also { cachedPickerFormatOne = it }.value
    }

    private var cachedPickerFormatTwo : State<Int>? = null
    private var secondFormat : Int = 1
    internal fun getPickerFormatTwo(): Int {
        if (!isLiveLiteralsEnabled)return secondFormat
        return cachedPickerFormatTwo?.value ?: liveLiteral("Int\$arg-1\$call-EQEQ\$cond-1\$when\$arg-0\$call-\$set-datePickerFormat\$\$try\$fun-initAttrs\$class-BnextDatePicker",secondFormat
            ).also{ cachedPickerFormatTwo = it }.value
    }

    private var cachedPickerFormatThree : State<Int>? = null
    private var thirdFormat : Int = 2
    internal fun getPickerFormatThree(): Int {
        if (!isLiveLiteralsEnabled)return thirdFormat
        return cachedPickerFormatThree?.value ?: liveLiteral("Int\$arg-1\$call-EQEQ\$cond-2\$when\$arg-0\$call-\$set-datePickerFormat\$\$try\$fun-initAttrs\$class-BnextDatePicker",thirdFormat
        ).also { cachedPickerFormatThree = it }.value
    }

    private var cachedPickerFormatFour: State<Int>? = null
    private var fourthFormat : Int = 3
    internal fun getPickerFormatFour(): Int {
        if (!isLiveLiteralsEnabled)return fourthFormat
        return cachedPickerFormatFour?.value ?: liveLiteral("Int\$arg-1\$call-EQEQ\$cond-3\$when\$arg-0\$call-\$set-datePickerFormat\$\$try\$fun-initAttrs\$class-BnextDatePicker",fourthFormat
        ).also { cachedPickerFormatFour = it }.value
    }

    private var cachedPickerFormatValue: State<Int>? = null
    private var datePickerFormatValue : Int = 0
    /**
     * Defaults to 0, the same value as getPickerFormatOne, but it reads a separate field and
     * cache.
     */
    internal fun getPickerFormatValue(): Int {
        if (!isLiveLiteralsEnabled) return datePickerFormatValue
        return cachedPickerFormatValue?.value ?: liveLiteral(
            "Int\$arg-1\$call-getInteger\$val-datePickerFormatValue\$try\$fun-initAttrs\$class-BnextDatePicker",
            datePickerFormatValue
            ).also { cachedPickerFormatValue= it }.value
    }

    private var cachedDefStyleRes: State<Int>? = null
    private var bnextDatePickerDefStyleRes : Int = 0
    /**
     * Returns 0 when live literals are off. Its key differs from getDefStyleAttr's only in the
     * argument position, so the two get separate States.
     */
    internal fun getDefStyleRes(): Int {
        if (!isLiveLiteralsEnabled) return bnextDatePickerDefStyleRes
        return cachedDefStyleRes?.value ?: liveLiteral("Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextDatePicker",bnextDatePickerDefStyleRes
        ).also{cachedDefStyleRes = it}.value
    }

    private var cachedDefStyleAttr: State<Int>? = null
    private var bnextDatePickerDefStyleAttr : Int = 0
    internal fun getDefStyleAttr(): Int {
        if (!isLiveLiteralsEnabled) return bnextDatePickerDefStyleAttr
        return cachedDefStyleAttr?.value ?: liveLiteral(
            "Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextDatePicker",
            bnextDatePickerDefStyleAttr
        ).also{cachedDefStyleAttr = it}.value
    }

    /**
     * Filled on first use with live literals on. Later calls read this State instead of
     * STRING_MAX_LENGTH, whose value is 8.
     */
    private var cachedMaxLength: State<Int>? = null
    private var STRING_MAX_LENGTH = 8
    internal fun getMaxLength(): Int {
        if (!isLiveLiteralsEnabled) return STRING_MAX_LENGTH
        return cachedMaxLength?.value ?: liveLiteral("Int\$class-BnextDatePicker",STRING_MAX_LENGTH
        ).also{cachedMaxLength = it}.value
    }

    /**
     * The hint, placeholder and current-text getters all start from an empty default. Each has its
     * own key and cache, so with live literals on they can diverge.
     */
    private var cachedHintText: State<String>? = null
    private var hintText: String = ""
    internal fun getHintText(): String {
        if (!isLiveLiteralsEnabled) return hintText
        return cachedHintText?.value ?: liveLiteral("String\$arg-1\$call-replace\$else\$when\$val-tmp3_elvis_lhs\$else\$if\$fun-getText\$class-BnextDatePicker",hintText
        ).also{cachedHintText = it}.value
    }

    private var cachedPlaceholderText: State<String>? = null
    private var placeHolderText: String = ""
    internal fun getPlaceholderText(): String {
        if (!isLiveLiteralsEnabled) return placeHolderText
        return cachedPlaceholderText?.value ?: liveLiteral("String\$branch\$when\$else\$if\$fun-getText\$class-BnextDatePicker",placeHolderText
        ).also{cachedPlaceholderText = it}.value
    }

    private var cachedCurrentText: State<String>? = null
    private var selectedText: String = ""
    internal fun getCurrentText(): String {
        if (!isLiveLiteralsEnabled) return selectedText
        return cachedCurrentText?.value ?: liveLiteral("String\$branch\$if\$fun-getText\$class-BnextDatePicker",selectedText
        ).also{cachedCurrentText = it}.value
    }

    private var cachedDayPattern: State<String>? = null
    private var dayDoubleDigitPattern: String = "DD"
    /**
     * Returns the two-character text DD. The month and year getters below return MM and YYYY, four
     * characters.
     */
    internal fun getDayPattern(): String {
        if (!isLiveLiteralsEnabled) return dayDoubleDigitPattern
        return cachedDayPattern?.value ?: liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$\$\$this\$call-replace\$\$\$this\$call-replace\$val-selectedDate\$fun-\$anonymous\$\$arg-0\$call-newInstance\$val-newFragment\$fun-showDatePickerDialog\$class-BnextDatePicker",dayDoubleDigitPattern
        ).also{cachedDayPattern = it}.value
    }

    private var cachedMonthPattern: State<String>? = null
    private var monthDoubleDigitPattern: String = "MM"
    internal fun getMonthPattern(): String {
        if (!isLiveLiteralsEnabled) return monthDoubleDigitPattern
        return cachedMonthPattern?.value ?: liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$\$\$this\$call-replace\$val-selectedDate\$fun-\$anonymous\$\$arg-0\$call-newInstance\$val-newFragment\$fun-showDatePickerDialog\$class-BnextDatePicker",monthDoubleDigitPattern
        ).also{cachedMonthPattern = it}.value
    }

    private var cachedSeparatorRegex: State<String>? = null
    /**
     * In Kotlin source "\\s" is a backslash followed by s. As a regex this matches one whitespace
     * character, such as a space or tab.
     */
    private var SEPARATOR_REGEX : String = "\\s"
    internal fun getSeparatorRegex(): String {
        if (!isLiveLiteralsEnabled) return SEPARATOR_REGEX
        return cachedSeparatorRegex?.value ?: liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$else\$when\$val-tmp3_elvis_lhs\$else\$if\$fun-getText\$class-BnextDatePicker",SEPARATOR_REGEX
            ).also{cachedSeparatorRegex = it}.value
    }

    private var cachedYearPattern: State<String>? = null
    private var YEAR_PATTERN : String = "YYYY"
    internal fun getYearPattern(): String {
        if (!isLiveLiteralsEnabled) return YEAR_PATTERN
        return cachedYearPattern?.value ?: liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$val-selectedDate\$fun-\$anonymous\$\$arg-0\$call-newInstance\$val-newFragment\$fun-showDatePickerDialog\$class-BnextDatePicker",YEAR_PATTERN
            ).also{cachedYearPattern = it}.value
    }

    private var cachedEmptyText: State<String>? = null
    private var EMPTY_STRING : String = ""
    /**
     * Returns the EMPTY_STRING default when live literals are off. Otherwise it returns the cached
     * State's value under the setText key.
     */
    internal fun getEmptyText(): String {
        if (!isLiveLiteralsEnabled) return EMPTY_STRING
        return cachedEmptyText?.value ?: liveLiteral("String\$arg-0\$call-setText\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-removePlaceholderFormat\$class-BnextDatePicker",EMPTY_STRING
            ).also{cachedEmptyText = it}.value
    }

    private var cachedFragmentTag: State<String>? = null
    private var datePickerTag : String = "datePicker"
    /**
     * Returns "datePicker" when live literals are off, or the value of the State cached under the
     * show key otherwise.
     */
    internal fun getFragmentTag(): String {
        if (!isLiveLiteralsEnabled) return datePickerTag
        return cachedFragmentTag?.value ?: liveLiteral("String\$arg-1\$call-show\$fun-showDatePickerDialog\$class-BnextDatePicker",datePickerTag
        ).also{cachedFragmentTag = it}.value
    }
}
