package ui.listitem

import n0.c2_2
import t0.d_2

/**
 * Same getter rule as the other objects here: d_2.a() false returns the field, otherwise a c2_2 is
 * fetched once per key and cached without reset.
 */
object AvatarStyle {
    private var avatarSizeSmallCache: c2_2<Int>? = null
    private var supportSizeSmall: Int = 24
    private var supportSizeSmallCache: c2_2<Int>? = null
    private var textSizeSmall: Float = 15f
    private var textSizeSmallCache: c2_2<Float>? = null
    private var avatarResId: Int = -1
    private var avatarResIdCache: c2_2<Int>? = null
    private var attrIndexSecond: Int = -1
    private var attrIndexSecondCache: c2_2<Int>? = null
    private var supportIconResId: Int = -1
    private var supportIconResIdCache: c2_2<Int>? = null
    private var attrIndexFirst: Int = -1
    private var attrIndexFirstCache: c2_2<Int>? = null
    private var loadFailed: Boolean = false
    private var loadFailedCache: c2_2<Boolean>? = null
    private var resourceReady: Boolean = false
    private var resourceReadyCache: c2_2<Boolean>? = null
    private var clearedResourceId: Int = 0
    private var clearedResourceIdCache: c2_2<Int>? = null
    private var textLengthLimit: Int = 2
    private var textLengthLimitCache: c2_2<Int>? = null
    private var textStart: Int = 0
    private var textStartCache: c2_2<Int>? = null
    private var textEndIndex: Int = 2
    private var textEndIndexCache: c2_2<Int>? = null
    private var defaultMargin: Int = 8
    private var defaultMarginCache: c2_2<Int>? = null
    /**
     * The size entries are 0, 1 and 2 in SMALL, MEDIUM, LARGE order. Changing one can collide with
     * another entry's value.
     */
    private var sizeSmall: Int = 0
    private var sizeSmallCache: c2_2<Int>? = null
    private var sizeMedium: Int = 1
    private var sizeMediumCache: c2_2<Int>? = null
    private var sizeLarge: Int = 2
    private var sizeLargeCache: c2_2<Int>? = null
    private var inflatable: Boolean = true
    private var inflatableCache: c2_2<Boolean>? = null
    private var styledAttrA: Int = 0
    private var styledAttrACache: c2_2<Int>? = null
    private var styledAttrB: Int = 0
    private var styledAttrBCache: c2_2<Int>? = null
    /**
     * The keys tie the first when branch to avatar 72, support 36 and text 22.5. The second branch
     * uses 64, 32 and 20, and the else branch 48, 24 and 15. In every branch support is half the
     * avatar size, and text size is 5/16 of it: 72 * 5 / 16 = 22.5, 64 * 5 / 16 = 20, 48 * 5 / 16
     * = 15. Change a row together to keep those ratios.
     */
    private var avatarSize: Int = 72
    private var avatarSizeCache: c2_2<Int>? = null
    private var supportSize: Int = 36
    private var supportSizeCache: c2_2<Int>? = null
    private var textSizeLarge: Float = 22.5f
    private var textSizeLargeCache: c2_2<Float>? = null
    private var avatarSizeFallback: Int = 64
    private var avatarSizeFallbackCache: c2_2<Int>? = null
    private var supportSizeFallback: Int = 32
    private var supportSizeFallbackCache: c2_2<Int>? = null
    private var textSizeMedium: Float = 20f
    private var textSizeMediumCache: c2_2<Float>? = null
    private var avatarSizeSmall: Int = 48

    /**
     * arg-2 of inflate is attachToRoot. true adds the inflated layout to the root passed as arg-1
     * instead of only returning it.
     */
    fun isInflatable(): Boolean {
        if (!d_2.a()) {
            return inflatable
        }
        var cache = inflatableCache
        if (cache == null) {
            val __key = "Boolean\$arg-2\$call-inflate\$branch\$if\$class-BnextAvatar"
            cache = d_2.b(__key, inflatable)
            inflatableCache = cache
        }
        return cache.value
    }

    /**
     * The key makes this the Boolean returned from onLoadFailed in the listener passed to
     * setAvatarUrl, posted through post. isResourceReady is the same for onResourceReady.
     */
    fun isLoadFailed(): Boolean {
        if (!d_2.a()) {
            return loadFailed
        }
        var cache = loadFailedCache
        if (cache == null) {
            val __key = "Boolean\$fun-onLoadFailed\$class-\$no-name-provided\$\$arg-3\$call-setAvatarUrl\$fun-\$anonymous\$\$arg-0\$call-post\$fun-setAvatarUrl\$class-BnextAvatar"
            cache = d_2.b(__key, loadFailed)
            loadFailedCache = cache
        }
        return cache.value
    }

    fun isResourceReady(): Boolean {
        if (!d_2.a()) {
            return resourceReady
        }
        var cache = resourceReadyCache
        if (cache == null) {
            val __key = "Boolean\$fun-onResourceReady\$class-\$no-name-provided\$\$arg-3\$call-setAvatarUrl\$fun-\$anonymous\$\$arg-0\$call-post\$fun-setAvatarUrl\$class-BnextAvatar"
            cache = d_2.b(__key, resourceReady)
            resourceReadyCache = cache
        }
        return cache.value
    }

    fun getTextSizeLarge(): Float {
        if (!d_2.a()) {
            return textSizeLarge
        }
        var cache = textSizeLargeCache
        if (cache == null) {
            val __key = "Float\$arg-0\$call-setTextSize\$branch\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, textSizeLarge)
            textSizeLargeCache = cache
        }
        return cache.value
    }

    fun getTextSizeMedium(): Float {
        if (!d_2.a()) {
            return textSizeMedium
        }
        var cache = textSizeMediumCache
        if (cache == null) {
            val __key = "Float\$arg-0\$call-setTextSize\$branch-1\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, textSizeMedium)
            textSizeMediumCache = cache
        }
        return cache.value
    }

    fun getTextSizeSmall(): Float {
        if (!d_2.a()) {
            return textSizeSmall
        }
        var cache = textSizeSmallCache
        if (cache == null) {
            val __key = "Float\$arg-0\$call-setTextSize\$else\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, textSizeSmall)
            textSizeSmallCache = cache
        }
        return cache.value
    }

    fun getSizeLarge(): Int {
        if (!d_2.a()) {
            return sizeLarge
        }
        var cache = sizeLargeCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-\$init\$\$entry-LARGE\$class-AvatarSize\$class-BnextAvatar"
            cache = d_2.b(__key, sizeLarge)
            sizeLargeCache = cache
        }
        return cache.value
    }

    fun getSizeMedium(): Int {
        if (!d_2.a()) {
            return sizeMedium
        }
        var cache = sizeMediumCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-\$init\$\$entry-MEDIUM\$class-AvatarSize\$class-BnextAvatar"
            cache = d_2.b(__key, sizeMedium)
            sizeMediumCache = cache
        }
        return cache.value
    }

    fun getSizeSmall(): Int {
        if (!d_2.a()) {
            return sizeSmall
        }
        var cache = sizeSmallCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-\$init\$\$entry-SMALL\$class-AvatarSize\$class-BnextAvatar"
            cache = d_2.b(__key, sizeSmall)
            sizeSmallCache = cache
        }
        return cache.value
    }

    fun getAvatarSize(): Int {
        if (!d_2.a()) {
            return avatarSize
        }
        var cache = avatarSizeCache
        if (cache == null) {
            // The key shows this value passed to dpToPx and then toInt, so it is a dp count
            // rounded down after conversion.
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setAvatarSize\$branch\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, avatarSize)
            avatarSizeCache = cache
        }
        return cache.value
    }

    fun getAvatarSizeFallback(): Int {
        if (!d_2.a()) {
            return avatarSizeFallback
        }
        var cache = avatarSizeFallbackCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setAvatarSize\$branch-1\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, avatarSizeFallback)
            avatarSizeFallbackCache = cache
        }
        return cache.value
    }

    fun getAvatarSizeSmall(): Int {
        if (!d_2.a()) {
            return avatarSizeSmall
        }
        var cache = avatarSizeSmallCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setAvatarSize\$else\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, avatarSizeSmall)
            avatarSizeSmallCache = cache
        }
        return cache.value
    }

    fun getSupportSize(): Int {
        if (!d_2.a()) {
            return supportSize
        }
        var cache = supportSizeCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setSupportSize\$branch\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, supportSize)
            supportSizeCache = cache
        }
        return cache.value
    }

    fun getSupportSizeFallback(): Int {
        if (!d_2.a()) {
            return supportSizeFallback
        }
        var cache = supportSizeFallbackCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setSupportSize\$branch-1\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, supportSizeFallback)
            supportSizeFallbackCache = cache
        }
        return cache.value
    }

    fun getSupportSizeSmall(): Int {
        if (!d_2.a()) {
            return supportSizeSmall
        }
        var cache = supportSizeSmallCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setSupportSize\$else\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, supportSizeSmall)
            supportSizeSmallCache = cache
        }
        return cache.value
    }

    /**
     * Passed to setImageResource when clearing. Android never assigns 0 as a resource id, so no
     * drawable is found for it.
     */
    fun getClearedResourceId(): Int {
        if (!d_2.a()) {
            return clearedResourceId
        }
        var cache = clearedResourceIdCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-setImageResource\$fun-clearAvatar\$class-BnextAvatar"
            cache = d_2.b(__key, clearedResourceId)
            clearedResourceIdCache = cache
        }
        return cache.value
    }

    fun getTextStart(): Int {
        if (!d_2.a()) {
            return textStart
        }
        var cache = textStartCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-subSequence\$branch\$if\$arg-0\$call-setText\$else\$if\$fun-setText\$class-BnextAvatar"
            cache = d_2.b(__key, textStart)
            textStartCache = cache
        }
        return cache.value
    }

    /**
     * The key shows this compared with == inside a not(), so the guarded branch runs only when the
     * compared value differs from -1. It equals the -1 defaults of getAvatarResId and
     * getSupportIconResId. If those defaults change, this must change with them for an absent
     * attribute to still be recognised.
     */
    fun getAttrIndexFirst(): Int {
        if (!d_2.a()) {
            return attrIndexFirst
        }
        var cache = attrIndexFirstCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, attrIndexFirst)
            attrIndexFirstCache = cache
        }
        return cache.value
    }

    fun getAttrIndexSecond(): Int {
        if (!d_2.a()) {
            return attrIndexSecond
        }
        var cache = attrIndexSecondCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond-1\$when-1\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, attrIndexSecond)
            attrIndexSecondCache = cache
        }
        return cache.value
    }

    /**
     * arg-1 of TypedArray.getResourceId is the value returned when the attribute is absent, so -1
     * marks "not set".
     */
    fun getAvatarResId(): Int {
        if (!d_2.a()) {
            return avatarResId
        }
        var cache = avatarResIdCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-getResourceId\$val-avatarRes\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, avatarResId)
            avatarResIdCache = cache
        }
        return cache.value
    }

    fun getSupportIconResId(): Int {
        if (!d_2.a()) {
            return supportIconResId
        }
        var cache = supportIconResIdCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-getResourceId\$val-supportIcon\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, supportIconResId)
            supportIconResIdCache = cache
        }
        return cache.value
    }

    /**
     * The key places this as the right side of a greater-than test in setText. Text longer than 2
     * characters takes the branch that cuts it.
     */
    fun getTextLengthLimit(): Int {
        if (!d_2.a()) {
            return textLengthLimit
        }
        var cache = textLengthLimitCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-greater\$cond\$if\$arg-0\$call-setText\$else\$if\$fun-setText\$class-BnextAvatar"
            cache = d_2.b(__key, textLengthLimit)
            textLengthLimitCache = cache
        }
        return cache.value
    }

    /**
     * Together with getTextStart this gives subSequence(0, 2), which keeps the first two
     * characters: "ABC" becomes "AB". The end index must not exceed getTextLengthLimit, or the cut
     * can run past the text it is applied to.
     */
    fun getTextEndIndex(): Int {
        if (!d_2.a()) {
            return textEndIndex
        }
        var cache = textEndIndexCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-subSequence\$branch\$if\$arg-0\$call-setText\$else\$if\$fun-setText\$class-BnextAvatar"
            cache = d_2.b(__key, textEndIndex)
            textEndIndexCache = cache
        }
        return cache.value
    }

    /**
     * arg-2 and arg-3 of obtainStyledAttributes are defStyleAttr and defStyleRes. 0 for both means
     * no theme attribute and no style resource supply defaults.
     */
    fun getStyledAttrA(): Int {
        if (!d_2.a()) {
            return styledAttrA
        }
        var cache = styledAttrACache
        if (cache == null) {
            val __key = "Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, styledAttrA)
            styledAttrACache = cache
        }
        return cache.value
    }

    fun getStyledAttrB(): Int {
        if (!d_2.a()) {
            return styledAttrB
        }
        var cache = styledAttrBCache
        if (cache == null) {
            val __key = "Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextAvatar"
            cache = d_2.b(__key, styledAttrB)
            styledAttrBCache = cache
        }
        return cache.value
    }

    fun getDefaultMargin(): Int {
        if (!d_2.a()) {
            return defaultMargin
        }
        var cache = defaultMarginCache
        if (cache == null) {
            val __key = "Int\$class-BnextAvatar"
            cache = d_2.b(__key, defaultMargin)
            defaultMarginCache = cache
        }
        return cache.value
    }
}
