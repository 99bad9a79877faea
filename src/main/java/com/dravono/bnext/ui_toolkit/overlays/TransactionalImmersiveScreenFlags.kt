package com.dravono.bnext.ui_toolkit.overlays

import n0.c2_2
import t0.d_2

// Each getter returns its default unless runtime overriding is enabled, in which case the overridable value is looked up once by key and cached.
object TransactionalImmersiveScreenFlags {

    private val inflateBindingDefault = false
    private var cachedInflateBinding: c2_2<Boolean>? = null

    private var animationDurationDefault = 0
    private var cachedAnimationDuration: c2_2<Int>? = null

    /**
     * The String settings follow the same lookup-once pattern as the Int and Boolean ones, with
     * their own cache slots.
     */
    private val bodyTextDefault = ""
    private var cachedBodyText: c2_2<String>? = null

    private val textDefault = ""
    private var cachedText: c2_2<String>? = null

    private var loadImageStateDefault = 0
    private var cachedLoadImageState: c2_2<Int>? = null

    private val defaultHeightDefault = 8
    private var cachedDefaultHeight: c2_2<Int>? = null

    /**
     * This key has the same "binding$$fun" shape as the other transactional flags, with this
     * fragment's class name.
     */
    fun isInflateBinding(): Boolean {
        if (!d_2.a()) return inflateBindingDefault
        if (cachedInflateBinding == null) {
            cachedInflateBinding = d_2.b("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding$\$fun-getInflatedView\$class-BnextTransactionalImmersiveScreenFragment", inflateBindingDefault)
        }
        return cachedInflateBinding!!.value
    }

    /**
     * Default is 0. The key names the value as the second argument of an equality check that is
     * negated inside a when condition in loadImage.
     */
    fun getLoadImageState(): Int {
        if (!d_2.a()) return loadImageStateDefault
        if (cachedLoadImageState == null) {
            cachedLoadImageState = d_2.b("Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond-1\$when\$fun-\$anonymous\$\$arg-1\$call-with\$fun-loadImage\$class-BnextTransactionalImmersiveScreenFragment", loadImageStateDefault)
        }
        return cachedLoadImageState!!.value
    }

    /**
     * Default is 8, as in the other transactional sheets. The key is only the type and class name.
     */
    fun getDefaultHeight(): Int {
        if (!d_2.a()) return defaultHeightDefault
        if (cachedDefaultHeight == null) {
            cachedDefaultHeight = d_2.b("Int\$class-BnextTransactionalImmersiveScreenFragment", defaultHeightDefault)
        }
        return cachedDefaultHeight!!.value
    }

    /**
     * Default is 0, matching getLoadImageState. The key points at getAnimation.
     */
    fun getAnimationDuration(): Int {
        if (!d_2.a()) return animationDurationDefault
        if (cachedAnimationDuration == null) {
            cachedAnimationDuration = d_2.b("Int\$fun-getAnimation\$class-BnextTransactionalImmersiveScreenFragment", animationDurationDefault)
        }
        return cachedAnimationDuration!!.value
    }

    /**
     * getText's key points into setText, while getBodyText's key points into
     * getBodyTextCharSequence.
     */
    fun getText(): String {
        if (!d_2.a()) return textDefault
        if (cachedText == null) {
            cachedText = d_2.b("String\$arg-0\$call-setText\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setText\$class-BnextTransactionalImmersiveScreenFragment", textDefault)
        }
        return cachedText!!.value
    }

    fun getBodyText(): String {
        if (!d_2.a()) return bodyTextDefault
        if (cachedBodyText == null) {
            cachedBodyText = d_2.b("String\$fun-getBodyTextCharSequence\$class-BnextTransactionalImmersiveScreenFragment", bodyTextDefault)
        }
        return cachedBodyText!!.value
    }


}
