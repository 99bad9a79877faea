/*
 * Supplies fifteen settings read by key from BnextImmersiveScreenFragment: thirteen Boolean and
 * two Int. Each getter checks isLiveLiteralsEnabled, fills its own private State slot through
 * liveLiteral the first time it runs while that flag is true, and returns the holder's current
 * value. The getters share no state, so calling one never loads another's key, and they can be
 * called in any order. The State holder is cached rather than its value, so a later change to that
 * holder's value shows up on the next call.
 */
package com.dravono.bnext.ui_toolkit.overlays

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each getter returns its default unless live literals are enabled, in which case the live-literal value is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object ImmersiveScreenFlags {

    /**
     * Each setting pairs a fixed default with a nullable cache slot. A slot stays null until its
     * getter first runs while isLiveLiteralsEnabled is true, and nothing in this object ever sets it back to
     * null.
     */
    private val navigationBackIconDefault = false
    private var cachedNavigationBackIcon: State<Boolean>? = null

    private val inflateBindingDefault = false
    private var cachedInflateBinding: State<Boolean>? = null

    private val cancelOnTouchOutsideDefault = false
    private var cachedCancelOnTouchOutside: State<Boolean>? = null

    private val fitToContentsDefault = false
    private var cachedFitToContents: State<Boolean>? = null

    /**
     * expandedOffsetDefault and classIntDefault are the only Int defaults. Of the Boolean
     * defaults, menuListenerDefault and the four per-button show defaults are true and all the
     * others are false.
     */
    private val expandedOffsetDefault = 16
    private var cachedExpandedOffset: State<Int>? = null

    private val draggableDefault = false
    private var cachedDraggable: State<Boolean>? = null

    /**
     * menuListenerDefault (true) and toolbarDefault (false) feed two keys inside the same
     * setMenuListener call in setToolbar. The keys differ only in their leading segment:
     * "branch$if" versus "else$if".
     */
    private val menuListenerDefault = true
    private var cachedMenuListener: State<Boolean>? = null

    private val toolbarDefault = false
    private var cachedToolbar: State<Boolean>? = null

    private val circleCropDefault = false
    private var cachedCircleCrop: State<Boolean>? = null

    private val showButtonsInitiallyDefault = false
    private var cachedShowButtonsInitially: State<Boolean>? = null

    private val showButtonsForPrimaryDefault = true
    private var cachedShowButtonsForPrimary: State<Boolean>? = null

    private val showButtonsForSecondaryTopDefault = true
    private var cachedShowButtonsForSecondaryTop: State<Boolean>? = null

    private val showButtonsForSecondaryBottomDefault = true
    private var cachedShowButtonsForSecondaryBottom: State<Boolean>? = null

    private val showButtonsForTertiaryDefault = true
    private var cachedShowButtonsForTertiary: State<Boolean>? = null

    /**
     * classIntDefault (8) is read through getClassInt. Its key has only the type and class
     * segments, with no function segment.
     */
    private val classIntDefault = 8
    private var cachedClassInt: State<Int>? = null

    /**
     * isLiveLiteralsEnabled is checked on every call, before the cache. A false result always yields the
     * default, even after a value was cached. The cached holder is kept and reused if isLiveLiteralsEnabled
     * is later true.
     */
    fun isBindingInflated(): Boolean {
        if (!isLiveLiteralsEnabled) return inflateBindingDefault
        if (cachedInflateBinding == null) {
            cachedInflateBinding = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding$\$fun-onCreateView\$class-BnextImmersiveScreenFragment", inflateBindingDefault)
        }
        // The slot is non-null here because the branch above fills it whenever it is null. The
        // holder's value is read on every call, never stored.
        return cachedInflateBinding!!.value
    }

    /**
     * Worked case: with isLiveLiteralsEnabled false this returns false (navigationBackIconDefault)
     * and never touches cachedNavigationBackIcon, which stays null.
     */
    fun isNavigationBackIcon(): Boolean {
        if (!isLiveLiteralsEnabled) return navigationBackIconDefault
        if (cachedNavigationBackIcon == null) {
            cachedNavigationBackIcon = liveLiteral("Boolean\$fun-setNavigationBackIcon\$class-BnextImmersiveScreenFragment", navigationBackIconDefault)
        }
        return cachedNavigationBackIcon!!.value
    }

    /**
     * The key names the circleCrop parameter of setToolbarExpandedIconURL. With live literals off
     * the result is false.
     */
    fun isCircleCropped(): Boolean {
        if (!isLiveLiteralsEnabled) return circleCropDefault
        if (cachedCircleCrop == null) {
            cachedCircleCrop = liveLiteral("Boolean\$param-circleCrop\$fun-setToolbarExpandedIconURL\$class-BnextImmersiveScreenFragment", circleCropDefault)
        }
        return cachedCircleCrop!!.value
    }

    fun isCancelOnTouchOutside(): Boolean {
        if (!isLiveLiteralsEnabled) return cancelOnTouchOutsideDefault
        if (cachedCancelOnTouchOutside == null) {
            // This key ends in "else$when$fun-setDialog". The next three getters end in
            // "call-apply$else$when-1$fun-setDialog". So all four keys come from setDialog yet
            // stay distinct.
            cachedCancelOnTouchOutside = liveLiteral("Boolean\$arg-0\$call-setCanceledOnTouchOutside\$else\$when\$fun-setDialog\$class-BnextImmersiveScreenFragment", cancelOnTouchOutsideDefault)
        }
        return cachedCancelOnTouchOutside!!.value
    }

    /**
     * isFitToContents, getExpandedOffset and isDraggable use keys that differ only in the setter
     * they name: setFitToContents, setExpandedOffset and setDraggable. Each therefore has its own
     * slot.
     */
    fun isFitToContents(): Boolean {
        if (!isLiveLiteralsEnabled) return fitToContentsDefault
        if (cachedFitToContents == null) {
            cachedFitToContents = liveLiteral("Boolean\$arg-0\$call-setFitToContents\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-setDialog\$class-BnextImmersiveScreenFragment", fitToContentsDefault)
        }
        return cachedFitToContents!!.value
    }

    /**
     * With live literals off this returns 16. With them on, 16 is only the fallback passed to
     * liveLiteral, and the result is whatever value the holder for this key currently holds.
     */
    fun getExpandedOffset(): Int {
        if (!isLiveLiteralsEnabled) return expandedOffsetDefault
        if (cachedExpandedOffset == null) {
            // The key names the argument of a dpToPx call whose result is converted with toInt and
            // passed to setExpandedOffset.
            cachedExpandedOffset = liveLiteral("Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setExpandedOffset\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-setDialog\$class-BnextImmersiveScreenFragment", expandedOffsetDefault)
        }
        return cachedExpandedOffset!!.value
    }

    fun isDraggable(): Boolean {
        if (!isLiveLiteralsEnabled) return draggableDefault
        if (cachedDraggable == null) {
            cachedDraggable = liveLiteral("Boolean\$arg-0\$call-setDraggable\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-setDialog\$class-BnextImmersiveScreenFragment", draggableDefault)
        }
        return cachedDraggable!!.value
    }

    /**
     * Worked case: with isLiveLiteralsEnabled false this returns true (menuListenerDefault). That
     * differs from isToolbarEnabled, which returns false even though its key points at the same
     * setMenuListener call.
     */
    fun isMenuListenerEnabled(): Boolean {
        if (!isLiveLiteralsEnabled) return menuListenerDefault
        if (cachedMenuListener == null) {
            cachedMenuListener = liveLiteral("Boolean\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setMenuListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setToolbar\$class-BnextImmersiveScreenFragment", menuListenerDefault)
        }
        return cachedMenuListener!!.value
    }

    fun isToolbarEnabled(): Boolean {
        if (!isLiveLiteralsEnabled) return toolbarDefault
        if (cachedToolbar == null) {
            cachedToolbar = liveLiteral("Boolean\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setMenuListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setToolbar\$class-BnextImmersiveScreenFragment", toolbarDefault)
        }
        return cachedToolbar!!.value
    }

    /**
     * Where show starts before any button text is checked: key "val-showButtons", default false.
     */
    fun isShowButtonsInitially(): Boolean {
        if (!isLiveLiteralsEnabled) return showButtonsInitiallyDefault
        if (cachedShowButtonsInitially == null) {
            cachedShowButtonsInitially = liveLiteral("Boolean\$val-showButtons\$fun-setBnextButtonDocked\$class-BnextImmersiveScreenFragment", showButtonsInitiallyDefault)
        }
        return cachedShowButtonsInitially!!.value
    }

    /**
     * This reads the first "set-showButtons" branch key with default true. The getters below for
     * the other buttons use "if-1" to "if-3" and also default to true.
     */
    fun isShowButtonsForPrimary(): Boolean {
        if (!isLiveLiteralsEnabled) return showButtonsForPrimaryDefault
        if (cachedShowButtonsForPrimary == null) {
            cachedShowButtonsForPrimary = liveLiteral("Boolean\$set-showButtons\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setBnextButtonDocked\$class-BnextImmersiveScreenFragment", showButtonsForPrimaryDefault)
        }
        return cachedShowButtonsForPrimary!!.value
    }

    /**
     * The four per-button show getters each keep a separate slot. Reading one while live literals
     * are on never fills the others.
     */
    fun isShowButtonsForSecondaryTop(): Boolean {
        if (!isLiveLiteralsEnabled) return showButtonsForSecondaryTopDefault
        if (cachedShowButtonsForSecondaryTop == null) {
            cachedShowButtonsForSecondaryTop = liveLiteral("Boolean\$set-showButtons\$branch\$if-1\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setBnextButtonDocked\$class-BnextImmersiveScreenFragment", showButtonsForSecondaryTopDefault)
        }
        return cachedShowButtonsForSecondaryTop!!.value
    }

    fun isShowButtonsForSecondaryBottom(): Boolean {
        if (!isLiveLiteralsEnabled) return showButtonsForSecondaryBottomDefault
        if (cachedShowButtonsForSecondaryBottom == null) {
            cachedShowButtonsForSecondaryBottom = liveLiteral("Boolean\$set-showButtons\$branch\$if-2\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setBnextButtonDocked\$class-BnextImmersiveScreenFragment", showButtonsForSecondaryBottomDefault)
        }
        return cachedShowButtonsForSecondaryBottom!!.value
    }

    fun isShowButtonsForTertiary(): Boolean {
        if (!isLiveLiteralsEnabled) return showButtonsForTertiaryDefault
        if (cachedShowButtonsForTertiary == null) {
            cachedShowButtonsForTertiary = liveLiteral("Boolean\$set-showButtons\$branch\$if-3\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setBnextButtonDocked\$class-BnextImmersiveScreenFragment", showButtonsForTertiaryDefault)
        }
        return cachedShowButtonsForTertiary!!.value
    }

    /**
     * With live literals off this returns 8. With them on, the first call binds cachedClassInt,
     * and later calls read that same holder.
     */
    fun getClassInt(): Int {
        if (!isLiveLiteralsEnabled) return classIntDefault
        if (cachedClassInt == null) {
            cachedClassInt = liveLiteral("Int\$class-BnextImmersiveScreenFragment", classIntDefault)
        }
        return cachedClassInt!!.value
    }
}
