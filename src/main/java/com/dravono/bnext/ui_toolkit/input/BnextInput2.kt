/*
 * Serves fixed input settings through read-only getters on one shared object: a character set,
 * text, digit, line and length limits, flags, style and resource ids, stroke widths and a delay.
 * Every getter except textChangeDelay takes the same path. With isLiveLiteralsEnabled false, it
 * returns its private default field. Otherwise, its first call passes a string key and that
 * default to liveLiteral and stores the returned State in a nullable cache field; later calls read
 * that State's value. The cache fields are the only state kept between calls, and nothing here
 * sets them back to null, so after the first enabled read each getter reuses its State.
 */
package com.dravono.bnext.ui_toolkit.input

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each value falls back to its default unless live literals are enabled; then the
// keyed state is looked up once, cached, and its current value returned.
@OptIn(InternalComposeApi::class)
object BnextInput2 {

    /**
     * Cache for the allowedChars lookup. Null means liveLiteral has not been called yet. It stays
     * null for as long as reads happen with live literals disabled, because that branch returns
     * before touching it.
     */
    private var allowedCharsState: State<String>? = null

    /**
     * isLiveLiteralsEnabled is checked on every call, before the cache, so switching it off
     * returns the default even after a state was cached. The cached state is kept and reused if it
     * is switched back on.
     */
    val allowedChars: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _allowedChars
            }
            // Read into a local so the null check and the final read use one reference. A mutable
            // property cannot be smart cast, so testing allowedCharsState directly would not yield
            // a non-null State.
            var state = allowedCharsState
            if (state == null) {
                // The key is the only argument that tells liveLiteral which entry this is. The
                // fallback passed is whatever _allowedChars holds at this first lookup;
                // reassigning the field later does not change what was passed.
                state = liveLiteral("String\$arg-0\$call-getInstance\$arg-0\$call-setKeyListener\$else\$when\$branch\$if-1\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-setInputTypeCurrency\$class-BnextInput", _allowedChars)
                allowedCharsState = state
            }
            // The State is queried on each call rather than its value being copied into a field.
            // If the State's value changes later, the next read returns the new value.
            return state.value
        }

    /**
     * Default character set of twelve characters: the ten digits, a comma and a dot. Both
     * separators are present whatever useDotSeparator returns, since that is a separate value.
     */
    private var _allowedChars = "0123456789,."

    private var textState: State<String>? = null

    val text: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _text
            }
            var state = textState
            if (state == null) {
                // Same lookup pattern as allowedChars, under a key of its own.
                state = liveLiteral("String\$branch\$when\$fun-getText\$class-BnextInput", _text)
                textState = state
            }
            return state.value
        }

    private var _text = ""

    private var maxDigitsState: State<Int>? = null

    val maxDigits: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _maxDigits
            }
            var state = maxDigitsState
            if (state == null) {
                // This key carries only the type and class name. BnextInputPassword2.maxDigits
                // uses the same form with its own class name, so the two strings differ and the
                // two getters do not share a State.
                state = liveLiteral("Int\$class-BnextInput", _maxDigits)
                maxDigitsState = state
            }
            return state.value
        }

    /**
     * Default limit of 8, the value returned while live literals are disabled.
     */
    private var _maxDigits = 8

    private var enabledState: State<Boolean>? = null

    val enabled: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _enabled
            }
            var state = enabledState
            if (state == null) {
                // enabled defaults to true, unlike the other Boolean values in this object, which
                // all default to false.
                state = liveLiteral("Boolean\$arg-2\$call-inflate\$class-BnextInput", _enabled)
                enabledState = state
            }
            return state.value
        }

    private var _enabled = true

    private var useDotSeparatorState: State<Boolean>? = null

    val useDotSeparator: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _useDotSeparator
            }
            var state = useDotSeparatorState
            if (state == null) {
                state = liveLiteral("Boolean\$param-useDotSeparator\$fun-setInputTypeCurrency\$class-BnextInput", _useDotSeparator)
                useDotSeparatorState = state
            }
            return state.value
        }

    private var _useDotSeparator = false

    private var linesState: State<Int>? = null

    val lines: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _lines
            }
            var state = linesState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-setLines\$else\$when-1\$fun-setLargeSize\$class-BnextInput", _lines)
                linesState = state
            }
            return state.value
        }

    /**
     * Default of 4 lines, returned whenever live literals are disabled or liveLiteral falls back.
     */
    private var _lines = 4

    private var largeSizeState: State<Boolean>? = null

    val largeSize: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _largeSize
            }
            var state = largeSizeState
            if (state == null) {
                // largeSize and attrEnabled have keys that both name argument 1 of a getBoolean
                // call and differ in the val-isLargeSize versus cond-if parts. Both default to
                // false.
                state = liveLiteral("Boolean\$arg-1\$call-getBoolean\$val-isLargeSize\$try\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-initAttrs\$class-BnextInput", _largeSize)
                largeSizeState = state
            }
            return state.value
        }

    private var _largeSize = false

    private var minLengthState: State<Int>? = null

    val minLength: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _minLength
            }
            var state = minLengthState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-plus\$arg-0\$call-copyOf\$\$\$this\$call-also\$arg-0\$call-setFilters\$else\$when\$fun-addInputFilter\$class-BnextInput", _minLength)
                minLengthState = state
            }
            return state.value
        }

    /**
     * minLength defaults to 1. Apart from maxDigits and lines, it is the only Int default here
     * above 0.
     */
    private var _minLength = 1

    private var attrEnabledState: State<Boolean>? = null

    val attrEnabled: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _attrEnabled
            }
            var state = attrEnabledState
            if (state == null) {
                state = liveLiteral("Boolean\$arg-1\$call-getBoolean\$cond\$if\$try\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-initAttrs\$class-BnextInput", _attrEnabled)
                attrEnabledState = state
            }
            return state.value
        }

    private var _attrEnabled = false

    private var defStyleAttrState: State<Int>? = null

    val defStyleAttr: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _defStyleAttr
            }
            var state = defStyleAttrState
            if (state == null) {
                // defStyleAttr and defStyleRes use keys that differ only in argument position,
                // arg-2 against arg-3. Both default to 0.
                state = liveLiteral("Int\$arg-2\$call-obtainStyledAttributes\$\$\$this\$call-apply\$fun-initAttrs\$class-BnextInput", _defStyleAttr)
                defStyleAttrState = state
            }
            return state.value
        }

    private var _defStyleAttr = 0

    private var defStyleResState: State<Int>? = null

    val defStyleRes: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _defStyleRes
            }
            var state = defStyleResState
            if (state == null) {
                state = liveLiteral("Int\$arg-3\$call-obtainStyledAttributes\$\$\$this\$call-apply\$fun-initAttrs\$class-BnextInput", _defStyleRes)
                defStyleResState = state
            }
            return state.value
        }

    private var _defStyleRes = 0

    private var resourceIdState: State<Int>? = null

    val resourceId: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _resourceId
            }
            var state = resourceIdState
            if (state == null) {
                // resourceId defaults to 0 like the two style values, so all three read 0 until a
                // State supplies another number.
                state = liveLiteral("Int\$arg-1\$call-getResourceId\$val-resourceId\$try\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-initAttrs\$class-BnextInput", _resourceId)
                resourceIdState = state
            }
            return state.value
        }

    private var _resourceId = 0

    private var boxStrokeWidthState: State<Int>? = null

    val boxStrokeWidth: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _boxStrokeWidth
            }
            var state = boxStrokeWidthState
            if (state == null) {
                // boxStrokeWidth and boxStrokeWidthFocused have separate keys and caches. One can
                // be overridden while the other stays at its default of 0.
                state = liveLiteral("Int\$arg-0\$call-setBoxStrokeWidth\$class-BnextInput", _boxStrokeWidth)
                boxStrokeWidthState = state
            }
            return state.value
        }

    private var _boxStrokeWidth = 0

    private var boxStrokeWidthFocusedState: State<Int>? = null

    val boxStrokeWidthFocused: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _boxStrokeWidthFocused
            }
            var state = boxStrokeWidthFocusedState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-setBoxStrokeWidthFocused\$class-BnextInput", _boxStrokeWidthFocused)
                boxStrokeWidthFocusedState = state
            }
            return state.value
        }

    private var _boxStrokeWidthFocused = 0

    private var checkValueState: State<Int>? = null

    val checkValue: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _checkValue
            }
            var state = checkValueState
            if (state == null) {
                // Cached on the first enabled read like the others. Its default of 0 is what
                // callers see whenever isLiveLiteralsEnabled is false.
                state = liveLiteral("Int\$arg-1\$call-EQEQ\$cond\$if-2\$try\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-initAttrs\$class-BnextInput", _checkValue)
                checkValueState = state
            }
            return state.value
        }

    private var _checkValue = 0


    /**
     * Pause in typing, in milliseconds, after which BnextInput publishes the text.
     */
    val textChangeDelay: Long
        get() = _textChangeDelay

    /**
     * textChangeDelay has no cache field and no key, so it ignores isLiveLiteralsEnabled and
     * always returns this field. The L suffix makes 500L a Long, matching the getter's type.
     */
    private var _textChangeDelay = 500L
}
