package com.dravono.bnext.ui_toolkit.overlays

import n0.c2_2
import t0.d_2

// Each getter returns its default unless runtime overriding is enabled, in which case the overridable value is looked up once by key and cached.
object ImmersiveScreenFlags {

    /**
     * Each setting pairs a fixed default with a nullable cache slot. A slot stays null until its
     * getter first runs while d_2.a() is true, and nothing in this object ever sets it back to
     * null.
     */
    private val navigationBackIconDefault = false
    private var cachedNavigationBackIcon: c2_2<Boolean>? = null

    private val inflateBindingDefault = false
    private var cachedInflateBinding: c2_2<Boolean>? = null

    private val cancelOnTouchOutsideDefault = false
    private var cachedCancelOnTouchOutside: c2_2<Boolean>? = null

    private val fitToContentsDefault = false
    private var cachedFitToContents: c2_2<Boolean>? = null

    private val expandedOffsetDefault = 16
    private var cachedExpandedOffset: c2_2<Int>? = null

    private val draggableDefault = false
    private var cachedDraggable: c2_2<Boolean>? = null

    private val menuListenerDefault = true
    private var cachedMenuListener: c2_2<Boolean>? = null

    private val toolbarDefault = false
    private var cachedToolbar: c2_2<Boolean>? = null

    private val circleCropDefault = false
    private var cachedCircleCrop: c2_2<Boolean>? = null

    private val showButtonsDefault = false
    private var cachedShowButtons: c2_2<Boolean>? = null

    private val dockedButtonsDefault = true
    private var cachedDockedButtons: c2_2<Boolean>? = null

    private val showButtons1Default = true
    private var cachedShowButtons1: c2_2<Boolean>? = null

    private val showButtons2Default = true
    private var cachedShowButtons2: c2_2<Boolean>? = null

    private val showButtons3Default = true
    private var cachedShowButtons3: c2_2<Boolean>? = null

    private val classIntDefault = 8
    private var cachedClassInt: c2_2<Int>? = null

    /**
     * d_2.a() is checked on every call, before the cache. A false result always yields the
     * default, even after a value was cached. The cached holder is kept and reused if d_2.a()
     * later returns true.
     */
    fun isBindingInflated(): Boolean {
        if (!d_2.a()) return inflateBindingDefault
        if (cachedInflateBinding == null) {
            // The unescaped '$' after "binding" is kept literally because a backslash follows it,
            // so the key holds "binding$$fun". The key must stay identical character for character
            // to reach the same entry.
            cachedInflateBinding = d_2.b("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding$\$fun-onCreateView\$class-BnextImmersiveScreenFragment", inflateBindingDefault)
        }
        // The holder is cached, not its value, so value is read again on each call. The !! holds
        // because the slot was assigned just above and is never cleared.
        return cachedInflateBinding!!.value
    }

    fun isNavigationBackIcon(): Boolean {
        if (!d_2.a()) return navigationBackIconDefault
        if (cachedNavigationBackIcon == null) {
            cachedNavigationBackIcon = d_2.b("Boolean\$fun-setNavigationBackIcon\$class-BnextImmersiveScreenFragment", navigationBackIconDefault)
        }
        return cachedNavigationBackIcon!!.value
    }

    fun isCircleCropped(): Boolean {
        if (!d_2.a()) return circleCropDefault
        if (cachedCircleCrop == null) {
            cachedCircleCrop = d_2.b("Boolean\$param-circleCrop\$fun-setToolbarExpandedIconURL\$class-BnextImmersiveScreenFragment", circleCropDefault)
        }
        return cachedCircleCrop!!.value
    }

    fun isCancelOnTouchOutside(): Boolean {
        if (!d_2.a()) return cancelOnTouchOutsideDefault
        if (cachedCancelOnTouchOutside == null) {
            cachedCancelOnTouchOutside = d_2.b("Boolean\$arg-0\$call-setCanceledOnTouchOutside\$else\$when\$fun-setDialog\$class-BnextImmersiveScreenFragment", cancelOnTouchOutsideDefault)
        }
        return cachedCancelOnTouchOutside!!.value
    }

    fun isFitToContents(): Boolean {
        if (!d_2.a()) return fitToContentsDefault
        if (cachedFitToContents == null) {
            cachedFitToContents = d_2.b("Boolean\$arg-0\$call-setFitToContents\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-setDialog\$class-BnextImmersiveScreenFragment", fitToContentsDefault)
        }
        return cachedFitToContents!!.value
    }

    /**
     * Unlike the Boolean getters, this returns an Int that defaults to 16. The key names it as the
     * argument passed through dpToPx and toInt to setExpandedOffset.
     */
    fun getExpandedOffset(): Int {
        if (!d_2.a()) return expandedOffsetDefault
        if (cachedExpandedOffset == null) {
            cachedExpandedOffset = d_2.b("Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setExpandedOffset\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-setDialog\$class-BnextImmersiveScreenFragment", expandedOffsetDefault)
        }
        return cachedExpandedOffset!!.value
    }

    fun isDraggable(): Boolean {
        if (!d_2.a()) return draggableDefault
        if (cachedDraggable == null) {
            cachedDraggable = d_2.b("Boolean\$arg-0\$call-setDraggable\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-setDialog\$class-BnextImmersiveScreenFragment", draggableDefault)
        }
        return cachedDraggable!!.value
    }

    fun isMenuListenerEnabled(): Boolean {
        if (!d_2.a()) return menuListenerDefault
        if (cachedMenuListener == null) {
            cachedMenuListener = d_2.b("Boolean\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setMenuListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setToolbar\$class-BnextImmersiveScreenFragment", menuListenerDefault)
        }
        return cachedMenuListener!!.value
    }

    fun isToolbarEnabled(): Boolean {
        if (!d_2.a()) return toolbarDefault
        if (cachedToolbar == null) {
            cachedToolbar = d_2.b("Boolean\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setMenuListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setToolbar\$class-BnextImmersiveScreenFragment", toolbarDefault)
        }
        return cachedToolbar!!.value
    }

    /**
     * Despite the name, this reads the "val-showButtons" key with default false.
     */
    fun isShowButtonsDocked(): Boolean {
        if (!d_2.a()) return showButtonsDefault
        if (cachedShowButtons == null) {
            cachedShowButtons = d_2.b("Boolean\$val-showButtons\$fun-setBnextButtonDocked\$class-BnextImmersiveScreenFragment", showButtonsDefault)
        }
        return cachedShowButtons!!.value
    }

    /**
     * This reads the first "set-showButtons" branch key with default true. The numbered getters
     * below use "if-1" to "if-3" and also default to true.
     */
    fun isShowButtons(): Boolean {
        if (!d_2.a()) return dockedButtonsDefault
        if (cachedDockedButtons == null) {
            cachedDockedButtons = d_2.b("Boolean\$set-showButtons\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setBnextButtonDocked\$class-BnextImmersiveScreenFragment", dockedButtonsDefault)
        }
        return cachedDockedButtons!!.value
    }

    fun isShowButtons1(): Boolean {
        if (!d_2.a()) return showButtons1Default
        if (cachedShowButtons1 == null) {
            cachedShowButtons1 = d_2.b("Boolean\$set-showButtons\$branch\$if-1\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setBnextButtonDocked\$class-BnextImmersiveScreenFragment", showButtons1Default)
        }
        return cachedShowButtons1!!.value
    }

    fun isShowButtons2(): Boolean {
        if (!d_2.a()) return showButtons2Default
        if (cachedShowButtons2 == null) {
            cachedShowButtons2 = d_2.b("Boolean\$set-showButtons\$branch\$if-2\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setBnextButtonDocked\$class-BnextImmersiveScreenFragment", showButtons2Default)
        }
        return cachedShowButtons2!!.value
    }

    fun isShowButtons3(): Boolean {
        if (!d_2.a()) return showButtons3Default
        if (cachedShowButtons3 == null) {
            cachedShowButtons3 = d_2.b("Boolean\$set-showButtons\$branch\$if-3\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setBnextButtonDocked\$class-BnextImmersiveScreenFragment", showButtons3Default)
        }
        return cachedShowButtons3!!.value
    }

    /**
     * This key is only the type and fragment class, unlike the call-path keys above. The default
     * is 8.
     */
    fun getClassInt(): Int {
        if (!d_2.a()) return classIntDefault
        if (cachedClassInt == null) {
            cachedClassInt = d_2.b("Int\$class-BnextImmersiveScreenFragment", classIntDefault)
        }
        return cachedClassInt!!.value
    }
}
