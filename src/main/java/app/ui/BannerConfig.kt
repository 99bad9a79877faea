/*
 * Each constant here has three parts: a private backing field that holds its default, a nullable
 * State cache, and a getter. The getter checks the global live-literal flag before anything else.
 * When the flag is set, the first call registers the backing field's current value under a string
 * key and stores the State that comes back. Every later call then reads that stored State. The
 * getters share no state with each other, so they can be called in any order, and a caller gets a
 * changed value only through a getter.
 */
package app.ui

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literals of BnextBanner; each getter returns the plain value unless live literals are enabled,
// in which case the value is read from a lazily created live-literal state.
@OptIn(InternalComposeApi::class)
object BannerConfig {
    /**
     * The action codes 0, 1 and 2 have the same numbers as the artwork codes and the content type
     * codes below, so a bare Int does not show which group it belongs to.
     */
    private var noneActionType = 0

    private var linkActionType = 1

    private var buttonActionType = 2

    private var noneArtworkType = 0

    private var iconArtworkType = 1

    private var imageArtworkType = 2

    /**
     * Returned as true unless it is changed through live literals.
     */
    private var bindingEnabled = true

    /**
     * The card elevation default is 0f, and corner-overlap prevention defaults to false.
     */
    private var cardElevation = 0f

    private var preventCornerOverlap = false

    /**
     * Both default to 0. Where Android takes a default style attribute or resource, 0 means that
     * no default style is looked up.
     */
    private var defStyleAttr = 0

    private var defStyleRes = 0

    /**
     * 0 is Android's null resource id (Resources.ID_NULL) and is never a real resource. Both unset
     * markers and both resource defaults below use it.
     */
    private var unsetResourceId = 0

    private var secondUnsetResourceId = 0

    private var iconRes = 0

    private var imageRes = 0

    /**
     * The content type codes 0, 1 and 2 run in the same order as their getters below.
     */
    private var badgeTitleType = 0

    private var detailTitleType = 1

    private var titleBodyType = 2

    /**
     * This is negative, so it can never equal a real resource id. The banner background colour
     * field further down uses the same -1.
     */
    private var backgroundColorRes = -1

    /**
     * The style codes 1, 2, 4, 8 and 16 each set a single different bit, so no two of them share a
     * bit. Charcoal's 0 sets none.
     */
    private var emeraldStyle = 1

    private var dodgeStyle = 2

    /**
     * Each of the three fallbacks is -1, the same negative value used for the colour fields.
     */
    private var emeraldStyleFallback = -1

    private var dodgeStyleFallback = -1

    private var lightningStyle = 4

    private var lightningStyleFallback = -1

    private var premiumStyle = 8

    private var correosStyle = 16

    private var charcoalStyle = 0

    private var bannerBackgroundColorRes = -1

    private var badgeText = ""

    /**
     * The first two margins are 4f and the third is 0f. They are Floats, unlike the Int corner
     * radius below.
     */
    private var topMarginDp = 4f

    private var secondaryTopMarginDp = 4f

    private var tertiaryTopMarginDp = 0f

    /**
     * This is the only Int value here that is neither a code, a style, a resource id nor a marker.
     */
    private var defaultCornerRadius = 8

    /**
     * Each cache starts as null and is filled only the first time its getter runs with live
     * literals on. Nothing here resets a cache, so a State, once stored, is reused for the life of
     * the process. Its starting value is whatever the backing field held at that first call.
     */
    private var noneActionTypeCache: State<Int>? = null
    private var linkActionTypeCache: State<Int>? = null
    private var buttonActionTypeCache: State<Int>? = null
    private var noneArtworkTypeCache: State<Int>? = null
    private var iconArtworkTypeCache: State<Int>? = null
    private var imageArtworkTypeCache: State<Int>? = null
    private var bindingEnabledCache: State<Boolean>? = null
    private var cardElevationCache: State<Float>? = null
    private var preventCornerOverlapCache: State<Boolean>? = null
    private var defStyleAttrCache: State<Int>? = null
    private var defStyleResCache: State<Int>? = null
    private var unsetResourceIdCache: State<Int>? = null
    private var secondUnsetResourceIdCache: State<Int>? = null
    private var iconResCache: State<Int>? = null
    private var imageResCache: State<Int>? = null
    private var badgeTitleTypeCache: State<Int>? = null
    private var detailTitleTypeCache: State<Int>? = null
    private var titleBodyTypeCache: State<Int>? = null
    private var backgroundColorResCache: State<Int>? = null
    private var emeraldStyleCache: State<Int>? = null
    private var dodgeStyleCache: State<Int>? = null
    private var emeraldStyleFallbackCache: State<Int>? = null
    private var dodgeStyleFallbackCache: State<Int>? = null
    private var lightningStyleCache: State<Int>? = null
    private var lightningStyleFallbackCache: State<Int>? = null
    private var premiumStyleCache: State<Int>? = null
    private var correosStyleCache: State<Int>? = null
    private var charcoalStyleCache: State<Int>? = null
    private var bannerBackgroundColorResCache: State<Int>? = null
    private var badgeTextCache: State<String>? = null
    private var topMarginDpCache: State<Float>? = null
    private var secondaryTopMarginDpCache: State<Float>? = null
    private var tertiaryTopMarginDpCache: State<Float>? = null
    private var defaultCornerRadiusCache: State<Int>? = null

    /**
     * With live literals off this returns 0 straight from the field. With them on, the first call
     * creates and caches a State seeded with 0, and later calls return that State's current value.
     */
    fun getNoneActionType(): Int {
        // Checking the flag first keeps the normal path free of any State allocation or key
        // lookup.
        if (!isLiveLiteralsEnabled) {
            return noneActionType
        }
        // Reading the property into a local lets Kotlin smart-cast it to non-null after the check.
        // A mutable property read twice cannot be smart-cast.
        var state = noneActionTypeCache
        if (state == null) {
            // liveLiteral returns the State registered for this key, so the key must stay unique
            // among the getters. Two getters sharing one key would also share one value.
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-NONE\$class-ActionType\$class-BnextBanner", noneActionType)
            // Storing the State means later calls skip liveLiteral entirely.
            noneActionTypeCache = state
        }
        // Reading State.value inside a composition records the read, so a live change to the value
        // makes that composition run again.
        return state.value
    }

    /**
     * This is the same pattern as getNoneActionType, with default 1 and its own key and cache.
     */
    fun getLinkActionType(): Int {
        if (!isLiveLiteralsEnabled) {
            return linkActionType
        }
        var state = linkActionTypeCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-LINK\$class-ActionType\$class-BnextBanner", linkActionType)
            linkActionTypeCache = state
        }
        return state.value
    }

    /**
     * This one has default 2. The three action getters return 0, 1 and 2 in turn while no live
     * edit has been made.
     */
    fun getButtonActionType(): Int {
        if (!isLiveLiteralsEnabled) {
            return buttonActionType
        }
        var state = buttonActionTypeCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-BUTTON\$class-ActionType\$class-BnextBanner", buttonActionType)
            buttonActionTypeCache = state
        }
        return state.value
    }

    /**
     * The artwork getters repeat the action getters' pattern and numbers, 0, 1 and 2, each with
     * its own cache.
     */
    fun getNoneArtworkType(): Int {
        if (!isLiveLiteralsEnabled) {
            return noneArtworkType
        }
        var state = noneArtworkTypeCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-NONE\$class-ArtworkType\$class-BnextBanner", noneArtworkType)
            noneArtworkTypeCache = state
        }
        return state.value
    }

    fun getIconArtworkType(): Int {
        if (!isLiveLiteralsEnabled) {
            return iconArtworkType
        }
        var state = iconArtworkTypeCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-ICON\$class-ArtworkType\$class-BnextBanner", iconArtworkType)
            iconArtworkTypeCache = state
        }
        return state.value
    }

    fun getImageArtworkType(): Int {
        if (!isLiveLiteralsEnabled) {
            return imageArtworkType
        }
        var state = imageArtworkTypeCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-IMAGE\$class-ArtworkType\$class-BnextBanner", imageArtworkType)
            imageArtworkTypeCache = state
        }
        return state.value
    }

    /**
     * This is the only getter here that returns a Boolean seeded with true. Its State is still
     * created lazily, on the first call with live literals on.
     */
    fun getBindingEnabled(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return bindingEnabled
        }
        var state = bindingEnabledCache
        if (state == null) {
            state = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$else\$if\$class-BnextBanner", bindingEnabled)
            bindingEnabledCache = state
        }
        return state.value
    }

    /**
     * This returns 0f unless the value is edited live. Because the State is a State<Float>, a live
     * edit has to supply a Float.
     */
    fun getCardElevation(): Float {
        if (!isLiveLiteralsEnabled) {
            return cardElevation
        }
        var state = cardElevationCache
        if (state == null) {
            state = liveLiteral("Float\$arg-0\$call-setCardElevation\$class-BnextBanner", cardElevation)
            cardElevationCache = state
        }
        return state.value
    }

    /**
     * Defaults to false. This State is separate from bindingEnabledCache, even though both hold
     * Booleans.
     */
    fun getPreventCornerOverlap(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return preventCornerOverlap
        }
        var state = preventCornerOverlapCache
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setPreventCornerOverlap\$class-BnextBanner", preventCornerOverlap)
            preventCornerOverlapCache = state
        }
        return state.value
    }

    /**
     * The default style attribute and the default style resource have separate keys and caches, so
     * a live edit changes only one of them.
     */
    fun getDefStyleAttr(): Int {
        if (!isLiveLiteralsEnabled) {
            return defStyleAttr
        }
        var state = defStyleAttrCache
        if (state == null) {
            state = liveLiteral("Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextBanner", defStyleAttr)
            defStyleAttrCache = state
        }
        return state.value
    }

    fun getDefStyleRes(): Int {
        if (!isLiveLiteralsEnabled) {
            return defStyleRes
        }
        var state = defStyleResCache
        if (state == null) {
            state = liveLiteral("Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextBanner", defStyleRes)
            defStyleResCache = state
        }
        return state.value
    }

    /**
     * Both unset markers start at 0 but have different keys. Editing one live leaves the other,
     * and the code that reads it, at 0.
     */
    fun getUnsetResourceId(): Int {
        if (!isLiveLiteralsEnabled) {
            return unsetResourceId
        }
        var state = unsetResourceIdCache
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$try\$fun-initAttrs\$class-BnextBanner", unsetResourceId)
            unsetResourceIdCache = state
        }
        return state.value
    }

    fun getSecondUnsetResourceId(): Int {
        if (!isLiveLiteralsEnabled) {
            return secondUnsetResourceId
        }
        var state = secondUnsetResourceIdCache
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if-1\$try\$fun-initAttrs\$class-BnextBanner", secondUnsetResourceId)
            secondUnsetResourceIdCache = state
        }
        return state.value
    }

    /**
     * The icon and image resource defaults are both 0, the null resource id, until they are
     * changed live.
     */
    fun getIconRes(): Int {
        if (!isLiveLiteralsEnabled) {
            return iconRes
        }
        var state = iconResCache
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-getResourceId\$val-iconRes\$try\$fun-initAttrs\$class-BnextBanner", iconRes)
            iconResCache = state
        }
        return state.value
    }

    fun getImageRes(): Int {
        if (!isLiveLiteralsEnabled) {
            return imageRes
        }
        var state = imageResCache
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-getResourceId\$val-imageRes\$try\$fun-initAttrs\$class-BnextBanner", imageRes)
            imageResCache = state
        }
        return state.value
    }

    /**
     * The three content type getters return 0, 1 and 2 in turn unless they are edited live.
     */
    fun getBadgeTitleType(): Int {
        if (!isLiveLiteralsEnabled) {
            return badgeTitleType
        }
        var state = badgeTitleTypeCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-BADGE_TITLE\$class-ContentType\$class-BnextBanner", badgeTitleType)
            badgeTitleTypeCache = state
        }
        return state.value
    }

    fun getDetailTitleType(): Int {
        if (!isLiveLiteralsEnabled) {
            return detailTitleType
        }
        var state = detailTitleTypeCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-DETAIL_TITLE\$class-ContentType\$class-BnextBanner", detailTitleType)
            detailTitleTypeCache = state
        }
        return state.value
    }

    fun getTitleBodyType(): Int {
        if (!isLiveLiteralsEnabled) {
            return titleBodyType
        }
        var state = titleBodyTypeCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-TITLE_BODY\$class-ContentType\$class-BnextBanner", titleBodyType)
            titleBodyTypeCache = state
        }
        return state.value
    }

    /**
     * This returns -1 unless it is edited live. Any replacement must be an Int, since the cache
     * holds State<Int>.
     */
    fun getBackgroundColorRes(): Int {
        if (!isLiveLiteralsEnabled) {
            return backgroundColorRes
        }
        var state = backgroundColorResCache
        if (state == null) {
            state = liveLiteral("Int\$param-backgroundColorRes\$class-BannerStyle\$class-BnextBanner", backgroundColorRes)
            backgroundColorResCache = state
        }
        return state.value
    }

    /**
     * Emerald gives 1 and Dodge gives 2. Their fallbacks are read from separate getters with
     * separate caches.
     */
    fun getEmeraldStyle(): Int {
        if (!isLiveLiteralsEnabled) {
            return emeraldStyle
        }
        var state = emeraldStyleCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-EMERALD\$class-BannerStyle\$class-BnextBanner", emeraldStyle)
            emeraldStyleCache = state
        }
        return state.value
    }

    fun getDodgeStyle(): Int {
        if (!isLiveLiteralsEnabled) {
            return dodgeStyle
        }
        var state = dodgeStyleCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-DODGE\$class-BannerStyle\$class-BnextBanner", dodgeStyle)
            dodgeStyleCache = state
        }
        return state.value
    }

    /**
     * This returns -1. It has its own key, different from getEmeraldStyle's, so the style and its
     * fallback can be edited live one at a time.
     */
    fun getEmeraldStyleFallback(): Int {
        if (!isLiveLiteralsEnabled) {
            return emeraldStyleFallback
        }
        var state = emeraldStyleFallbackCache
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-\$init\$\$entry-EMERALD\$class-BannerStyle\$class-BnextBanner", emeraldStyleFallback)
            emeraldStyleFallbackCache = state
        }
        return state.value
    }

    fun getDodgeStyleFallback(): Int {
        if (!isLiveLiteralsEnabled) {
            return dodgeStyleFallback
        }
        var state = dodgeStyleFallbackCache
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-\$init\$\$entry-DODGE\$class-BannerStyle\$class-BnextBanner", dodgeStyleFallback)
            dodgeStyleFallbackCache = state
        }
        return state.value
    }

    /**
     * Lightning gives 4, the third distinct bit after 1 and 2. Its fallback, like the others, is
     * -1.
     */
    fun getLightningStyle(): Int {
        if (!isLiveLiteralsEnabled) {
            return lightningStyle
        }
        var state = lightningStyleCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-LIGHTNING\$class-BannerStyle\$class-BnextBanner", lightningStyle)
            lightningStyleCache = state
        }
        return state.value
    }

    fun getLightningStyleFallback(): Int {
        if (!isLiveLiteralsEnabled) {
            return lightningStyleFallback
        }
        var state = lightningStyleFallbackCache
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-\$init\$\$entry-LIGHTNING\$class-BannerStyle\$class-BnextBanner", lightningStyleFallback)
            lightningStyleFallbackCache = state
        }
        return state.value
    }

    /**
     * Premium gives 8 and Correos gives 16, so together the five style codes use the low five
     * bits.
     */
    fun getPremiumStyle(): Int {
        if (!isLiveLiteralsEnabled) {
            return premiumStyle
        }
        var state = premiumStyleCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-PREMIUM\$class-BannerStyle\$class-BnextBanner", premiumStyle)
            premiumStyleCache = state
        }
        return state.value
    }

    fun getCorreosStyle(): Int {
        if (!isLiveLiteralsEnabled) {
            return correosStyle
        }
        var state = correosStyleCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-CORREOS\$class-BannerStyle\$class-BnextBanner", correosStyle)
            correosStyleCache = state
        }
        return state.value
    }

    /**
     * Charcoal gives 0, the only style code with no bit set.
     */
    fun getCharcoalStyle(): Int {
        if (!isLiveLiteralsEnabled) {
            return charcoalStyle
        }
        var state = charcoalStyleCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$entry-CHARCOAL\$class-BannerStyle\$class-BnextBanner", charcoalStyle)
            charcoalStyleCache = state
        }
        return state.value
    }

    /**
     * This has the same default, -1, as getBackgroundColorRes, but its own key and cache, so the
     * two can differ after a live edit.
     */
    fun getBannerBackgroundColorRes(): Int {
        if (!isLiveLiteralsEnabled) {
            return bannerBackgroundColorRes
        }
        var state = bannerBackgroundColorResCache
        if (state == null) {
            // Long keys are passed exactly as written. Changing any character gives a new key, and
            // therefore a separate State.
            state = liveLiteral(
                "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$val-bannerBackgroundColorRes\$fun-renderBannerBackground\$class-BnextBanner",
                bannerBackgroundColorRes
            )
            bannerBackgroundColorResCache = state
        }
        return state.value
    }

    /**
     * This is the only getter returning a String. It follows the same flag, cache and read steps.
     */
    fun getBadgeText(): String {
        if (!isLiveLiteralsEnabled) {
            return badgeText
        }
        var state = badgeTextCache
        if (state == null) {
            state = liveLiteral("String\$branch\$when\$arg-0\$call-setText\$fun-setBadgeText\$class-BnextBanner", badgeText)
            badgeTextCache = state
        }
        return state.value
    }

    /**
     * For example, with live literals off this returns 4f. With them on, the first call seeds a
     * State with 4f and caches it. If that State is later changed to 6f, the next call returns 6f
     * while the backing field still holds 4f.
     */
    fun getTopMarginDp(): Float {
        if (!isLiveLiteralsEnabled) {
            return topMarginDp
        }
        var state = topMarginDpCache
        if (state == null) {
            state = liveLiteral(
                "Float\$arg-0\$call-dpToPx\$\$this\$call-toInt\$set-topMargin\$branch\$when\$fun-\$anonymous\$\$arg-1\$call-with\$fun-setContentType\$class-BnextBanner",
                topMarginDp
            )
            topMarginDpCache = state
        }
        return state.value
    }

    /**
     * Starts equal to getTopMarginDp at 4f, but with a different key. Editing one leaves the other
     * unchanged.
     */
    fun getSecondaryTopMarginDp(): Float {
        if (!isLiveLiteralsEnabled) {
            return secondaryTopMarginDp
        }
        var state = secondaryTopMarginDpCache
        if (state == null) {
            state = liveLiteral(
                "Float\$arg-0\$call-dpToPx\$\$this\$call-toInt\$set-topMargin\$branch-1\$when\$fun-\$anonymous\$\$arg-1\$call-with\$fun-setContentType\$class-BnextBanner",
                secondaryTopMarginDp
            )
            secondaryTopMarginDpCache = state
        }
        return state.value
    }

    /**
     * Starts at 0f, the only margin here whose default is zero.
     */
    fun getTertiaryTopMarginDp(): Float {
        if (!isLiveLiteralsEnabled) {
            return tertiaryTopMarginDp
        }
        var state = tertiaryTopMarginDpCache
        if (state == null) {
            state = liveLiteral(
                "Float\$arg-0\$call-dpToPx\$\$this\$call-toInt\$set-topMargin\$branch-2\$when\$fun-\$anonymous\$\$arg-1\$call-with\$fun-setContentType\$class-BnextBanner",
                tertiaryTopMarginDp
            )
            tertiaryTopMarginDpCache = state
        }
        return state.value
    }

    /**
     * This returns 8 until it is edited live. It follows the same flag, cache and read steps as
     * the getters above it.
     */
    fun getDefaultCornerRadius(): Int {
        if (!isLiveLiteralsEnabled) {
            return defaultCornerRadius
        }
        var state = defaultCornerRadiusCache
        if (state == null) {
            state = liveLiteral("Int\$class-BnextBanner", defaultCornerRadius)
            defaultCornerRadiusCache = state
        }
        return state.value
    }
}
