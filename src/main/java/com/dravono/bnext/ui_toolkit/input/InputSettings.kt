/*
 * Gathers the literal lengths, delays, texts and flags of the code, pin and secret input views
 * behind read-only getters that all share one shape. A getter tests isLiveLiteralsEnabled on each
 * call. When the flag is on, it fills its private State cache from liveLiteral once and then reads
 * that State's value, so a later change to the state shows on the next read. When the flag is off,
 * it returns the same default as a constant and ignores any cache already filled. No getter reads
 * another, so they can be used in any order.
 */
package com.dravono.bnext.ui_toolkit.input

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the input views; while live literals are enabled each one is read
// from a state created on first use under its source key, otherwise the default is returned.
@OptIn(InternalComposeApi::class)
object InputSettings {

    /**
     * The key is the literal's full source path, passed as written; editing the string creates a
     * separate state, and an override made under the old key stops applying. The default given to
     * liveLiteral equals the else branch, so both paths yield 8 until the state is changed.
     */
    val codeLength: Int
        get() = if (isLiveLiteralsEnabled) {
            (codeLengthCache ?: liveLiteral(
                "Int\$class-BnextInputCode",
                8
            ).also { codeLengthCache = it }).value
        } else 8

    /**
     * pinLength, codeLength and secretCodeLength all default to 8 but use separate keys, so
     * changing one state leaves the other two lengths at 8.
     */
    val pinLength: Int
        get() = if (isLiveLiteralsEnabled) {
            (pinLengthCache ?: liveLiteral(
                "Int\$class-BnextInputPin",
                8
            ).also { pinLengthCache = it }).value
        } else 8

    val secretCodeLength: Int
        get() = if (isLiveLiteralsEnabled) {
            (secretCodeLengthCache ?: liveLiteral(
                "Int\$class-BnextInputSecret",
                8
            ).also { secretCodeLengthCache = it }).value
        } else 8

    /**
     * The key names the second argument of a postDelayed call in setCodeInternal. Read as the
     * millisecond delay that postDelayed takes, 500L waits half a second. nativeKeyboardDelay
     * below uses 300L for the same kind of call in showNativeKeyboard.
     */
    val codeInputDelay: Long
        get() = if (isLiveLiteralsEnabled) {
            (codeInputDelayCache ?: liveLiteral(
                "Long\$arg-1\$call-postDelayed\$branch\$if\$branch\$if-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-forEachIndexed\$fun-setCodeInternal\$class-BnextInputSecret",
                500L
            ).also { codeInputDelayCache = it }).value
        } else 500L

    val nativeKeyboardDelay: Long
        get() = if (isLiveLiteralsEnabled) {
            (nativeKeyboardDelayCache ?: liveLiteral(
                "Long\$arg-1\$call-postDelayed\$branch\$if\$fun-showNativeKeyboard\$class-BnextInputSecret",
                300L
            ).also { nativeKeyboardDelayCache = it }).value
        } else 300L

    /**
     * deleteCodeValue and deleteCodeText share a default but differ in key, one naming setCode's
     * argument and the other naming setText's, so each can be changed on its own.
     */
    val deleteCodeValue: String
        get() = if (isLiveLiteralsEnabled) {
            (deleteCodeValueCache ?: liveLiteral(
                "String\$arg-0\$call-setCode\$else\$if\$fun-deleteCode\$class-BnextInputSecret",
                ""
            ).also { deleteCodeValueCache = it }).value
        } else ""

    val deleteCodeText: String
        get() = if (isLiveLiteralsEnabled) {
            (deleteCodeTextCache ?: liveLiteral(
                "String\$arg-0\$call-setText\$branch\$if\$fun-deleteCode\$class-BnextInputSecret",
                ""
            ).also { deleteCodeTextCache = it }).value
        } else ""

    /**
     * Its key and codeText's key differ only in that codeText's sits inside the postDelayed
     * runnable, so the immediate setText call and the delayed one read separate states.
     */
    val codeInternalText: String
        get() = if (isLiveLiteralsEnabled) {
            (codeInternalTextCache ?: liveLiteral(
                "String\$arg-0\$call-setText\$else\$if\$fun-\$anonymous\$\$arg-0\$call-forEachIndexed\$fun-setCodeInternal\$class-BnextInputSecret",
                ""
            ).also { codeInternalTextCache = it }).value
        } else ""

    val pinErrorText: String
        get() = if (isLiveLiteralsEnabled) {
            (pinErrorTextCache ?: liveLiteral(
                "String\$arg-0\$call-setText\$fun-\$anonymous\$\$arg-0\$call-forEach-1\$fun-showError\$class-BnextInputPin",
                ""
            ).also { pinErrorTextCache = it }).value
        } else ""

    val codeText: String
        get() = if (isLiveLiteralsEnabled) {
            (codeTextCache ?: liveLiteral(
                "String\$arg-0\$call-setText\$fun-\$anonymous\$\$arg-0\$call-postDelayed\$branch\$if\$branch\$if-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-forEachIndexed\$fun-setCodeInternal\$class-BnextInputSecret",
                ""
            ).also { codeTextCache = it }).value
        } else ""

    /**
     * The key puts this value in a when branch passed to setSelection inside afterTextChanged, so
     * the default 0 points at the start of the text.
     */
    val secretSelection: Int
        get() = if (isLiveLiteralsEnabled) {
            (secretSelectionCache ?: liveLiteral(
                "Int\$branch\$when\$arg-0\$call-setSelection\$fun-afterTextChanged\$class-\$no-name-provided\$\$arg-0\$call-addTextChangedListener\$fun-setInvisibleInputListener\$class-BnextInputSecret",
                0
            ).also { secretSelectionCache = it }).value
        } else 0

    /**
     * The touch pair has opposite defaults, false on the if branch and true on the else branch of
     * the same touch listener. Each of the two can be flipped without affecting the other.
     */
    val invisibleInputTouch: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (invisibleInputTouchCache ?: liveLiteral(
                "Boolean\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnTouchListener\$branch\$if\$fun-invisibleInputSetup\$class-BnextInputSecret",
                false
            ).also { invisibleInputTouchCache = it }).value
        } else false

    val invisibleInputTouchListener: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (invisibleInputTouchListenerCache ?: liveLiteral(
                "Boolean\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnTouchListener\$branch\$if\$fun-invisibleInputSetup\$class-BnextInputSecret",
                true
            ).also { invisibleInputTouchListenerCache = it }).value
        } else true

    /**
     * Its key names the setClickable argument in the same if branch of invisibleInputSetup as the
     * touch listener above.
     */
    val invisibleInputClickable: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (invisibleInputClickableCache ?: liveLiteral(
                "Boolean\$arg-0\$call-setClickable\$branch\$if\$fun-invisibleInputSetup\$class-BnextInputSecret",
                true
            ).also { invisibleInputClickableCache = it }).value
        } else true

    /**
     * The key names the second argument of getBoolean inside initAttrs. TypedArray.getBoolean
     * returns that argument when the attribute is unset, so true applies when the layout gives no
     * value.
     */
    val useNativeKeyboard: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (useNativeKeyboardCache ?: liveLiteral(
                "Boolean\$arg-1\$call-getBoolean\$arg-0\$call-\$set-useNativeKeyboard\$\$try\$fun-initAttrs\$class-BnextInputSecret",
                true
            ).also { useNativeKeyboardCache = it }).value
        } else true

    /**
     * The keys place this value and secretDefStyleRes as the third and fourth arguments of
     * obtainStyledAttributes, where Android takes 0 to mean no default style attribute or
     * resource.
     */
    val secretDefStyleAttr: Int
        get() = if (isLiveLiteralsEnabled) {
            (secretDefStyleAttrCache ?: liveLiteral(
                "Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputSecret",
                0
            ).also { secretDefStyleAttrCache = it }).value
        } else 0

    val secretDefStyleRes: Int
        get() = if (isLiveLiteralsEnabled) {
            (secretDefStyleResCache ?: liveLiteral(
                "Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextInputSecret",
                0
            ).also { secretDefStyleResCache = it }).value
        } else 0

    /**
     * Unlike the focus and inflate pairs, the pin and code values differ here: true for the pin
     * view and false for the code view.
     */
    val pinHideNumbersWhileTyping: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (pinHideNumbersWhileTypingCache ?: liveLiteral(
                "Boolean\$fun-hideNumbersWhileTyping\$class-BnextInputPin",
                true
            ).also { pinHideNumbersWhileTypingCache = it }).value
        } else true

    val codeHideNumbersWhileTyping: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (codeHideNumbersWhileTypingCache ?: liveLiteral(
                "Boolean\$fun-hideNumbersWhileTyping\$class-BnextInputCode",
                false
            ).also { codeHideNumbersWhileTypingCache = it }).value
        } else false

    /**
     * Both focus flags default to true, and their keys differ only in the class name, so
     * overriding the pin's value leaves the code view's value unchanged.
     */
    val pinFocusableInTouchMode: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (pinFocusableInTouchModeCache ?: liveLiteral(
                "Boolean\$arg-0\$call-setFocusableInTouchMode\$else\$if\$class-BnextInputPin",
                true
            ).also { pinFocusableInTouchModeCache = it }).value
        } else true

    val codeFocusableInTouchMode: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (codeFocusableInTouchModeCache ?: liveLiteral(
                "Boolean\$arg-0\$call-setFocusableInTouchMode\$else\$if\$class-BnextInputCode",
                true
            ).also { codeFocusableInTouchModeCache = it }).value
        } else true

    /**
     * The keys name the third argument of inflate, which LayoutInflater reads as attachToRoot, so
     * true attaches the inflated layout to its parent by default.
     */
    val pinInflated: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (pinInflatedCache ?: liveLiteral(
                "Boolean\$arg-2\$call-inflate\$branch\$if\$class-BnextInputPin",
                true
            ).also { pinInflatedCache = it }).value
        } else true

    val codeInflated: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (codeInflatedCache ?: liveLiteral(
                "Boolean\$arg-2\$call-inflate\$branch\$if\$class-BnextInputCode",
                true
            ).also { codeInflatedCache = it }).value
        } else true

    /**
     * Each cache's type parameter matches its getter's return type, because the getter hands
     * .value straight back as that type. The order of the fields has no effect, since each one is
     * touched only by its own getter.
     */
    private var nativeKeyboardDelayCache: State<Long>? = null
    private var secretCodeLengthCache: State<Int>? = null
    private var codeInflatedCache: State<Boolean>? = null
    private var codeFocusableInTouchModeCache: State<Boolean>? = null
    private var codeHideNumbersWhileTypingCache: State<Boolean>? = null
    private var codeLengthCache: State<Int>? = null
    private var pinInflatedCache: State<Boolean>? = null
    private var pinFocusableInTouchModeCache: State<Boolean>? = null
    private var pinHideNumbersWhileTypingCache: State<Boolean>? = null
    private var pinErrorTextCache: State<String>? = null
    private var pinLengthCache: State<Int>? = null
    private var secretDefStyleAttrCache: State<Int>? = null
    private var secretDefStyleResCache: State<Int>? = null
    private var useNativeKeyboardCache: State<Boolean>? = null
    private var invisibleInputClickableCache: State<Boolean>? = null
    private var invisibleInputTouchCache: State<Boolean>? = null
    private var invisibleInputTouchListenerCache: State<Boolean>? = null
    private var secretSelectionCache: State<Int>? = null
    private var codeTextCache: State<String>? = null
    private var codeInputDelayCache: State<Long>? = null
    private var codeInternalTextCache: State<String>? = null
    private var deleteCodeTextCache: State<String>? = null
    private var deleteCodeValueCache: State<String>? = null
}
