/*
 * Gives the password numpad its spacing, its ripple size bands and its init flags through
 * read-only getters of a single form. On each read a getter checks isLiveLiteralsEnabled. If the
 * flag is set, the first read stores liveLiteral's State in the matching private field and every
 * read returns that State's value; if not, the getter returns the constant default. The ripple
 * bounds come in Start and End pairs whose defaults chain from 0 up to 96, so they make sense only
 * when read together.
 */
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
     * Its key names only the class, with no function, unlike the ripple keys, which all name
     * setRippleSize.
     */
    val numpadSpacing: Int
        get() = if (isLiveLiteralsEnabled) {
            (numpadSpacingCache ?: liveLiteral(
                "Int\$class-BnextPasswordNumpad",
                8
            ).also { numpadSpacingCache = it }).value
        } else 8

    /**
     * The keys pair each End, which is the until argument, with the Start that is until's
     * receiver, for example 80 until 96 for the fifth band. Because until excludes its end, a size
     * of 95 falls in the fifth band and 96 lies outside it.
     */
    val rippleFifthRangeEnd: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleFifthRangeEndCache ?: liveLiteral(
                "Int\$arg-0\$call-until\$\$this\$call-contains\$cond-4\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                96
            ).also { rippleFifthRangeEndCache = it }).value
        } else 96

    val rippleFifthRangeStart: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleFifthRangeStartCache ?: liveLiteral(
                "Int\$\$\$this\$call-until\$\$this\$call-contains\$cond-4\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                80
            ).also { rippleFifthRangeStartCache = it }).value
        } else 80

    /**
     * The defaults chain: each End equals the next band's Start (32, 48, 64, 80), so the bands
     * meet without a gap or an overlap. Changing one End alone while live literals are on opens a
     * gap or an overlap with the neighbouring band.
     */
    val rippleFourthRangeEnd: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleFourthRangeEndCache ?: liveLiteral(
                "Int\$arg-0\$call-until\$\$this\$call-contains\$cond-3\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                80
            ).also { rippleFourthRangeEndCache = it }).value
        } else 80

    val rippleFourthRangeStart: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleFourthRangeStartCache ?: liveLiteral(
                "Int\$\$\$this\$call-until\$\$this\$call-contains\$cond-3\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                64
            ).also { rippleFourthRangeStartCache = it }).value
        } else 64

    val rippleThirdRangeEnd: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleThirdRangeEndCache ?: liveLiteral(
                "Int\$arg-0\$call-until\$\$this\$call-contains\$cond-2\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                64
            ).also { rippleThirdRangeEndCache = it }).value
        } else 64

    val rippleThirdRangeStart: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleThirdRangeStartCache ?: liveLiteral(
                "Int\$\$\$this\$call-until\$\$this\$call-contains\$cond-2\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                48
            ).also { rippleThirdRangeStartCache = it }).value
        } else 48

    /**
     * For example, a size of 40 satisfies 32 until 48 here, while 48 itself fails this band and
     * meets the third band, which starts at 48.
     */
    val rippleSecondRangeEnd: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSecondRangeEndCache ?: liveLiteral(
                "Int\$arg-0\$call-until\$\$this\$call-contains\$cond-1\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                48
            ).also { rippleSecondRangeEndCache = it }).value
        } else 48

    val rippleSecondRangeStart: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleSecondRangeStartCache ?: liveLiteral(
                "Int\$\$\$this\$call-until\$\$this\$call-contains\$cond-1\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                32
            ).also { rippleSecondRangeStartCache = it }).value
        } else 32

    /**
     * The cond key without a number marks the first when condition. The later bands use cond-1
     * through cond-4 in the same order.
     */
    val rippleFirstRangeEnd: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleFirstRangeEndCache ?: liveLiteral(
                "Int\$arg-0\$call-until\$\$this\$call-contains\$cond\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                32
            ).also { rippleFirstRangeEndCache = it }).value
        } else 32

    /**
     * Lower bound of the first range; 0 makes it start from zero, so the ranges cover every size
     * from 0 up to 95.
     */
    val rippleFirstRangeStart: Int
        get() = if (isLiveLiteralsEnabled) {
            (rippleFirstRangeStartCache ?: liveLiteral(
                "Int\$\$\$this\$call-until\$\$this\$call-contains\$cond\$when\$val-rippleResource\$fun-setRippleSize\$class-BnextPasswordNumpad",
                0
            ).also { rippleFirstRangeStartCache = it }).value
        } else 0

    /**
     * The key names the lambda given to setOnLongClickListener in init, where a true return
     * reports the long click as consumed, so the default marks it as handled.
     */
    val numpadLongClickEnabled: Boolean
        get() = if (isLiveLiteralsEnabled) {
            (numpadLongClickEnabledCache ?: liveLiteral(
                "Boolean\$fun-\$anonymous\$\$arg-0\$call-setOnLongClickListener\$else\$if\$fun-init\$class-BnextPasswordNumpad",
                true
            ).also { numpadLongClickEnabledCache = it }).value
        } else true

    /**
     * Both inflate flags default to true and name the third inflate argument, attachToRoot.
     * numpadBindingEnabled's key sits in the call that sets binding, and numpadInflated's key sits
     * in the if branch.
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

    /**
     * The cache fields stay null until their first enabled read and are written only by their own
     * getters. Their order here is unrelated to the band order.
     */
    private var rippleFifthRangeEndCache: State<Int>? = null
    private var numpadSpacingCache: State<Int>? = null
    private var numpadInflatedCache: State<Boolean>? = null
    private var numpadBindingEnabledCache: State<Boolean>? = null
    private var numpadLongClickEnabledCache: State<Boolean>? = null
    private var rippleFirstRangeStartCache: State<Int>? = null
    private var rippleFirstRangeEndCache: State<Int>? = null
    private var rippleSecondRangeStartCache: State<Int>? = null
    private var rippleSecondRangeEndCache: State<Int>? = null
    private var rippleThirdRangeStartCache: State<Int>? = null
    private var rippleThirdRangeEndCache: State<Int>? = null
    private var rippleFourthRangeStartCache: State<Int>? = null
    private var rippleFourthRangeEndCache: State<Int>? = null
    private var rippleFifthRangeStartCache: State<Int>? = null
}
