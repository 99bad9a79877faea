/*
 * Groups eight values, seven Int and one String, each exposed by a getter that picks between a
 * fixed default and a cached live-literal State on every read. Each entry has a private default, a
 * nullable State cache filled on the first read with live literals on, and the getter. Entries
 * share nothing and may be read in any order.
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
object BnextBadgeDefaults {

    /**
     * The four type getters default to 0, 1, 2 and 3 under one key each, so their values stay
     * distinct only while no State is changed to match another.
     */
    private var defaultTypeDefault: Int = 0
    private var defaultTypeState: State<Int>? = null
    val defaultType: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                // Checked before the cache on each read, so when live literals are turned off
                // every getter goes back to its default, even after a State exists.
                return defaultTypeDefault
            }
            var state = defaultTypeState
            if (state == null) {
                // The key is the lookup name for this State in the runtime, so it must stay unique
                // among all keys passed to liveLiteral.
                state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-DEFAULT\$class-BadgeType\$class-BnextBadge", defaultTypeDefault)
                defaultTypeState = state
            }
            return state.value
        }

    private var successTypeDefault: Int = 1
    private var successTypeState: State<Int>? = null
    val successType: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return successTypeDefault
            }
            var state = successTypeState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-SUCCESS\$class-BadgeType\$class-BnextBadge", successTypeDefault)
                successTypeState = state
            }
            return state.value
        }

    private var failureTypeDefault: Int = 2
    private var failureTypeState: State<Int>? = null
    val failureType: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return failureTypeDefault
            }
            var state = failureTypeState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-FAILURE\$class-BadgeType\$class-BnextBadge", failureTypeDefault)
                failureTypeState = state
            }
            return state.value
        }

    private var infoTypeDefault: Int = 3
    private var infoTypeState: State<Int>? = null
    val infoType: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return infoTypeDefault
            }
            var state = infoTypeState
            if (state == null) {
                state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-INFO\$class-BadgeType\$class-BnextBadge", infoTypeDefault)
                infoTypeState = state
            }
            return state.value
        }

    /**
     * Has the same name as a getter in the alert defaults, but its key ends in a different class
     * segment, so the two States are separate.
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
                state = liveLiteral("Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextBadge", defStyleAttrDefault)
                defStyleAttrState = state
            }
            return state.value
        }

    /**
     * Same default as defStyleAttr; the two keys differ in one segment only.
     */
    private var defStyleResDefault: Int = 0
    private var defStyleResState: State<Int>? = null
    val defStyleRes: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return defStyleResDefault
            }
            var state = defStyleResState
            if (state == null) {
                state = liveLiteral("Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextBadge", defStyleResDefault)
                defStyleResState = state
            }
            return state.value
        }

    private var defaultLabelDefault: String = ""
    private var defaultLabelState: State<String>? = null
    /**
     * The only String entry. liveLiteral infers State<String> from the default, and with live
     * literals off the default string is returned as is.
     */
    val defaultLabel: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return defaultLabelDefault
            }
            var state = defaultLabelState
            if (state == null) {
                state = liveLiteral("String\$branch\$when\$arg-0\$call-setText\$try\$fun-initAttrs\$class-BnextBadge", defaultLabelDefault)
                defaultLabelState = state
            }
            return state.value
        }

    private var defaultSizeDefault: Int = 8
    private var defaultSizeState: State<Int>? = null
    /**
     * Returns 8 while live literals are off. With them on, 8 only seeds the State on the first
     * read, and later reads follow the State's value.
     */
    val defaultSize: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return defaultSizeDefault
            }
            var state = defaultSizeState
            if (state == null) {
                state = liveLiteral("Int\$class-BnextBadge", defaultSizeDefault)
                defaultSizeState = state
            }
            return state.value
        }
}
