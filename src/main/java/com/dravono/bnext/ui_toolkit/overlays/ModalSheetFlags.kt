/*
 * Holds thirteen overlay settings: nine Boolean and four Int. Each getter returns a fixed default
 * while isLiveLiteralsEnabled is false; otherwise it binds its own private State slot through
 * liveLiteral and returns the holder's current value. The keys name three classes:
 * BnextModalSheetFragment, BnextFixedModalSheetFragment and BnextDraggableModalSheetFragment. So
 * this one object serves settings for all three. Slots are independent and never cleared, and no
 * call order is needed.
 */
package com.dravono.bnext.ui_toolkit.overlays

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each getter returns its default unless live literals are enabled, in which case the live-literal value is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object ModalSheetFlags {

    /**
     * isCancelable's key names setCancelable in onCreate of BnextFixedModalSheetFragment, not
     * BnextModalSheetFragment.
     */
    private val cancelableDefault = false
    private var cachedCancelable: State<Boolean>? = null

    /**
     * fitToContentsDefault and skipCollapsedDefault are both true. Their keys differ only in the
     * setter named (setFitToContents versus setSkipCollapsed). Both keys sit inside onGlobalLayout
     * of a listener added in setDialogAsExpanded.
     */
    private val fitToContentsDefault = true
    private var cachedFitToContents: State<Boolean>? = null

    private val skipCollapsedDefault = true
    private var cachedSkipCollapsed: State<Boolean>? = null

    private val inflateBindingDefault = false
    private var cachedInflateBinding: State<Boolean>? = null

    /**
     * showButtonsInitiallyDefault is the one false default among the five show settings; the four
     * per-button defaults below it are all true.
     */
    private val showButtonsInitiallyDefault = false
    private var cachedShowButtonsInitially: State<Boolean>? = null
    private val showButtonsForTertiaryDefault = true
    private var cachedShowButtonsForTertiary: State<Boolean>? = null
    private val showButtonsForPrimaryDefault = true
    private var cachedShowButtonsForPrimary: State<Boolean>? = null
    private val showButtonsForSecondaryBottomDefault = true
    private var cachedShowButtonsForSecondaryBottom: State<Boolean>? = null
    private val showButtonsForSecondaryTopDefault = true
    private var cachedShowButtonsForSecondaryTop: State<Boolean>? = null

    /**
     * marginDefault is 16 and is read by getTopMargin. The three height defaults that follow are
     * 0, 0 and 8.
     */
    private var marginDefault = 16
    private var cachedMargin: State<Int>? = null

    private var fixedIntDefault = 0
    private var cachedFixedInt: State<Int>? = null

    private var draggableIntDefault = 0
    private var cachedDraggableInt: State<Int>? = null

    private val modalIntDefault = 8
    private var cachedModalInt: State<Int>? = null

    /**
     * As elsewhere, isLiveLiteralsEnabled is consulted before the cache on every call, so the default wins
     * whenever it is false, cached or not.
     */
    fun isCancelable(): Boolean {
        if (!isLiveLiteralsEnabled) return cancelableDefault
        if (cachedCancelable == null) {
            cachedCancelable = liveLiteral("Boolean\$arg-0\$call-setCancelable\$fun-onCreate\$class-BnextFixedModalSheetFragment", cancelableDefault)
        }
        return cachedCancelable!!.value
    }

    /**
     * Worked case: with isLiveLiteralsEnabled false this returns true. With it true, the first
     * call binds cachedFitToContents, and every later call returns that holder's value.
     */
    fun isFitToContents(): Boolean {
        if (!isLiveLiteralsEnabled) return fitToContentsDefault
        if (cachedFitToContents == null) {
            cachedFitToContents = liveLiteral("Boolean\$arg-0\$call-setFitToContents\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onGlobalLayout\$class-\$no-name-provided\$\$arg-0\$call-addOnGlobalLayoutListener\$else\$when\$fun-setDialogAsExpanded\$class-BnextModalSheetFragment", fitToContentsDefault)
        }
        return cachedFitToContents!!.value
    }

    fun isSkipCollapsed(): Boolean {
        if (!isLiveLiteralsEnabled) return skipCollapsedDefault
        if (cachedSkipCollapsed == null) {
            cachedSkipCollapsed = liveLiteral("Boolean\$arg-0\$call-setSkipCollapsed\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onGlobalLayout\$class-\$no-name-provided\$\$arg-0\$call-addOnGlobalLayoutListener\$else\$when\$fun-setDialogAsExpanded\$class-BnextModalSheetFragment", skipCollapsedDefault)
        }
        return cachedSkipCollapsed!!.value
    }

    /**
     * The key names the third argument of an inflate call whose result sets dialogBinding in
     * onCreateView of BnextModalSheetFragment.
     */
    fun isBindingInflated(): Boolean {
        if (!isLiveLiteralsEnabled) return inflateBindingDefault
        if (cachedInflateBinding == null) {
            cachedInflateBinding = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-dialogBinding\$\$fun-onCreateView\$class-BnextModalSheetFragment", inflateBindingDefault)
        }
        return cachedInflateBinding!!.value
    }

    /**
     * This is the "val-showButtons" key, with default false. The per-button getters below read the
     * "set-showButtons" branch keys, which all default to true.
     */
    fun isShowButtonsInitially(): Boolean {
        if (!isLiveLiteralsEnabled) return showButtonsInitiallyDefault
        if (cachedShowButtonsInitially == null) {
            cachedShowButtonsInitially = liveLiteral("Boolean\$val-showButtons\$fun-onViewCreated\$class-BnextModalSheetFragment", showButtonsInitiallyDefault)
        }
        return cachedShowButtonsInitially!!.value
    }

    /**
     * This getter reads the plain "if" branch key. isShowButtonsForPrimary reads "if-1",
     * isShowButtonsForSecondaryBottom reads "if-2" and isShowButtonsForSecondaryTop reads "if-3",
     * all within onViewCreated.
     */
    fun isShowButtonsForTertiary(): Boolean {
        if (!isLiveLiteralsEnabled) return showButtonsForTertiaryDefault
        if (cachedShowButtonsForTertiary == null) {
            cachedShowButtonsForTertiary = liveLiteral("Boolean\$set-showButtons\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-onViewCreated\$class-BnextModalSheetFragment", showButtonsForTertiaryDefault)
        }
        return cachedShowButtonsForTertiary!!.value
    }

    fun isShowButtonsForPrimary(): Boolean {
        if (!isLiveLiteralsEnabled) return showButtonsForPrimaryDefault
        if (cachedShowButtonsForPrimary == null) {
            cachedShowButtonsForPrimary = liveLiteral("Boolean\$set-showButtons\$branch\$if-1\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-onViewCreated\$class-BnextModalSheetFragment", showButtonsForPrimaryDefault)
        }
        return cachedShowButtonsForPrimary!!.value
    }

    fun isShowButtonsForSecondaryBottom(): Boolean {
        if (!isLiveLiteralsEnabled) return showButtonsForSecondaryBottomDefault
        if (cachedShowButtonsForSecondaryBottom == null) {
            cachedShowButtonsForSecondaryBottom = liveLiteral("Boolean\$set-showButtons\$branch\$if-2\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-onViewCreated\$class-BnextModalSheetFragment", showButtonsForSecondaryBottomDefault)
        }
        return cachedShowButtonsForSecondaryBottom!!.value
    }

    fun isShowButtonsForSecondaryTop(): Boolean {
        if (!isLiveLiteralsEnabled) return showButtonsForSecondaryTopDefault
        if (cachedShowButtonsForSecondaryTop == null) {
            cachedShowButtonsForSecondaryTop = liveLiteral("Boolean\$set-showButtons\$branch\$if-3\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-onViewCreated\$class-BnextModalSheetFragment", showButtonsForSecondaryTopDefault)
        }
        return cachedShowButtonsForSecondaryTop!!.value
    }

    /**
     * The key names the argument of dpToPx passed, after toInt, as the second argument of
     * setMargins in onViewCreated of BnextFixedModalSheetFragment. With live literals off the
     * result is 16.
     */
    fun getTopMargin(): Int {
        if (!isLiveLiteralsEnabled) return marginDefault
        if (cachedMargin == null) {
            cachedMargin = liveLiteral("Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-1\$call-setMargins\$fun-onViewCreated\$class-BnextFixedModalSheetFragment", marginDefault)
        }
        return cachedMargin!!.value
    }

    /**
     * getFixedHeight and getDraggableHeight both default to 0. Their keys carry only the type and
     * class name, one for each fragment class.
     */
    fun getFixedHeight(): Int {
        if (!isLiveLiteralsEnabled) return fixedIntDefault
        if (cachedFixedInt == null) {
            cachedFixedInt = liveLiteral("Int\$class-BnextFixedModalSheetFragment", fixedIntDefault)
        }
        return cachedFixedInt!!.value
    }

    fun getDraggableHeight(): Int {
        if (!isLiveLiteralsEnabled) return draggableIntDefault
        if (cachedDraggableInt == null) {
            cachedDraggableInt = liveLiteral("Int\$class-BnextDraggableModalSheetFragment", draggableIntDefault)
        }
        return cachedDraggableInt!!.value
    }

    /**
     * getModalHeight defaults to 8. Its key names BnextModalSheetFragment, so it never shares a
     * slot or key with the fixed or draggable height.
     */
    fun getModalHeight(): Int {
        if (!isLiveLiteralsEnabled) return modalIntDefault
        if (cachedModalInt == null) {
            cachedModalInt = liveLiteral("Int\$class-BnextModalSheetFragment", modalIntDefault)
        }
        return cachedModalInt!!.value
    }
}
