/*
 * Supplies avatar defaults: three Float text sizes, three avatar sizes, three support sizes, three
 * size ordinals, three Booleans, and Int ids, indexes, text bounds, style values and a margin.
 * Values that sit in one conditional come in trios whose keys differ only in branch, branch-1 and
 * else, so each member can change alone. No getter checks one value against another. If one State
 * changes, nothing keeps the avatar trio ordered 72, 64, 48, or the support sizes at half the
 * avatar sizes.
 */
package ui.listitem

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Same getter rule as the other objects here: isLiveLiteralsEnabled false returns the field, otherwise a State is
 * fetched once per key and cached without reset.
 */
@OptIn(InternalComposeApi::class)
object AvatarStyle {
    /**
     * This cache is declared here, while its field avatarSizeSmall sits at the end of the list.
     * Fields and caches are paired by the getter that uses them, not by their position.
     */
    private var avatarSizeSmallCache: State<Int>? = null
    private var supportSizeSmall: Int = 24
    private var supportSizeSmallCache: State<Int>? = null
    private var textSizeSmall: Float = 15f
    private var textSizeSmallCache: State<Float>? = null
    /**
     * avatarResId, attrIndexSecond, supportIconResId and attrIndexFirst all start at -1. The
     * getters hand that number back unchanged and give it no meaning of their own.
     */
    private var avatarResId: Int = -1
    private var avatarResIdCache: State<Int>? = null
    private var attrIndexSecond: Int = -1
    private var attrIndexSecondCache: State<Int>? = null
    private var supportIconResId: Int = -1
    private var supportIconResIdCache: State<Int>? = null
    private var attrIndexFirst: Int = -1
    private var attrIndexFirstCache: State<Int>? = null
    private var loadFailed: Boolean = false
    private var loadFailedCache: State<Boolean>? = null
    private var resourceReady: Boolean = false
    private var resourceReadyCache: State<Boolean>? = null
    private var clearedResourceId: Int = 0
    private var clearedResourceIdCache: State<Int>? = null
    /**
     * textLengthLimit 2, textStart 0 and textEndIndex 2 are separate fields with separate keys.
     * End minus start equals the limit only while none of the three States has been changed.
     */
    private var textLengthLimit: Int = 2
    private var textLengthLimitCache: State<Int>? = null
    private var textStart: Int = 0
    private var textStartCache: State<Int>? = null
    private var textEndIndex: Int = 2
    private var textEndIndexCache: State<Int>? = null
    private var defaultMargin: Int = 8
    private var defaultMarginCache: State<Int>? = null
    /**
     * sizeSmall, sizeMedium and sizeLarge are 0, 1 and 2, with keys naming the SMALL, MEDIUM and
     * LARGE entries. Changing one does not shift the others.
     */
    private var sizeSmall: Int = 0
    private var sizeSmallCache: State<Int>? = null
    private var sizeMedium: Int = 1
    private var sizeMediumCache: State<Int>? = null
    private var sizeLarge: Int = 2
    private var sizeLargeCache: State<Int>? = null
    private var inflatable: Boolean = true
    private var inflatableCache: State<Boolean>? = null
    private var defStyleAttr: Int = 0
    private var defStyleAttrCache: State<Int>? = null
    private var defStyleRes: Int = 0
    private var defStyleResCache: State<Int>? = null
    /**
     * avatarSize 72, supportSize 36 and textSizeLarge 22.5f are read through the branch-keyed
     * getters. avatarSizeFallback 64, supportSizeFallback 32 and textSizeMedium 20f below are read
     * through the branch-1 ones.
     */
    private var avatarSize: Int = 72
    private var avatarSizeCache: State<Int>? = null
    private var supportSize: Int = 36
    private var supportSizeCache: State<Int>? = null
    private var textSizeLarge: Float = 22.5f
    private var textSizeLargeCache: State<Float>? = null
    private var avatarSizeFallback: Int = 64
    private var avatarSizeFallbackCache: State<Int>? = null
    private var supportSizeFallback: Int = 32
    private var supportSizeFallbackCache: State<Int>? = null
    private var textSizeMedium: Float = 20f
    private var textSizeMediumCache: State<Float>? = null
    private var avatarSizeSmall: Int = 48

    /**
     * Returns true unless the flag is on and this key's State has been set to false. inflatable is
     * the only one of the three Booleans that defaults to true.
     */
    fun isInflatable(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return inflatable
        }
        var cache = inflatableCache
        if (cache == null) {
            // The key is built only inside the null branch. After the first call with the flag on,
            // a getter does no string work and simply reads the cached State.
            val __key = "Boolean\$arg-2\$call-inflate\$branch\$if\$class-BnextAvatar"
            cache = liveLiteral(__key, inflatable)
            inflatableCache = cache
        }
        return cache.value
    }

    /**
     * loadFailed and resourceReady both default to false. Their keys differ only in the callback
     * name they contain, onLoadFailed versus onResourceReady, so they are two independent States.
     */
    fun isLoadFailed(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return loadFailed
        }
        var cache = loadFailedCache
        if (cache == null) {
            val __key = "Boolean\$fun-onLoadFailed\$class-\$no-name-provided\$\$arg-3\$call-setAvatarUrl\$fun-\$anonymous\$\$arg-0\$call-post\$fun-setAvatarUrl\$class-BnextAvatar"
            cache = liveLiteral(__key, loadFailed)
            loadFailedCache = cache
        }
        return cache.value
    }

    fun isResourceReady(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return resourceReady
        }
        var cache = resourceReadyCache
        if (cache == null) {
            val __key = "Boolean\$fun-onResourceReady\$class-\$no-name-provided\$\$arg-3\$call-setAvatarUrl\$fun-\$anonymous\$\$arg-0\$call-post\$fun-setAvatarUrl\$class-BnextAvatar"
            cache = liveLiteral(__key, resourceReady)
            resourceReadyCache = cache
        }
        return cache.value
    }

    /**
     * Large, medium and small text sizes are 22.5f, 20f and 15f. Their keys differ only in branch,
     * branch-1 and else of the same when, so editing one State leaves the other two at their field
     * values.
     */
    fun getTextSizeLarge(): Float {
        if (!isLiveLiteralsEnabled) {
            return textSizeLarge
        }
        var cache = textSizeLargeCache
        if (cache == null) {
            val __key = "Float\$arg-0\$call-setTextSize\$branch\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, textSizeLarge)
            textSizeLargeCache = cache
        }
        return cache.value
    }

    fun getTextSizeMedium(): Float {
        if (!isLiveLiteralsEnabled) {
            return textSizeMedium
        }
        var cache = textSizeMediumCache
        if (cache == null) {
            val __key = "Float\$arg-0\$call-setTextSize\$branch-1\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, textSizeMedium)
            textSizeMediumCache = cache
        }
        return cache.value
    }

    /**
     * This is the else member of the text-size trio. Example: with the flag off it returns 15f,
     * which is 7.5f below the large size and 5f below the medium size.
     */
    fun getTextSizeSmall(): Float {
        if (!isLiveLiteralsEnabled) {
            return textSizeSmall
        }
        var cache = textSizeSmallCache
        if (cache == null) {
            val __key = "Float\$arg-0\$call-setTextSize\$else\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, textSizeSmall)
            textSizeSmallCache = cache
        }
        return cache.value
    }

    /**
     * Example: with the flag off this returns 2, sizeMedium returns 1 and sizeSmall returns 0.
     * With the flag on, each returns its own State, built from those same numbers on its first
     * call.
     */
    fun getSizeLarge(): Int {
        if (!isLiveLiteralsEnabled) {
            return sizeLarge
        }
        var cache = sizeLargeCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-\$init\$\$entry-LARGE\$class-AvatarSize\$class-BnextAvatar"
            cache = liveLiteral(__key, sizeLarge)
            sizeLargeCache = cache
        }
        return cache.value
    }

    fun getSizeMedium(): Int {
        if (!isLiveLiteralsEnabled) {
            return sizeMedium
        }
        var cache = sizeMediumCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-\$init\$\$entry-MEDIUM\$class-AvatarSize\$class-BnextAvatar"
            cache = liveLiteral(__key, sizeMedium)
            sizeMediumCache = cache
        }
        return cache.value
    }

    fun getSizeSmall(): Int {
        if (!isLiveLiteralsEnabled) {
            return sizeSmall
        }
        var cache = sizeSmallCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-\$init\$\$entry-SMALL\$class-AvatarSize\$class-BnextAvatar"
            cache = liveLiteral(__key, sizeSmall)
            sizeSmallCache = cache
        }
        return cache.value
    }

    /**
     * Avatar sizes 72, 64 and 48 use the same branch, branch-1 and else keying as the text sizes.
     * The key mentions dpToPx and toInt, but this getter returns the stored Int with no
     * conversion.
     */
    fun getAvatarSize(): Int {
        if (!isLiveLiteralsEnabled) {
            return avatarSize
        }
        var cache = avatarSizeCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setAvatarSize\$branch\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, avatarSize)
            avatarSizeCache = cache
        }
        return cache.value
    }

    fun getAvatarSizeFallback(): Int {
        if (!isLiveLiteralsEnabled) {
            return avatarSizeFallback
        }
        var cache = avatarSizeFallbackCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setAvatarSize\$branch-1\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, avatarSizeFallback)
            avatarSizeFallbackCache = cache
        }
        return cache.value
    }

    /**
     * This is the else member of the avatar trio. At 48 it is 24 below avatarSize, and it pairs
     * with supportSizeSmall at 24.
     */
    fun getAvatarSizeSmall(): Int {
        if (!isLiveLiteralsEnabled) {
            return avatarSizeSmall
        }
        var cache = avatarSizeSmallCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setAvatarSize\$else\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, avatarSizeSmall)
            avatarSizeSmallCache = cache
        }
        return cache.value
    }

    /**
     * Support sizes 36, 32 and 24 are keyed the same way. At default values each is exactly half
     * its avatar counterpart: 72 and 36, 64 and 32, 48 and 24.
     */
    fun getSupportSize(): Int {
        if (!isLiveLiteralsEnabled) {
            return supportSize
        }
        var cache = supportSizeCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setSupportSize\$branch\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, supportSize)
            supportSizeCache = cache
        }
        return cache.value
    }

    fun getSupportSizeFallback(): Int {
        if (!isLiveLiteralsEnabled) {
            return supportSizeFallback
        }
        var cache = supportSizeFallbackCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setSupportSize\$branch-1\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, supportSizeFallback)
            supportSizeFallbackCache = cache
        }
        return cache.value
    }

    /**
     * This is the else member of the support trio and the smallest Int size here. Its field is
     * declared near the top, beside its cache.
     */
    fun getSupportSizeSmall(): Int {
        if (!isLiveLiteralsEnabled) {
            return supportSizeSmall
        }
        var cache = supportSizeSmallCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-dpToPx\$\$this\$call-toInt\$arg-0\$call-setSupportSize\$else\$when\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, supportSizeSmall)
            supportSizeSmallCache = cache
        }
        return cache.value
    }

    /**
     * Returns 0 by default. Nothing in this object ties it to avatarResId or supportIconResId,
     * which start at -1.
     */
    fun getClearedResourceId(): Int {
        if (!isLiveLiteralsEnabled) {
            return clearedResourceId
        }
        var cache = clearedResourceIdCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-setImageResource\$fun-clearAvatar\$class-BnextAvatar"
            cache = liveLiteral(__key, clearedResourceId)
            clearedResourceIdCache = cache
        }
        return cache.value
    }

    /**
     * textStart 0 and textEndIndex 2 have keys naming arg-0 and arg-1 of the same subSequence
     * call. With default values, end minus start is 2.
     */
    fun getTextStart(): Int {
        if (!isLiveLiteralsEnabled) {
            return textStart
        }
        var cache = textStartCache
        if (cache == null) {
            val __key = "Int\$arg-0\$call-subSequence\$branch\$if\$arg-0\$call-setText\$else\$if\$fun-setText\$class-BnextAvatar"
            cache = liveLiteral(__key, textStart)
            textStartCache = cache
        }
        return cache.value
    }

    /**
     * attrIndexFirst and attrIndexSecond both start at -1. Their keys differ in cond versus cond-1
     * and if versus when-1, so they are separate States even while their values are equal.
     */
    fun getAttrIndexFirst(): Int {
        if (!isLiveLiteralsEnabled) {
            return attrIndexFirst
        }
        var cache = attrIndexFirstCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, attrIndexFirst)
            attrIndexFirstCache = cache
        }
        return cache.value
    }

    fun getAttrIndexSecond(): Int {
        if (!isLiveLiteralsEnabled) {
            return attrIndexSecond
        }
        var cache = attrIndexSecondCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond-1\$when-1\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, attrIndexSecond)
            attrIndexSecondCache = cache
        }
        return cache.value
    }

    /**
     * avatarResId and supportIconResId share the default -1. Their keys differ only in the val
     * name, avatarRes versus supportIcon.
     */
    fun getAvatarResId(): Int {
        if (!isLiveLiteralsEnabled) {
            return avatarResId
        }
        var cache = avatarResIdCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-getResourceId\$val-avatarRes\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, avatarResId)
            avatarResIdCache = cache
        }
        return cache.value
    }

    fun getSupportIconResId(): Int {
        if (!isLiveLiteralsEnabled) {
            return supportIconResId
        }
        var cache = supportIconResIdCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-getResourceId\$val-supportIcon\$try\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, supportIconResId)
            supportIconResIdCache = cache
        }
        return cache.value
    }

    /**
     * Defaults to 2. While textStart 0 and textEndIndex 2 are unchanged, this matches the span
     * those two give; changing any one of the three States breaks that match.
     */
    fun getTextLengthLimit(): Int {
        if (!isLiveLiteralsEnabled) {
            return textLengthLimit
        }
        var cache = textLengthLimitCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-greater\$cond\$if\$arg-0\$call-setText\$else\$if\$fun-setText\$class-BnextAvatar"
            cache = liveLiteral(__key, textLengthLimit)
            textLengthLimitCache = cache
        }
        return cache.value
    }

    fun getTextEndIndex(): Int {
        if (!isLiveLiteralsEnabled) {
            return textEndIndex
        }
        var cache = textEndIndexCache
        if (cache == null) {
            val __key = "Int\$arg-1\$call-subSequence\$branch\$if\$arg-0\$call-setText\$else\$if\$fun-setText\$class-BnextAvatar"
            cache = liveLiteral(__key, textEndIndex)
            textEndIndexCache = cache
        }
        return cache.value
    }

    /**
     * defStyleAttr and defStyleRes are both 0 and keyed by arg-2 and arg-3 of one
     * obtainStyledAttributes call. AccordionAttrs.getDefStyleAttr also returns 0, but under a
     * different key and State.
     */
    fun getDefStyleAttr(): Int {
        if (!isLiveLiteralsEnabled) {
            return defStyleAttr
        }
        var cache = defStyleAttrCache
        if (cache == null) {
            val __key = "Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, defStyleAttr)
            defStyleAttrCache = cache
        }
        return cache.value
    }

    fun getDefStyleRes(): Int {
        if (!isLiveLiteralsEnabled) {
            return defStyleRes
        }
        var cache = defStyleResCache
        if (cache == null) {
            val __key = "Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextAvatar"
            cache = liveLiteral(__key, defStyleRes)
            defStyleResCache = cache
        }
        return cache.value
    }

    /**
     * The key names only the class and no call path. The default of 8 matches
     * AccordionAttrs.getDefaultPadding, but a different key means the two never share a State.
     */
    fun getDefaultMargin(): Int {
        if (!isLiveLiteralsEnabled) {
            return defaultMargin
        }
        var cache = defaultMarginCache
        if (cache == null) {
            val __key = "Int\$class-BnextAvatar"
            cache = liveLiteral(__key, defaultMargin)
            defaultMarginCache = cache
        }
        return cache.value
    }
}
