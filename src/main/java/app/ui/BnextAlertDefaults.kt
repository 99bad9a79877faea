/*
 * Groups fifteen Int, Float and Boolean values, each read through a getter instead of a plain
 * constant. Every entry has three parts: a private default, a nullable cached State, and a getter
 * that chooses between them on each read. No getter depends on another, and none needs calling in
 * a set order. Reading a getter is the only step that creates its State.
 */
package app.ui

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each value falls back to its default unless live literals are enabled,
// in which case a state is created once per key and read from then on.
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
object BnextAlertDefaults {

    /**
     * Serves both as the value returned while live literals are off and as the seed passed to
     * liveLiteral when the State is first made.
     */
    private var standardTypeDefault: Int = 0
    /**
     * Null until the first read with live literals on; once it is filled, later reads reuse it and
     * skip liveLiteral.
     */
    private var standardTypeState: State<Int>? = null
    /**
     * Worked read: with live literals off it returns 0. With them on, the first read finds the
     * cache null, calls liveLiteral with its key and 0, stores the State and returns its value.
     * Later reads return that State's current value, which may no longer be 0 if the State was
     * changed.
     */
    val standardType: Int
        get() {
            // The flag is checked on every read and before the cache, so while it is off no State
            // is created and any State cached earlier is ignored.
            if (!isLiveLiteralsEnabled) {
                return standardTypeDefault
            }
            // Copied into a local because Kotlin will not smart-cast a mutable property; the local
            // lets state.value compile after the null check without an assertion.
            var state = standardTypeState
            if (state == null) {
                // The runtime stores this State under the key, so the key must differ from every
                // other key passed to liveLiteral, or two getters would share one State. The
                // State's type is inferred from the default.
                state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-STANDARD\$class-AlertType\$class-BnextAlert", standardTypeDefault)
                standardTypeState = state
            }
            return state.value
        }

    /**
     * The type defaults run 0, 1, 2 and the four state defaults below run 0 to 3, so a type value
     * and a state value can be equal; only the getter names and keys keep them apart.
     */
    private var navigableTypeDefault: Int = 1
    private var navigableTypeState: State<Int>? = null
    val navigableType: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return navigableTypeDefault
            }
            var state = navigableTypeState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-NAVIGABLE\$class-AlertType\$class-BnextAlert", navigableTypeDefault)
                navigableTypeState = state
            }
            return state.value
        }

    private var actionableTypeDefault: Int = 2
    private var actionableTypeState: State<Int>? = null
    val actionableType: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return actionableTypeDefault
            }
            var state = actionableTypeState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-ACTIONABLE\$class-AlertType\$class-BnextAlert", actionableTypeDefault)
                actionableTypeState = state
            }
            return state.value
        }

    private var infoStateDefault: Int = 0
    /**
     * Same default as standardType but a separate key, so with live literals on each has its own
     * State, and changing one leaves the other at its value.
     */
    private var infoStateState: State<Int>? = null
    val infoState: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return infoStateDefault
            }
            var state = infoStateState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-INFO\$class-AlertState\$class-BnextAlert", infoStateDefault)
                infoStateState = state
            }
            return state.value
        }

    private var warningStateDefault: Int = 1
    private var warningStateState: State<Int>? = null
    val warningState: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return warningStateDefault
            }
            var state = warningStateState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-WARNING\$class-AlertState\$class-BnextAlert", warningStateDefault)
                warningStateState = state
            }
            return state.value
        }

    private var dangerStateDefault: Int = 2
    private var dangerStateState: State<Int>? = null
    val dangerState: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return dangerStateDefault
            }
            var state = dangerStateState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-DANGER\$class-AlertState\$class-BnextAlert", dangerStateDefault)
                dangerStateState = state
            }
            return state.value
        }

    private var successStateDefault: Int = 3
    private var successStateState: State<Int>? = null
    val successState: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return successStateDefault
            }
            var state = successStateState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-SUCCESS\$class-AlertState\$class-BnextAlert", successStateDefault)
                successStateState = state
            }
            return state.value
        }

    private var cardElevationDefault: Float = 0f
    private var cardElevationState: State<Float>? = null
    val cardElevation: Float
        get() {
            if (!isLiveLiteralsEnabled) {
                return cardElevationDefault
            }
            var state = cardElevationState
            if (state == null) {
                state = liveLiteral("Float\$arg-0\$call-setCardElevation\$class-BnextAlert", cardElevationDefault)
                cardElevationState = state
            }
            return state.value
        }

    private var preventCornerOverlapDefault: Boolean = false
    private var preventCornerOverlapState: State<Boolean>? = null
    val preventCornerOverlap: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return preventCornerOverlapDefault
            }
            var state = preventCornerOverlapState
            if (state == null) {
                state = liveLiteral("Boolean\$arg-0\$call-setPreventCornerOverlap\$class-BnextAlert", preventCornerOverlapDefault)
                preventCornerOverlapState = state
            }
            return state.value
        }

    /**
     * The only entry that defaults to true, so with live literals on the first read seeds its
     * State with true.
     */
    private var autoDismissDefault: Boolean = true
    private var autoDismissState: State<Boolean>? = null
    val autoDismiss: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return autoDismissDefault
            }
            var state = autoDismissState
            if (state == null) {
                state = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$else\$if\$class-BnextAlert", autoDismissDefault)
                autoDismissState = state
            }
            return state.value
        }

    private var iconSizeDefault: Int = 8
    private var iconSizeState: State<Int>? = null
    val iconSize: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return iconSizeDefault
            }
            var state = iconSizeState
            if (state == null) {
                // Unlike the others here, this key holds only a type segment and a class segment.
                // It still differs from the matching key in the badge defaults, whose class
                // segment is different.
                state = liveLiteral("Int\$class-BnextAlert", iconSizeDefault)
                iconSizeState = state
            }
            return state.value
        }

    /**
     * Both this and defStyleRes default to 0, and their keys differ in a single segment, which
     * alone keeps their States apart.
     */
    private var defStyleAttrDefault: Int = 0
    private var defStyleAttrState: State<Int>? = null
    val defStyleAttr: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return defStyleAttrDefault
            }
            var state = defStyleAttrState
            if (state == null) {
                state = liveLiteral("Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextAlert", defStyleAttrDefault)
                defStyleAttrState = state
            }
            return state.value
        }

    private var defStyleResDefault: Int = 0
    private var defStyleResState: State<Int>? = null
    val defStyleRes: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return defStyleResDefault
            }
            var state = defStyleResState
            if (state == null) {
                state = liveLiteral("Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextAlert", defStyleResDefault)
                defStyleResState = state
            }
            return state.value
        }

    private var baseMarginDefault: Float = 0f
    private var baseMarginState: State<Float>? = null
    val baseMargin: Float
        get() {
            if (!isLiveLiteralsEnabled) {
                return baseMarginDefault
            }
            var state = baseMarginState
            if (state == null) {
                // This key and strokeWidth's differ in one middle segment only. The defaults are
                // 0f here and 2f there, so a key collision would make both getters read one State
                // and return the same value.
                state = liveLiteral("Float\$arg-0\$call-dpToPx\$\$this\$call-toInt\$set-topMargin\$else\$if\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setText\$class-BnextAlert", baseMarginDefault)
                baseMarginState = state
            }
            return state.value
        }

    private var strokeWidthDefault: Float = 2f
    private var strokeWidthState: State<Float>? = null
    val strokeWidth: Float
        get() {
            if (!isLiveLiteralsEnabled) {
                return strokeWidthDefault
            }
            var state = strokeWidthState
            if (state == null) {
                state = liveLiteral("Float\$arg-0\$call-dpToPx\$\$this\$call-toInt\$set-topMargin\$branch\$if\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setText\$class-BnextAlert", strokeWidthDefault)
                strokeWidthState = state
            }
            return state.value
        }
}
