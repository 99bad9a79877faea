/*
 * Supplies a fixed set of Int, Char and Boolean settings, each read through a getter that returns
 * a hard-coded default unless Compose live literals are enabled. When they are, the first read of
 * a property asks liveLiteral for a State registered under that property's own key string, with
 * the default as its starting value. The getter stores that State in a private field, and every
 * later read returns its current value. Each property keeps its own pair of default and
 * cached-state fields, so reads are independent and need no set-up call. The only shared input is
 * the global isLiveLiteralsEnabled flag, which is checked on every read.
 */
package app.currency

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Literal values that can be swapped at runtime while live literals are enabled;
 * otherwise each property returns its default.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
object FormatConfig {
    /**
     * This starting value for MIN_DIGITS is both the value returned when live literals are off and
     * the initial value handed to liveLiteral, so changing it changes both paths.
     */
    private var minDigitsDefault: Int = 0
    /**
     * Stays null until the first read with live literals on; after that it holds the State, so
     * later reads skip the liveLiteral call.
     */
    private var minDigitsState: State<Int>? = null
    val MIN_DIGITS: Int
        get() {
            // Checked before the cache on every read, so while live literals are off any cached
            // State, even one already created, is ignored and the default is returned.
            if (!isLiveLiteralsEnabled) {
                return minDigitsDefault
            }
            // Copied into a local so the null check and the later .value read use the same
            // reference, letting it smart-cast to a non-null State.
            var state = minDigitsState
            if (state == null) {
                // The key string ties this literal to its entry in the live-literal mechanism; it
                // must differ from every other key here, or two properties would be tied to the
                // same entry and see each other's updated value.
                state = liveLiteral("Int\$branch\$when\$arg-0\$call-less\$branch\$cond\$if\$fun-afterTextChanged\$class-BnextNumberTextWatcher", minDigitsDefault)
                minDigitsState = state
            }
            // Reading .value returns the latest value pushed for this key, or the default if none
            // has been pushed.
            return state.value
        }

    private var maxDigitsDefault: Int = 0
    private var maxDigitsState: State<Int>? = null
    val MAX_DIGITS: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return maxDigitsDefault
            }
            var state = maxDigitsState
            if (state == null) {
                state = liveLiteral("Int\$branch\$when\$arg-1\$call-less\$cond\$cond\$arg-0\$call-\$set-deletingNonDigit\$\$fun-beforeTextChanged\$class-BnextNumberTextWatcher", maxDigitsDefault)
                maxDigitsState = state
            }
            return state.value
        }

    /**
     * DEFAULT_LENGTH is the only Int here whose default is not zero: it reads as 8 while live
     * literals are off.
     */
    private var defaultLengthDefault: Int = 8
    private var defaultLengthState: State<Int>? = null
    val DEFAULT_LENGTH: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return defaultLengthDefault
            }
            var state = defaultLengthState
            if (state == null) {
                state = liveLiteral("Int\$class-BnextNumberTextWatcher", defaultLengthDefault)
                defaultLengthState = state
            }
            return state.value
        }

    /**
     * All three SPACE_CHAR properties default to a space but use separate keys and caches, so with
     * live literals on each can change without affecting the others.
     */
    private var spaceChar1Default: Char = ' '
    private var spaceChar1State: State<Char>? = null
    val SPACE_CHAR_1: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return spaceChar1Default
            }
            var state = spaceChar1State
            if (state == null) {
                state = liveLiteral("Char\$0\$vararg\$arg-0\$call-arrayOf\$\$\$this\$call-contains\$\$this\$call-not\$branch\$cond\$if\$body\$loop\$branch\$if\$branch\$if\$else\$if\$fun-afterTextChanged\$class-BnextNumberTextWatcher", spaceChar1Default)
                spaceChar1State = state
            }
            return state.value
        }

    private var spaceChar2Default: Char = ' '
    private var spaceChar2State: State<Char>? = null
    val SPACE_CHAR_2: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return spaceChar2Default
            }
            var state = spaceChar2State
            if (state == null) {
                state = liveLiteral("Char\$0\$vararg\$arg-0\$call-arrayOf\$\$\$this\$call-contains\$\$this\$call-not\$cond\$if\$body\$loop\$branch\$if\$branch\$if-1\$branch\$if\$else\$if\$fun-afterTextChanged\$class-BnextNumberTextWatcher", spaceChar2Default)
                spaceChar2State = state
            }
            return state.value
        }

    private var spaceChar3Default: Char = ' '
    private var spaceChar3State: State<Char>? = null
    val SPACE_CHAR_3: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return spaceChar3Default
            }
            var state = spaceChar3State
            if (state == null) {
                state = liveLiteral("Char\$0\$vararg\$arg-0\$call-arrayOf\$\$\$this\$call-contains\$cond\$if\$branch\$if-1\$branch\$if\$else\$if\$fun-afterTextChanged\$class-BnextNumberTextWatcher", spaceChar3Default)
                spaceChar3State = state
            }
            return state.value
        }

    /**
     * DASH_CHAR_1 to DASH_CHAR_3 follow the same pattern with '-' as default; SEPARATOR_CHAR below
     * also defaults to '-' yet stays an independent value with its own key.
     */
    private var dashChar1Default: Char = '-'
    private var dashChar1State: State<Char>? = null
    val DASH_CHAR_1: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return dashChar1Default
            }
            var state = dashChar1State
            if (state == null) {
                state = liveLiteral("Char\$1\$vararg\$arg-0\$call-arrayOf\$\$\$this\$call-contains\$\$this\$call-not\$branch\$cond\$if\$body\$loop\$branch\$if\$branch\$if\$else\$if\$fun-afterTextChanged\$class-BnextNumberTextWatcher", dashChar1Default)
                dashChar1State = state
            }
            return state.value
        }

    private var dashChar2Default: Char = '-'
    private var dashChar2State: State<Char>? = null
    val DASH_CHAR_2: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return dashChar2Default
            }
            var state = dashChar2State
            if (state == null) {
                state = liveLiteral("Char\$1\$vararg\$arg-0\$call-arrayOf\$\$\$this\$call-contains\$\$this\$call-not\$cond\$if\$body\$loop\$branch\$if\$branch\$if-1\$branch\$if\$else\$if\$fun-afterTextChanged\$class-BnextNumberTextWatcher", dashChar2Default)
                dashChar2State = state
            }
            return state.value
        }

    private var dashChar3Default: Char = '-'
    private var dashChar3State: State<Char>? = null
    val DASH_CHAR_3: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return dashChar3Default
            }
            var state = dashChar3State
            if (state == null) {
                state = liveLiteral("Char\$1\$vararg\$arg-0\$call-arrayOf\$\$\$this\$call-contains\$cond\$if\$branch\$if-1\$branch\$if\$else\$if\$fun-afterTextChanged\$class-BnextNumberTextWatcher", dashChar3Default)
                dashChar3State = state
            }
            return state.value
        }

    private var separatorCharDefault: Char = '-'
    private var separatorCharState: State<Char>? = null
    val SEPARATOR_CHAR: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return separatorCharDefault
            }
            var state = separatorCharState
            if (state == null) {
                state = liveLiteral("Char\$arg-1\$call-EQEQ\$else\$branch\$arg-0\$call-\$set-deletingNonDigit\$\$fun-beforeTextChanged\$class-BnextNumberTextWatcher", separatorCharDefault)
                separatorCharState = state
            }
            return state.value
        }

    /**
     * Like the other Int properties apart from DEFAULT_LENGTH, MAX_CURSOR reads as 0 unless a live
     * value has been set for its key.
     */
    private var maxCursorDefault: Int = 0
    private var maxCursorState: State<Int>? = null
    val MAX_CURSOR: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return maxCursorDefault
            }
            var state = maxCursorState
            if (state == null) {
                state = liveLiteral("Int\$arg-1\$call-max\$val-cursorPositionWithoutCountryCode\$branch\$if\$else\$if\$fun-afterTextChanged\$class-BnextNumberTextWatcher", maxCursorDefault)
                maxCursorState = state
            }
            return state.value
        }

    /**
     * IS_ENABLED defaults to false, so any code reading it sees false whenever live literals are
     * disabled.
     */
    private var isEnabledDefault: Boolean = false
    private var isEnabledState: State<Boolean>? = null
    val IS_ENABLED: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return isEnabledDefault
            }
            var state = isEnabledState
            if (state == null) {
                state = liveLiteral("Boolean\$arg-0\$call-\$set-deletingNonDigit\$\$branch\$if\$else\$if\$fun-afterTextChanged\$class-BnextNumberTextWatcher", isEnabledDefault)
                isEnabledState = state
            }
            return state.value
        }
}
