/*
 * Serves the literals of the custom-view toolbar with the same parts as the other toolbar configs:
 * a private default, a nullable State cache and a getter. The getter returns the default while
 * live literals are off; otherwise it fetches a State through liveLiteral on the first read,
 * caches it, and returns that State's value on each later access. Several defaults here repeat
 * numbers used by the collapsable toolbar config (spacing 8, style attribute and resource 0, text
 * sizes 1 and 2, scale factor 5, complement 1), but this object keeps its own fields, keys and
 * caches for them.
 */
package app.toolbar

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
object CustomViewToolbarConfig {

    /**
     * Default of 8; it is returned directly while live literals are off and used as the starting
     * value of the State otherwise.
     */
    private var defaultSpacingDefault = 8

    private var defaultSpacing: State<Int>? = null
    /**
     * The first read with live literals on fills the cache; every later read returns the cached
     * State's value without calling liveLiteral again.
     */
    val getDefaultSpacing: Int get() = if (!isLiveLiteralsEnabled) defaultSpacingDefault
    else (defaultSpacing ?: liveLiteral(
        "Int\$class-BnextCustomViewCollapsableToolbar",
        defaultSpacingDefault
    ).also { defaultSpacing = it }).value

    /**
     * The style attribute and style resource defaults are both 0 and are looked up under separate
     * keys.
     */
    private var defStyleAttrDefault = 0

    private var defStyleAttr: State<Int>? = null
    val getDefStyleAttr: Int get() = if (!isLiveLiteralsEnabled) defStyleAttrDefault
    else (defStyleAttr ?: liveLiteral(
        "Int\$arg-2\$call-obtainStyledAttributes\$val-attributes\$fun-initAttrs\$class-BnextCustomViewCollapsableToolbar",
        defStyleAttrDefault
    ).also { defStyleAttr = it }).value

    private var defStyleResDefault = 0

    private var defStyleRes: State<Int>? = null
    val getDefStyleRes: Int get() = if (!isLiveLiteralsEnabled) defStyleResDefault
    else (defStyleRes ?: liveLiteral(
        "Int\$arg-3\$call-obtainStyledAttributes\$val-attributes\$fun-initAttrs\$class-BnextCustomViewCollapsableToolbar",
        defStyleResDefault
    ).also { defStyleRes = it }).value

    /**
     * Default of 0 for the expanded title alpha state, an int kept apart from the float expanded
     * title alpha at the end of this object.
     */
    private var expandedTitleAlphaStateDefault = 0

    private var expandedTitleAlphaState: State<Int>? = null
    val getExpandedTitleAlphaState: Int get() = if (!isLiveLiteralsEnabled) expandedTitleAlphaStateDefault
    else (expandedTitleAlphaState ?: liveLiteral(
        "Int\$arg-1\$call-greater\$cond\$if\$fun-setExpandedTitleAlpha\$class-BnextCustomViewCollapsableToolbar",
        expandedTitleAlphaStateDefault
    ).also { expandedTitleAlphaState = it }).value

    /**
     * Default of 0 for the toolbar divider visibility, read through its own cached State.
     */
    private var toolbarDividerVisibilityDefault = 0

    private var toolbarDividerVisibility: State<Int>? = null
    val getToolbarDividerVisibility: Int get() = if (!isLiveLiteralsEnabled) toolbarDividerVisibilityDefault
    else (toolbarDividerVisibility ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-setToolbarDividerVisibility\$class-BnextCustomViewCollapsableToolbar",
        toolbarDividerVisibilityDefault
    ).also { toolbarDividerVisibility = it }).value

    /**
     * The regular and large text size defaults are 1 and 2; each getter reads only its own State.
     */
    private var regularTextSizeDefault = 1

    private var regularTextSize: State<Int>? = null
    val getRegularTextSize: Int get() = if (!isLiveLiteralsEnabled) regularTextSizeDefault
    else (regularTextSize ?: liveLiteral(
        "Int\$arg-0\$call-\$init\$\$entry-REGULAR\$class-ExpandedTextSize\$class-BnextCustomViewCollapsableToolbar",
        regularTextSizeDefault
    ).also { regularTextSize = it }).value

    private var largeTextSizeDefault = 2

    private var largeTextSize: State<Int>? = null
    val getLargeTextSize: Int get() = if (!isLiveLiteralsEnabled) largeTextSizeDefault
    else (largeTextSize ?: liveLiteral(
        "Int\$arg-0\$call-\$init\$\$entry-LARGE\$class-ExpandedTextSize\$class-BnextCustomViewCollapsableToolbar",
        largeTextSizeDefault
    ).also { largeTextSize = it }).value

    /**
     * Default of 5; as a State<Int>, a live edit can only replace it with a whole number.
     */
    private var alphaScaleFactorDefault = 5

    private var alphaScaleFactor: State<Int>? = null
    val getAlphaScaleFactor: Int get() = if (!isLiveLiteralsEnabled) alphaScaleFactorDefault
    else (alphaScaleFactor ?: liveLiteral(
        "Int\$arg-0\$call-times\$\$this\$call-div\$arg-0\$call-minus\$val-alpha\$branch\$if\$fun-setExpandedTitleAlpha\$class-BnextCustomViewCollapsableToolbar",
        alphaScaleFactorDefault
    ).also { alphaScaleFactor = it }).value

    /**
     * Default of 1, returned unchanged while live literals are off.
     */
    private var alphaComplementDefault = 1

    private var alphaComplement: State<Int>? = null
    val getAlphaComplement: Int get() = if (!isLiveLiteralsEnabled) alphaComplementDefault
    else (alphaComplement ?: liveLiteral(
        "Int\$\$this\$call-minus\$val-alpha\$branch\$if\$fun-setExpandedTitleAlpha\$class-BnextCustomViewCollapsableToolbar",
        alphaComplementDefault
    ).also { alphaComplement = it }).value

    /**
     * The only float in this object, starting at 0f and served through a State<Float> cache.
     */
    private var expandedTitleAlphaDefault = 0f

    private var expandedTitleAlpha: State<Float>? = null
    val getExpandedTitleAlpha: Float get() = if (!isLiveLiteralsEnabled) expandedTitleAlphaDefault
    else (expandedTitleAlpha ?: liveLiteral(
        "Float\$arg-0\$call-max\$arg-0\$call-setAlpha\$branch\$if\$fun-setExpandedTitleAlpha\$class-BnextCustomViewCollapsableToolbar",
        expandedTitleAlphaDefault
    ).also { expandedTitleAlpha = it }).value
}
