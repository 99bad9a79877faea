package com.dravono.bnext.ui_toolkit.input

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the password numpad; while live literals are enabled each one is read
// from a state created on first use under its source key, otherwise the default is returned.
@OptIn(InternalComposeApi::class)
object PasswordNumpadSettings {

    /**
     * Class-level default of 8, independent of the equal values in the other settings objects.
     */
    val numpadSpacing: Int
        get() = if (isLiveLiteralsEnabled) {
            (numpadSpacingCache ?: liveLiteral(
                "Int\$class-BnextPasswordNumpad",
                8
            ).also { numpadSpacingCache = it }).value
        } else 8

    /**
     * Bounds of the ranges in setRippleSize's when. The receiver of until is the lower bound and
     * arg-0 the exclusive upper one, so cond-4 is 80 until 96, covering 80..95.
     */
    val rippleSizeArg0Cond4: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSizeArg0Cond4Cache ?: liveLiteral(
                "Int\$arg-0\$call-until\$\$this\$call-contains\$cond-4\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                96
            ).also { rippleSizeArg0Cond4Cache = it }).value
        } else 96

    val rippleSizeCond4: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSizeCond4Cache ?: liveLiteral(
                "Int\$\$\$this\$call-until\$\$this\$call-contains\$cond-4\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                80
            ).also { rippleSizeCond4Cache = it }).value
        } else 80

    /**
     * Each range's upper bound equals the lower bound of the range above it (cond-3 64..79, cond-2
     * 48..63, cond-1 32..47, cond 0..31), so together they cover 0..95 with no gap or overlap.
     * Change a bound and its pair together.
     */
    val rippleSizeArg0Cond3: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSizeArg0Cond3Cache ?: liveLiteral(
                "Int\$arg-0\$call-until\$\$this\$call-contains\$cond-3\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                80
            ).also { rippleSizeArg0Cond3Cache = it }).value
        } else 80

    val rippleSizeCond3: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSizeCond3Cache ?: liveLiteral(
                "Int\$\$\$this\$call-until\$\$this\$call-contains\$cond-3\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                64
            ).also { rippleSizeCond3Cache = it }).value
        } else 64

    val rippleSizeArg0Cond2: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSizeArg0Cond2Cache ?: liveLiteral(
                "Int\$arg-0\$call-until\$\$this\$call-contains\$cond-2\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                64
            ).also { rippleSizeArg0Cond2Cache = it }).value
        } else 64

    val rippleSizeCond2: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSizeCond2Cache ?: liveLiteral(
                "Int\$\$\$this\$call-until\$\$this\$call-contains\$cond-2\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                48
            ).also { rippleSizeCond2Cache = it }).value
        } else 48

    val rippleSizeArg0Cond1: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSizeArg0Cond1Cache ?: liveLiteral(
                "Int\$arg-0\$call-until\$\$this\$call-contains\$cond-1\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                48
            ).also { rippleSizeArg0Cond1Cache = it }).value
        } else 48

    val rippleSizeCond1: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSizeCond1Cache ?: liveLiteral(
                "Int\$\$\$this\$call-until\$\$this\$call-contains\$cond-1\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                32
            ).also { rippleSizeCond1Cache = it }).value
        } else 32

    val rippleSizeArg0: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSizeArg0Cache ?: liveLiteral(
                "Int\$arg-0\$call-until\$\$this\$call-contains\$cond\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                32
            ).also { rippleSizeArg0Cache = it }).value
        } else 32

    /**
     * Lower bound of the last range; 0 makes it start from zero, so the ranges cover every size
     * from 0 up to 95.
     */
    val rippleSize: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSizeCache ?: liveLiteral(
                "Int\$\$\$this\$call-until\$\$this\$call-contains\$cond\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                0
            ).also { rippleSizeCache = it }).value
        } else 0

    /**
     * Returned from the long-click listener; true marks the long click as consumed, so the event
     * is not handled further.
     */
    val numpadLongClickEnabled: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (numpadLongClickEnabledCache ?: liveLiteral(
                "Boolean\$fun-\$anonymous\$\$arg-0\$call-setOnLongClickListener\$else\$if\$fun-init\$class-BnextPasswordNumpad",
                true
            ).also { numpadLongClickEnabledCache = it }).value
        } else true

    /**
     * attachToRoot for the inflate in init's if-branch. numpadBindingEnabled is the same argument
     * for the inflate that sets binding in the else-branch, each under its own key.
     */
    val numpadInflated: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (numpadInflatedCache ?: liveLiteral(
                "Boolean\$arg-2\$call-inflate\$branch\$if\$fun-init\$class-BnextPasswordNumpad",
                true
            ).also { numpadInflatedCache = it }).value
        } else true

    val numpadBindingEnabled: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (numpadBindingEnabledCache ?: liveLiteral(
                "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$else\$if\$fun-init\$class-BnextPasswordNumpad",
                true
            ).also { numpadBindingEnabledCache = it }).value
        } else true

    private var rippleSizeArg0Cond4Cache: State<Int>? = null
    private var numpadSpacingCache: State<Int>? = null
    private var numpadInflatedCache: State<Boolean>? = null
    private var numpadBindingEnabledCache: State<Boolean>? = null
    private var numpadLongClickEnabledCache: State<Boolean>? = null
    private var rippleSizeCache: State<Int>? = null
    private var rippleSizeArg0Cache: State<Int>? = null
    private var rippleSizeCond1Cache: State<Int>? = null
    private var rippleSizeArg0Cond1Cache: State<Int>? = null
    private var rippleSizeCond2Cache: State<Int>? = null
    private var rippleSizeArg0Cond2Cache: State<Int>? = null
    private var rippleSizeCond3Cache: State<Int>? = null
    private var rippleSizeArg0Cond3Cache: State<Int>? = null
    private var rippleSizeCond4Cache: State<Int>? = null
}
