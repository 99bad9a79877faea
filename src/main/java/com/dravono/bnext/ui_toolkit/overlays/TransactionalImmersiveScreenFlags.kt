/*
 * Supplies six settings keyed on BnextTransactionalImmersiveScreenFragment: one Boolean, three Int
 * and two String. Each getter returns its default while isLiveLiteralsEnabled is false. Otherwise
 * it fills its own State slot through liveLiteral on first use and returns that holder's current
 * value. The slots share nothing and are never reset, so the getters can be called in any order.
 */
package com.dravono.bnext.ui_toolkit.overlays

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each getter returns its default unless live literals are enabled, in which case the live-literal value is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object TransactionalImmersiveScreenFlags {

    private val inflateBindingDefault = false
    private var cachedInflateBinding: State<Boolean>? = null

    private var animationDurationDefault = 0
    private var cachedAnimationDuration: State<Int>? = null

    private val bodyTextDefault = ""
    private var cachedBodyText: State<String>? = null

    private val textDefault = ""
    private var cachedText: State<String>? = null

    private var loadImageStateDefault = 0
    private var cachedLoadImageState: State<Int>? = null

    private val defaultHeightDefault = 8
    private var cachedDefaultHeight: State<Int>? = null

    fun isInflateBinding(): Boolean {
        if (!isLiveLiteralsEnabled) return inflateBindingDefault
        if (cachedInflateBinding == null) {
            cachedInflateBinding = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding$\$fun-getInflatedView\$class-BnextTransactionalImmersiveScreenFragment", inflateBindingDefault)
        }
        return cachedInflateBinding!!.value
    }

    /**
     * The key names the right-hand operand of an equality test, negated with not, in a when
     * condition inside loadImage. With live literals off this returns 0.
     */
    fun getLoadImageState(): Int {
        if (!isLiveLiteralsEnabled) return loadImageStateDefault
        if (cachedLoadImageState == null) {
            cachedLoadImageState = liveLiteral("Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond-1\$when\$fun-\$anonymous\$\$arg-1\$call-with\$fun-loadImage\$class-BnextTransactionalImmersiveScreenFragment", loadImageStateDefault)
        }
        return cachedLoadImageState!!.value
    }

    /**
     * Worked case: with isLiveLiteralsEnabled false this returns 8. With it true, the result is
     * whatever value the holder bound to the class-only key currently holds.
     */
    fun getDefaultHeight(): Int {
        if (!isLiveLiteralsEnabled) return defaultHeightDefault
        if (cachedDefaultHeight == null) {
            cachedDefaultHeight = liveLiteral("Int\$class-BnextTransactionalImmersiveScreenFragment", defaultHeightDefault)
        }
        return cachedDefaultHeight!!.value
    }

    /**
     * The key names getAnimation. The default is 0, so with live literals off that is the value
     * returned.
     */
    fun getAnimationDuration(): Int {
        if (!isLiveLiteralsEnabled) return animationDurationDefault
        if (cachedAnimationDuration == null) {
            cachedAnimationDuration = liveLiteral("Int\$fun-getAnimation\$class-BnextTransactionalImmersiveScreenFragment", animationDurationDefault)
        }
        return cachedAnimationDuration!!.value
    }

    /**
     * The key names the argument of a setText call in an else branch inside the fragment's own
     * setText function.
     */
    fun getText(): String {
        if (!isLiveLiteralsEnabled) return textDefault
        if (cachedText == null) {
            cachedText = liveLiteral("String\$arg-0\$call-setText\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setText\$class-BnextTransactionalImmersiveScreenFragment", textDefault)
        }
        return cachedText!!.value
    }

    /**
     * The key names getBodyTextCharSequence. Like getText, this getter has its own slot, so
     * reading one never binds the other.
     */
    fun getBodyText(): String {
        if (!isLiveLiteralsEnabled) return bodyTextDefault
        if (cachedBodyText == null) {
            cachedBodyText = liveLiteral("String\$fun-getBodyTextCharSequence\$class-BnextTransactionalImmersiveScreenFragment", bodyTextDefault)
        }
        return cachedBodyText!!.value
    }


}
