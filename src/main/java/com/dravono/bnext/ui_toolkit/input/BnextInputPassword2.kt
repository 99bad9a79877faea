/*
 * Supplies fixed values through read-only getters on one shared object: an empty-digit text, a
 * digit count, eight per-index strings, style ids, show, hide and keyboard flags, a delay, bullet
 * visibility flags, slot flags, and text and index values. Each getter follows one path. With
 * isLiveLiteralsEnabled false, it returns its private default. Otherwise, its first call passes a
 * fixed string key and that default to liveLiteral and keeps the returned State in a nullable
 * field; later calls read that State's value. Every getter has its own cache field, key and
 * default, so overriding one value leaves the rest unchanged, and nothing here sets a cache back
 * to null.
 */
package com.dravono.bnext.ui_toolkit.input

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each value falls back to its default unless live literals are enabled; then the
// keyed state is looked up once, cached, and its current value returned.
@OptIn(InternalComposeApi::class)
object BnextInputPassword2 {

    /**
     * Cache for emptyDigit's lookup. It stays null until the first read with live literals
     * enabled, then holds the State for every later enabled read.
     */
    private var emptyDigitState: State<String>? = null

    /**
     * Same pattern as every getter in this object. isLiveLiteralsEnabled is checked first on each call, then
     * the cached state is looked up once and its value is read fresh each time.
     */
    val emptyDigit: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _emptyDigit
            }
            // Copied to a local because a mutable property cannot be smart cast. After the null
            // branch, the local is a non-null State<String>.
            var state = emptyDigitState
            if (state == null) {
                // The key ties this value to its own entry. The fallback given is _emptyDigit as
                // it stands at this first lookup.
                state = liveLiteral("String\$arg-0\$call-setText\$fun-setDigitAsEmpty\$class-BnextInputPassword", _emptyDigit)
                emptyDigitState = state
            }
            // Returns the State's value as it is now, so a change to that State after caching
            // shows up on the next read without a new lookup.
            return state.value
        }

    private var _emptyDigit = ""

    private var inflatedState: State<Boolean>? = null

    val inflated: Boolean
        get() {
            // The enabled check comes first, so a disabled read never calls liveLiteral or writes
            // a cache field.
            if (!isLiveLiteralsEnabled) {
                return _inflated
            }
            var state = inflatedState
            if (state == null) {
                // Default true, returned while live literals are disabled.
                state = liveLiteral("Boolean\$arg-2\$call-inflate\$branch\$if\$class-BnextInputPassword", _inflated)
                inflatedState = state
            }
            return state.value
        }

    private var _inflated = true

    private var deleteCodeFlagState: State<Boolean>? = null

    val deleteCodeFlag: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _deleteCodeFlag
            }
            var state = deleteCodeFlagState
            if (state == null) {
                // deleteCodeFlag defaults to true. It is read like every other value, so with live
                // literals disabled callers always get true.
                state = liveLiteral("Boolean\$param-deleteCode\$fun-showError\$class-BnextInputPassword", _deleteCodeFlag)
                deleteCodeFlagState = state
            }
            return state.value
        }

    private var _deleteCodeFlag = true

    private var selectionIndexState: State<Int>? = null

    val selectionIndex: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _selectionIndex
            }
            var state = selectionIndexState
            if (state == null) {
                // The longest key in this object; any change to it points liveLiteral at a different
                // entry. The default index is 0.
                state = liveLiteral("Int\$branch\$when\$arg-0\$call-setSelection\$fun-afterTextChanged\$class-\$no-name-provided\$\$arg-0\$call-addTextChangedListener\$fun-setInvisibleInputListener\$class-BnextInputPassword", _selectionIndex)
                // Stored after the first enabled read. Later reads go straight to this State,
                // whatever the length of the key.
                selectionIndexState = state
            }
            return state.value
        }

    private var _selectionIndex = 0

    private var maxDigitsState: State<Int>? = null

    val maxDigits: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _maxDigits
            }
            var state = maxDigitsState
            if (state == null) {
                // Key built from the type and class name only. It differs from BnextInput2's
                // maxDigits key by class name, so the two getters keep separate States even though
                // both default to 8.
                state = liveLiteral("Int\$class-BnextInputPassword", _maxDigits)
                maxDigitsState = state
            }
            return state.value
        }

    private var _maxDigits = 8

    /**
     * The codePart0 to codePart7 caches are independent; each of the eight getters below looks up
     * its own State.
     */
    private var codePart0State: State<String>? = null

    val codePart0: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _codePart0
            }
            var state = codePart0State
            if (state == null) {
                // The eight codePart keys are identical apart from the index that follows the when
                // part, 0 to 7, so each index reaches a different entry. Eight matches the
                // maxDigits default of 8.
                state = liveLiteral("String\$branch\$when\$0\$str\$fun-\$anonymous\$\$arg-1\$call-with\$fun-getCode\$class-BnextInputPassword", _codePart0)
                codePart0State = state
            }
            return state.value
        }

    /**
     * All eight codePart defaults are the same value, so with live literals disabled every
     * codePart getter returns the same String.
     */
    private var _codePart0 = ""

    private var codePart1State: State<String>? = null

    val codePart1: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _codePart1
            }
            var state = codePart1State
            if (state == null) {
                state = liveLiteral("String\$branch\$when\$1\$str\$fun-\$anonymous\$\$arg-1\$call-with\$fun-getCode\$class-BnextInputPassword", _codePart1)
                codePart1State = state
            }
            return state.value
        }

    private var _codePart1 = ""

    private var codePart2State: State<String>? = null

    val codePart2: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _codePart2
            }
            var state = codePart2State
            if (state == null) {
                // codePart2 differs from codePart1 only in the index written in its key.
                state = liveLiteral("String\$branch\$when\$2\$str\$fun-\$anonymous\$\$arg-1\$call-with\$fun-getCode\$class-BnextInputPassword", _codePart2)
                codePart2State = state
            }
            return state.value
        }

    private var _codePart2 = ""

    private var codePart3State: State<String>? = null

    val codePart3: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _codePart3
            }
            var state = codePart3State
            if (state == null) {
                state = liveLiteral("String\$branch\$when\$3\$str\$fun-\$anonymous\$\$arg-1\$call-with\$fun-getCode\$class-BnextInputPassword", _codePart3)
                codePart3State = state
            }
            return state.value
        }

    private var _codePart3 = ""

    private var codePart4State: State<String>? = null

    val codePart4: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _codePart4
            }
            var state = codePart4State
            if (state == null) {
                state = liveLiteral("String\$branch\$when\$4\$str\$fun-\$anonymous\$\$arg-1\$call-with\$fun-getCode\$class-BnextInputPassword", _codePart4)
                codePart4State = state
            }
            return state.value
        }

    private var _codePart4 = ""

    private var codePart5State: State<String>? = null

    val codePart5: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _codePart5
            }
            var state = codePart5State
            if (state == null) {
                // codePart5 follows the same steps; only the index in its key differs from
                // codePart0.
                state = liveLiteral("String\$branch\$when\$5\$str\$fun-\$anonymous\$\$arg-1\$call-with\$fun-getCode\$class-BnextInputPassword", _codePart5)
                codePart5State = state
            }
            return state.value
        }

    private var _codePart5 = ""

    private var codePart6State: State<String>? = null

    val codePart6: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _codePart6
            }
            var state = codePart6State
            if (state == null) {
                state = liveLiteral("String\$branch\$when\$6\$str\$fun-\$anonymous\$\$arg-1\$call-with\$fun-getCode\$class-BnextInputPassword", _codePart6)
                codePart6State = state
            }
            return state.value
        }

    private var _codePart6 = ""

    private var codePart7State: State<String>? = null

    val codePart7: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _codePart7
            }
            var state = codePart7State
            if (state == null) {
                state = liveLiteral("String\$branch\$when\$7\$str\$fun-\$anonymous\$\$arg-1\$call-with\$fun-getCode\$class-BnextInputPassword", _codePart7)
                codePart7State = state
            }
            return state.value
        }

    /**
     * Last of the eight per-index defaults. No codePart getter exists past index 7, so a higher
     * index has no value here.
     */
    private var _codePart7 = ""

    private var defStyleAttrState: State<Int>? = null

    val defStyleAttr: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _defStyleAttr
            }
            var state = defStyleAttrState
            if (state == null) {
                // The defStyleAttr and defStyleRes keys differ only in argument position, 2 versus
                // 3, and both default to 0. These are the same pair of values as in BnextInput2,
                // but under keys carrying this class's name.
                state = liveLiteral("Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputPassword", _defStyleAttr)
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
                state = liveLiteral("Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputPassword", _defStyleRes)
                defStyleResState = state
            }
            return state.value
        }

    private var _defStyleRes = 0

    private var hideNumbersState: State<Boolean>? = null

    val hideNumbers: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _hideNumbers
            }
            var state = hideNumbersState
            if (state == null) {
                // The hideNumbers and showNumbers keys name the same setter argument and differ in
                // the enclosing function. Their defaults are opposite: true for hideNumbers and
                // false for showNumbers.
                state = liveLiteral("Boolean\$arg-0\$call-\$set-hideNumbers\$\$fun-hideNumbers\$class-BnextInputPassword", _hideNumbers)
                hideNumbersState = state
            }
            return state.value
        }

    private var _hideNumbers = true

    private var showNumbersState: State<Boolean>? = null

    val showNumbers: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _showNumbers
            }
            var state = showNumbersState
            if (state == null) {
                state = liveLiteral("Boolean\$arg-0\$call-\$set-hideNumbers\$\$fun-showNumbers\$class-BnextInputPassword", _showNumbers)
                showNumbersState = state
            }
            return state.value
        }

    private var _showNumbers = false

    private var showToggleBtnState: State<Boolean>? = null

    val showToggleBtn: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _showToggleBtn
            }
            var state = showToggleBtnState
            if (state == null) {
                // showToggleBtn defaults to false and useNativeKeyboard to true. Both keys name
                // argument 1 of a getBoolean call but differ elsewhere, so they resolve to
                // separate States.
                state = liveLiteral("Boolean\$arg-1\$call-getBoolean\$val-showToggleBtn\$try\$fun-initAttrs\$class-BnextInputPassword", _showToggleBtn)
                showToggleBtnState = state
            }
            return state.value
        }

    private var _showToggleBtn = false

    private var useNativeKeyboardState: State<Boolean>? = null

    val useNativeKeyboard: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _useNativeKeyboard
            }
            var state = useNativeKeyboardState
            if (state == null) {
                state = liveLiteral("Boolean\$arg-1\$call-getBoolean\$arg-0\$call-\$set-useNativeKeyboard\$\$try\$fun-initAttrs\$class-BnextInputPassword", _useNativeKeyboard)
                useNativeKeyboardState = state
            }
            return state.value
        }

    private var _useNativeKeyboard = true

    /**
     * Typed State<Long> because liveLiteral is generic over the type of the value passed; the Long
     * default below fixes that type as Long.
     */
    private var delayMillisState: State<Long>? = null

    val delayMillis: Long
        get() {
            if (!isLiveLiteralsEnabled) {
                return _delayMillis
            }
            var state = delayMillisState
            if (state == null) {
                // The key names a call and argument position rather than a plain name. Editing any
                // part of it makes liveLiteral look up a different entry.
                state = liveLiteral("Long\$arg-1\$call-postDelayed\$branch\$if\$fun-showNativeKeyboard\$class-BnextInputPassword", _delayMillis)
                // Cached like the rest. The default of 300 is returned as a Long, with no
                // conversion at read time.
                delayMillisState = state
            }
            return state.value
        }

    /**
     * The L suffix keeps the field a Long. As an Int, the state would no longer match
     * State<Long> or the getter's Long return type. The default is 300.
     */
    private var _delayMillis = 300L

    private var invisibleSetupState: State<Boolean>? = null

    val invisibleSetup: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _invisibleSetup
            }
            var state = invisibleSetupState
            if (state == null) {
                // The key sits on its own line, but the call is the same as the others, with
                // _invisibleSetup as the fallback and a default of true.
                state = liveLiteral("Boolean\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnTouchListener\$branch\$if\$fun-invisibleInputSetup\$class-BnextInputPassword",
                    _invisibleSetup)
                invisibleSetupState = state
            }
            return state.value
        }

    private var _invisibleSetup = true

    private var touchEnabledState: State<Boolean>? = null

    val touchEnabled: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _touchEnabled
            }
            var state = touchEnabledState
            if (state == null) {
                // touchEnabled's key is invisibleSetup's with branch-if in place of else-if. With
                // live literals disabled, touchEnabled reads false and invisibleSetup reads true.
                state = liveLiteral("Boolean\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnTouchListener\$branch\$if\$fun-invisibleInputSetup\$class-BnextInputPassword", _touchEnabled)
                touchEnabledState = state
            }
            return state.value
        }

    private var _touchEnabled = false

    // Flags
    private var showEmptyBulletUnmaskedState: State<Boolean>? = null

    /**
     * Bullet flag defaults: the empty-bullet flags for slots below defaultLength are true, the
     * BeyondLength ones false, showFilledBulletUnmasked false and showFilledBulletMasked true.
     * Every flag has its own key, so overriding one leaves the others at their defaults.
     */
    val showEmptyBulletUnmasked: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _showEmptyBulletUnmasked
            }
            var state = showEmptyBulletUnmaskedState
            if (state == null) {
                // The six bullet flags have keys that differ in the showEmptyBullet or
                // showFilledBullet call and in the branch label, branch-1 to branch-5 plus one
                // plain branch, so each is cached on its own.
                state = liveLiteral("Boolean\$arg-1\$call-showEmptyBullet\$branch-1\$when\$fun-determineVisibility\$class-BnextInputPassword", _showEmptyBulletUnmasked)
                showEmptyBulletUnmaskedState = state
            }
            return state.value
        }

    private var _showEmptyBulletUnmasked = true

    private var showEmptyBulletUnmaskedBeyondLengthState: State<Boolean>? = null

    val showEmptyBulletUnmaskedBeyondLength: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _showEmptyBulletUnmaskedBeyondLength
            }
            var state = showEmptyBulletUnmaskedBeyondLengthState
            if (state == null) {
                state = liveLiteral("Boolean\$arg-1\$call-showEmptyBullet\$branch-2\$when\$fun-determineVisibility\$class-BnextInputPassword", _showEmptyBulletUnmaskedBeyondLength)
                showEmptyBulletUnmaskedBeyondLengthState = state
            }
            return state.value
        }

    private var _showEmptyBulletUnmaskedBeyondLength = false

    private var showFilledBulletUnmaskedState: State<Boolean>? = null

    val showFilledBulletUnmasked: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _showFilledBulletUnmasked
            }
            var state = showFilledBulletUnmaskedState
            if (state == null) {
                // This key names showFilledBullet under a plain branch, while
                // showFilledBulletMasked names it under branch-3. Their defaults are false and
                // true.
                state = liveLiteral("Boolean\$arg-1\$call-showFilledBullet\$branch\$when\$fun-determineVisibility\$class-BnextInputPassword", _showFilledBulletUnmasked)
                showFilledBulletUnmaskedState = state
            }
            return state.value
        }

    private var _showFilledBulletUnmasked = false

    private var showFilledBulletMaskedState: State<Boolean>? = null

    val showFilledBulletMasked: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _showFilledBulletMasked
            }
            var state = showFilledBulletMaskedState
            if (state == null) {
                state = liveLiteral("Boolean\$arg-1\$call-showFilledBullet\$branch-3\$when\$fun-determineVisibility\$class-BnextInputPassword", _showFilledBulletMasked)
                showFilledBulletMaskedState = state
            }
            return state.value
        }

    private var _showFilledBulletMasked = true

    private var showEmptyBulletMaskedState: State<Boolean>? = null

    val showEmptyBulletMasked: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _showEmptyBulletMasked
            }
            var state = showEmptyBulletMaskedState
            if (state == null) {
                // showEmptyBulletMasked and showEmptyBulletUnmasked both default to true, and
                // their BeyondLength pairs both default to false, so masking alone does not change
                // the empty-bullet defaults.
                state = liveLiteral("Boolean\$arg-1\$call-showEmptyBullet\$branch-4\$when\$fun-determineVisibility\$class-BnextInputPassword", _showEmptyBulletMasked)
                showEmptyBulletMaskedState = state
            }
            return state.value
        }

    private var _showEmptyBulletMasked = true

    private var showEmptyBulletMaskedBeyondLengthState: State<Boolean>? = null

    val showEmptyBulletMaskedBeyondLength: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _showEmptyBulletMaskedBeyondLength
            }
            var state = showEmptyBulletMaskedBeyondLengthState
            if (state == null) {
                state = liveLiteral("Boolean\$arg-1\$call-showEmptyBullet\$branch-5\$when\$fun-determineVisibility\$class-BnextInputPassword", _showEmptyBulletMaskedBeyondLength)
                showEmptyBulletMaskedBeyondLengthState = state
            }
            return state.value
        }

    private var _showEmptyBulletMaskedBeyondLength = false

    private var filledSlotState: State<Boolean>? = null

    val filledSlot: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _filledSlot
            }
            var state = filledSlotState
            if (state == null) {
                // updateDigit's slot argument: filledSlot (true) where setCode puts a digit,
                // emptySlot (false) where it clears one. The keys differ only in if versus else.
                state = liveLiteral("Boolean\$arg-1\$call-determineVisibility\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-forEachIndexed\$fun-setCode\$class-BnextInputPassword", _filledSlot)
                filledSlotState = state
            }
            return state.value
        }

    private var _filledSlot = true

    private var emptySlotState: State<Boolean>? = null

    val emptySlot: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _emptySlot
            }
            var state = emptySlotState
            if (state == null) {
                // emptySlot's key matches filledSlot's except for else in place of branch. Its
                // default is false, so with live literals disabled the two read true and false.
                state = liveLiteral("Boolean\$arg-1\$call-determineVisibility\$else\$if\$fun-\$anonymous\$\$arg-0\$call-forEachIndexed\$fun-setCode\$class-BnextInputPassword", _emptySlot)
                emptySlotState = state
            }
            return state.value
        }

    private var _emptySlot = false

    private var invisibleInputEnabledState: State<Boolean>? = null

    val invisibleInputEnabled: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return _invisibleInputEnabled
            }
            var state = invisibleInputEnabledState
            if (state == null) {
                // invisibleInputEnabled defaults to true. Its key names the argument of a
                // setClickable call, separate from the touch and setup flags above.
                state = liveLiteral("Boolean\$arg-0\$call-setClickable\$branch\$if\$fun-invisibleInputSetup\$class-BnextInputPassword", _invisibleInputEnabled)
                invisibleInputEnabledState = state
            }
            return state.value
        }

    private var _invisibleInputEnabled = true

    /**
     * codeText, textAfterDelete and deletedCode each have their own cache and key, so overriding
     * one of the three leaves the other two at their defaults.
     */
    private var codeTextState: State<String>? = null

    val codeText: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _codeText
            }
            var state = codeTextState
            if (state == null) {
                // codeText's key names setText inside setCode's else branch, while emptySlot's
                // names determineVisibility in that branch. The two are looked up separately.
                state = liveLiteral("String\$arg-0\$call-setText\$else\$if\$fun-\$anonymous\$\$arg-0\$call-forEachIndexed\$fun-setCode\$class-BnextInputPassword", _codeText)
                codeTextState = state
            }
            return state.value
        }

    private var _codeText = ""

    private var textAfterDeleteState: State<String>? = null

    val textAfterDelete: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _textAfterDelete
            }
            var state = textAfterDeleteState
            if (state == null) {
                // textAfterDelete and deletedCode both point at the deleteCode function in their
                // keys, but at different calls: setText under if and setCode under else.
                state = liveLiteral("String\$arg-0\$call-setText\$branch\$if\$fun-deleteCode\$class-BnextInputPassword", _textAfterDelete)
                textAfterDeleteState = state
            }
            return state.value
        }

    private var _textAfterDelete = ""

    private var deletedCodeState: State<String>? = null

    val deletedCode: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return _deletedCode
            }
            var state = deletedCodeState
            if (state == null) {
                state = liveLiteral("String\$arg-0\$call-setCode\$else\$if\$fun-deleteCode\$class-BnextInputPassword", _deletedCode)
                deletedCodeState = state
            }
            return state.value
        }

    private var _deletedCode = ""

    private var codeIndexState: State<Int>? = null

    val codeIndex: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return _codeIndex
            }
            var state = codeIndexState
            if (state == null) {
                // With live literals disabled, this returns 0, the same default as selectionIndex.
                state = liveLiteral("Int\$arg-0\$call-substring\$set-code\$branch\$if\$fun-deleteDigit\$class-BnextInputPassword", _codeIndex)
                codeIndexState = state
            }
            return state.value
        }

    /**
     * Last field of the object. Like every default here, it is private and read only through its
     * getter.
     */
    private var _codeIndex = 0

}
