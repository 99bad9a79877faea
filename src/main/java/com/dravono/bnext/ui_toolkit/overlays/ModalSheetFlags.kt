package com.dravono.bnext.ui_toolkit.overlays

import n0.c2_2
import t0.d_2

// Each getter returns its default unless runtime overriding is enabled, in which case the overridable value is looked up once by key and cached.
object ModalSheetFlags {

    /**
     * Keys here come from three fragment classes. BnextFixedModalSheetFragment supplies
     * cancelable, top margin and fixed height, and BnextDraggableModalSheetFragment supplies the
     * draggable height. BnextModalSheetFragment supplies the rest.
     */
    private val cancelableDefault = false
    private var cachedCancelable: c2_2<Boolean>? = null

    private val fitToContentsDefault = true
    private var cachedFitToContents: c2_2<Boolean>? = null

    private val skipCollapsedDefault = true
    private var cachedSkipCollapsed: c2_2<Boolean>? = null

    private val inflateBindingDefault = false
    private var cachedInflateBinding: c2_2<Boolean>? = null

    private val showButtonsValDefault = false
    private var cachedShowButtonsVal: c2_2<Boolean>? = null
    private val showButtons0Default = true
    private var cachedShowButtons0: c2_2<Boolean>? = null
    private val showButtons1Default = true
    private var cachedShowButtons1: c2_2<Boolean>? = null
    private val showButtons2Default = true
    private var cachedShowButtons2: c2_2<Boolean>? = null
    private val showButtons3Default = true
    private var cachedShowButtons3: c2_2<Boolean>? = null

    private var marginDefault = 16
    private var cachedMargin: c2_2<Int>? = null

    private var fixedIntDefault = 0
    private var cachedFixedInt: c2_2<Int>? = null

    private var draggableIntDefault = 0
    private var cachedDraggableInt: c2_2<Int>? = null

    private val modalIntDefault = 8
    private var cachedModalInt: c2_2<Int>? = null

    /**
     * As elsewhere, d_2.a() is consulted before the cache on every call, so the default wins
     * whenever it is false, cached or not.
     */
    fun isCancelable(): Boolean {
        if (!d_2.a()) return cancelableDefault
        if (cachedCancelable == null) {
            cachedCancelable = d_2.b("Boolean\$arg-0\$call-setCancelable\$fun-onCreate\$class-BnextFixedModalSheetFragment", cancelableDefault)
        }
        return cachedCancelable!!.value
    }

    fun isFitToContents(): Boolean {
        if (!d_2.a()) return fitToContentsDefault
        if (cachedFitToContents == null) {
            // fitToContents and skipCollapsed both default to true. Their keys share one path and
            // differ only in the setter name at the start.
            cachedFitToContents = d_2.b("Boolean\$arg-0\$call-setFitToContents\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onGlobalLayout\$class-\$no-name-provided\$\$arg-0\$call-addOnGlobalLayoutListener\$else\$when\$fun-setDialogAsExpanded\$class-BnextModalSheetFragment", fitToContentsDefault)
        }
        return cachedFitToContents!!.value
    }

    fun isSkipCollapsed(): Boolean {
        if (!d_2.a()) return skipCollapsedDefault
        if (cachedSkipCollapsed == null) {
            cachedSkipCollapsed = d_2.b("Boolean\$arg-0\$call-setSkipCollapsed\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onGlobalLayout\$class-\$no-name-provided\$\$arg-0\$call-addOnGlobalLayoutListener\$else\$when\$fun-setDialogAsExpanded\$class-BnextModalSheetFragment", skipCollapsedDefault)
        }
        return cachedSkipCollapsed!!.value
    }

    fun isBindingInflated(): Boolean {
        if (!d_2.a()) return inflateBindingDefault
        if (cachedInflateBinding == null) {
            // The "dialogBinding$" segment keeps a literal '$' because a backslash follows it, so
            // the key holds "$$fun". Changing that escape changes the key.
            cachedInflateBinding = d_2.b("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-dialogBinding\$\$fun-onCreateView\$class-BnextModalSheetFragment", inflateBindingDefault)
        }
        return cachedInflateBinding!!.value
    }

    /**
     * This is the "val-showButtons" key, with default false. The isShowButtons getters below read
     * the "set-showButtons" branch keys, which all default to true.
     */
    fun isShowButtonsVal(): Boolean {
        if (!d_2.a()) return showButtonsValDefault
        if (cachedShowButtonsVal == null) {
            cachedShowButtonsVal = d_2.b("Boolean\$val-showButtons\$fun-onViewCreated\$class-BnextModalSheetFragment", showButtonsValDefault)
        }
        return cachedShowButtonsVal!!.value
    }

    fun isShowButtons(): Boolean {
        if (!d_2.a()) return showButtons0Default
        if (cachedShowButtons0 == null) {
            cachedShowButtons0 = d_2.b("Boolean\$set-showButtons\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-onViewCreated\$class-BnextModalSheetFragment", showButtons0Default)
        }
        return cachedShowButtons0!!.value
    }

    fun isShowButtons1(): Boolean {
        if (!d_2.a()) return showButtons1Default
        if (cachedShowButtons1 == null) {
            cachedShowButtons1 = d_2.b("Boolean\$set-showButtons\$branch\$if-1\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-onViewCreated\$class-BnextModalSheetFragment", showButtons1Default)
        }
        return cachedShowButtons1!!.value
    }

    fun isShowButtons2(): Boolean {
        if (!d_2.a()) return showButtons2Default
        if (cachedShowButtons2 == null) {
            cachedShowButtons2 = d_2.b("Boolean\$set-showButtons\$branch\$if-2\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-onViewCreated\$class-BnextModalSheetFragment", showButtons2Default)
        }
        return cachedShowButtons2!!.value
    }

    fun isShowButtons3(): Boolean {
        if (!d_2.a()) return showButtons3Default
        if (cachedShowButtons3 == null) {
            cachedShowButtons3 = d_2.b("Boolean\$set-showButtons\$branch\$if-3\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-onViewCreated\$class-BnextModalSheetFragment", showButtons3Default)
        }
        return cachedShowButtons3!!.value
    }

    /**
     * Default is 16. The key names this value as the dpToPx argument, converted with toInt and
     * passed as the second setMargins argument.
     */
    fun getTopMargin(): Int {
        if (!d_2.a()) return marginDefault
        if (cachedMargin == null) {
            cachedMargin = d_2.b("Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-1\$call-setMargins\$fun-onViewCreated\$class-BnextFixedModalSheetFragment", marginDefault)
        }
        return cachedMargin!!.value
    }

    /**
     * fixedIntDefault and draggableIntDefault are 0, while getModalHeight defaults to 8. Each of
     * these keys is just the type and class name.
     */
    fun getFixedHeight(): Int {
        if (!d_2.a()) return fixedIntDefault
        if (cachedFixedInt == null) {
            cachedFixedInt = d_2.b("Int\$class-BnextFixedModalSheetFragment", fixedIntDefault)
        }
        return cachedFixedInt!!.value
    }

    fun getDraggableHeight(): Int {
        if (!d_2.a()) return draggableIntDefault
        if (cachedDraggableInt == null) {
            cachedDraggableInt = d_2.b("Int\$class-BnextDraggableModalSheetFragment", draggableIntDefault)
        }
        return cachedDraggableInt!!.value
    }

    fun getModalHeight(): Int {
        if (!d_2.a()) return modalIntDefault
        if (cachedModalInt == null) {
            cachedModalInt = d_2.b("Int\$class-BnextModalSheetFragment", modalIntDefault)
        }
        return cachedModalInt!!.value
    }
}
