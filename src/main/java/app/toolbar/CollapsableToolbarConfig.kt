/*
 * Serves the collapsable toolbar's int, boolean and float literals through read-only properties,
 * each built from the same three parts: a private default, a private nullable State cache and a
 * getter. When live literals are off, the getter returns the default directly and never touches
 * the cache. When they are on, the first read calls liveLiteral with a fixed key and the default,
 * keeps the returned State in the cache, and every later read returns that State's current value,
 * so the value can be replaced at runtime without a second lookup. Getters share no state with
 * each other, so they may be read in any order.
 */
package app.toolbar

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Collapsable Toolbar Config.
 *
 * Each value is a literal of the collapsable toolbar; while live literals are enabled it is read
 * through a lazily created state, so it can be replaced at runtime.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
object CollapsableToolbarConfig {

    /**
     * Returned as is while live literals are off, and handed to liveLiteral as the starting value
     * when they are on. It is private and nothing in this object reassigns it, so it stays 0.
     */
    private var collapseEndStepDefault = 0

    /**
     * Null until the first read made with live literals on; after that it holds the State that
     * every later read uses, so liveLiteral runs at most once through this getter.
     */
    private var collapseEndStep: State<Int>? = null
    /**
     * Worked trace: with live literals off, a read returns 0 and leaves the cache null. With them
     * on, the first read finds the cache null, calls liveLiteral, stores the result through also
     * and returns its value; a second read takes the cached State instead. The flag is checked on
     * every read, so the default path is taken again whenever the flag reads false, even after the
     * cache was filled.
     */
    val getCollapseEndStep: Int get() = if (!isLiveLiteralsEnabled) collapseEndStepDefault
    else (collapseEndStep ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if-1\$else\$when\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        collapseEndStepDefault
    ).also { collapseEndStep = it }).value

    /**
     * Shares the end step's default of 0, so the start and end steps read equal until one of their
     * live states is given a new value.
     */
    private var collapseStartStepDefault = 0

    private var collapseStartStep: State<Int>? = null
    /**
     * Same lookup as the end step, but it has its own key and its own cache, so replacing one
     * step's live value does not change the other.
     */
    val getCollapseStartStep: Int get() = if (!isLiveLiteralsEnabled) collapseStartStepDefault
    else (collapseStartStep ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if-1\$branch\$when\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        collapseStartStepDefault
    ).also { collapseStartStep = it }).value

    /**
     * A whole-number default of 0 for the expanded background alpha, kept apart from the float
     * alpha literals further down, which have their own State<Float> caches.
     */
    private var expandedBackgroundAlphaDefault = 0

    private var expandedBackgroundAlpha: State<Int>? = null
    val getExpandedBackgroundAlpha: Int get() = if (!isLiveLiteralsEnabled) expandedBackgroundAlphaDefault
    else (expandedBackgroundAlpha ?: liveLiteral(
        "Int\$arg-1\$call-setSpan\$body\$loop\$branch\$if-1\$else\$when\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        expandedBackgroundAlphaDefault
    ).also { expandedBackgroundAlpha = it }).value

    /**
     * Default of 0, read by the getter below when live literals are off and used as the starting
     * value of its State otherwise.
     */
    private var expandedTextSizeResDefault = 0

    private var expandedTextSizeRes: State<Int>? = null
    val getExpandedTextSizeRes: Int get() = if (!isLiveLiteralsEnabled) expandedTextSizeResDefault
    else (expandedTextSizeRes ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$val-textColor\$branch-2\$when\$fun-setExpandedTextSize\$class-BnextCollapsableToolbar",
        expandedTextSizeResDefault
    ).also { expandedTextSizeRes = it }).value

    /**
     * Default of 0 for the expanded title color resource, handled the same way as the text size
     * resource above.
     */
    private var expandedTitleColorResDefault = 0

    private var expandedTitleColorRes: State<Int>? = null
    val getExpandedTitleColorRes: Int get() = if (!isLiveLiteralsEnabled) expandedTitleColorResDefault
    else (expandedTitleColorRes ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$fun-setExpandedTitleColorRes\$class-BnextCollapsableToolbar",
        expandedTitleColorResDefault
    ).also { expandedTitleColorRes = it }).value

    /**
     * Starts at -1 rather than 0; this and the expanded icon attribute default are the only
     * negative int defaults in this object.
     */
    private var expandedIconResDefault = -1

    private var expandedIconRes: State<Int>? = null
    val getExpandedIconRes: Int get() = if (!isLiveLiteralsEnabled) expandedIconResDefault
    else (expandedIconRes ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$fun-setExpandedIconRes\$class-BnextCollapsableToolbar",
        expandedIconResDefault
    ).also { expandedIconRes = it }).value

    /**
     * The collapsed background color resource and the plain background color resource below both
     * default to 0, but each keeps its own key and cached State.
     */
    private var collapsedBackgroundColorResDefault = 0

    private var collapsedBackgroundColorRes: State<Int>? = null
    val getCollapsedBackgroundColorRes: Int get() = if (!isLiveLiteralsEnabled) collapsedBackgroundColorResDefault
    else (collapsedBackgroundColorRes ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$fun-setCollapsedBackgroundColorRes\$class-BnextCollapsableToolbar",
        collapsedBackgroundColorResDefault
    ).also { collapsedBackgroundColorRes = it }).value

    private var backgroundColorResDefault = 0

    private var backgroundColorRes: State<Int>? = null
    val getBackgroundColorRes: Int get() = if (!isLiveLiteralsEnabled) backgroundColorResDefault
    else (backgroundColorRes ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$fun-setBackgroundColorRes\$class-BnextCollapsableToolbar",
        backgroundColorResDefault
    ).also { backgroundColorRes = it }).value

    /**
     * Default of 0 for the expanded title color value, kept apart from the expanded title color
     * resource above.
     */
    private var expandedTitleColorDefault = 0

    private var expandedTitleColor: State<Int>? = null
    val getExpandedTitleColor: Int get() = if (!isLiveLiteralsEnabled) expandedTitleColorDefault
    else (expandedTitleColor ?: liveLiteral(
        "Int\$arg-1\$call-getInteger\$arg-0\$call-\$set-expandedTitleColor\$\$try\$fun-initAttrs\$class-BnextCollapsableToolbar",
        expandedTitleColorDefault
    ).also { expandedTitleColor = it }).value

    /**
     * The collapsed and expanded background color values both default to 0, each behind its own
     * State cache.
     */
    private var collapsedBackgroundColorDefault = 0

    private var collapsedBackgroundColor: State<Int>? = null
    val getCollapsedBackgroundColor: Int get() = if (!isLiveLiteralsEnabled) collapsedBackgroundColorDefault
    else (collapsedBackgroundColor ?: liveLiteral(
        "Int\$arg-1\$call-getInteger\$val-collapsedBackgroundColor\$try\$fun-initAttrs\$class-BnextCollapsableToolbar",
        collapsedBackgroundColorDefault
    ).also { collapsedBackgroundColor = it }).value

    private var expandedBackgroundColorDefault = 0

    private var expandedBackgroundColor: State<Int>? = null
    val getExpandedBackgroundColor: Int get() = if (!isLiveLiteralsEnabled) expandedBackgroundColorDefault
    else (expandedBackgroundColor ?: liveLiteral(
        "Int\$arg-1\$call-getInteger\$val-expandedBackgroundColor\$try\$fun-initAttrs\$class-BnextCollapsableToolbar",
        expandedBackgroundColorDefault
    ).also { expandedBackgroundColor = it }).value

    // Not read by any accessor
    private var emptyText = ""

    /**
     * The three text size defaults run 1, 2 and 3 for regular, large and extra large. Each getter
     * reads only its own State, so nothing here keeps them ordered once their live values change.
     */
    private var regularTextSizeDefault = 1

    private var regularTextSize: State<Int>? = null
    val getRegularTextSize: Int get() = if (!isLiveLiteralsEnabled) regularTextSizeDefault
    else (regularTextSize ?: liveLiteral(
        "Int\$arg-0\$call-\$init\$\$entry-REGULAR\$class-ExpandedTextSize\$class-BnextCollapsableToolbar",
        regularTextSizeDefault
    ).also { regularTextSize = it }).value

    /**
     * Default of 2, one above regular and one below extra large.
     */
    private var largeTextSizeDefault = 2

    private var largeTextSize: State<Int>? = null
    val getLargeTextSize: Int get() = if (!isLiveLiteralsEnabled) largeTextSizeDefault
    else (largeTextSize ?: liveLiteral(
        "Int\$arg-0\$call-\$init\$\$entry-LARGE\$class-ExpandedTextSize\$class-BnextCollapsableToolbar",
        largeTextSizeDefault
    ).also { largeTextSize = it }).value

    /**
     * Default of 3, the highest of the three text size values.
     */
    private var extraLargeTextSizeDefault = 3

    private var extraLargeTextSize: State<Int>? = null
    val getExtraLargeTextSize: Int get() = if (!isLiveLiteralsEnabled) extraLargeTextSizeDefault
    else (extraLargeTextSize ?: liveLiteral(
        "Int\$arg-0\$call-\$init\$\$entry-EXTRA_LARGE\$class-ExpandedTextSize\$class-BnextCollapsableToolbar",
        extraLargeTextSizeDefault
    ).also { extraLargeTextSize = it }).value

    /**
     * The three ordinals default to 0, 1 and 2, each one less than the text size default in the
     * same position; for example, A is 0 where regular is 1.
     */
    private var textSizeOrdinalADefault = 0

    private var textSizeOrdinalA: State<Int>? = null
    val getTextSizeOrdinalA: Int get() = if (!isLiveLiteralsEnabled) textSizeOrdinalADefault
    else (textSizeOrdinalA ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$cond\$when\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        textSizeOrdinalADefault
    ).also { textSizeOrdinalA = it }).value

    /**
     * Default of 1; it has the same number as the regular text size default, but its own key and
     * cache.
     */
    private var textSizeOrdinalBDefault = 1

    private var textSizeOrdinalB: State<Int>? = null
    val getTextSizeOrdinalB: Int get() = if (!isLiveLiteralsEnabled) textSizeOrdinalBDefault
    else (textSizeOrdinalB ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$cond\$when\$fun-fromValue\$class-Companion\$class-ExpandedTextSize\$class-BnextCollapsableToolbar",
        textSizeOrdinalBDefault
    ).also { textSizeOrdinalB = it }).value

    /**
     * Default of 2, the last of the three ordinals.
     */
    private var textSizeOrdinalCDefault = 2

    private var textSizeOrdinalC: State<Int>? = null
    val getTextSizeOrdinalC: Int get() = if (!isLiveLiteralsEnabled) textSizeOrdinalCDefault
    else (textSizeOrdinalC ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$cond-1\$when\$fun-fromValue\$class-Companion\$class-ExpandedTextSize\$class-BnextCollapsableToolbar",
        textSizeOrdinalCDefault
    ).also { textSizeOrdinalC = it }).value

    /**
     * Default of -1, matching the expanded icon resource default above, though the two are read
     * through separate states.
     */
    private var expandedIconAttrDefault = -1

    private var expandedIconAttr: State<Int>? = null
    val getExpandedIconAttr: Int get() = if (!isLiveLiteralsEnabled) expandedIconAttrDefault
    else (expandedIconAttr ?: liveLiteral(
        "Int\$arg-1\$call-getInteger\$val-expandedIcon\$try\$fun-initAttrs\$class-BnextCollapsableToolbar",
        expandedIconAttrDefault
    ).also { expandedIconAttr = it }).value

    /**
     * The style attribute and style resource defaults are both 0, and each getter returns its own
     * value.
     */
    private var defStyleAttrDefault = 0

    private var defStyleAttr: State<Int>? = null
    val getDefStyleAttr: Int get() = if (!isLiveLiteralsEnabled) defStyleAttrDefault
    else (defStyleAttr ?: liveLiteral(
        "Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextCollapsableToolbar",
        defStyleAttrDefault
    ).also { defStyleAttr = it }).value

    private var defStyleResDefault = 0

    private var defStyleRes: State<Int>? = null
    val getDefStyleRes: Int get() = if (!isLiveLiteralsEnabled) defStyleResDefault
    else (defStyleRes ?: liveLiteral(
        "Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-BnextCollapsableToolbar",
        defStyleResDefault
    ).also { defStyleRes = it }).value

    /**
     * Boolean defaults make liveLiteral return a State<Boolean>, so a live edit can only swap this
     * value between true and false.
     */
    private var expandedIconAvailableDefault = true

    private var expandedIconAvailable: State<Boolean>? = null
    /**
     * Like the int getters, it caches the first State it gets and reads that State's value on each
     * later access.
     */
    val isExpandedIconAvailable: Boolean get() = if (!isLiveLiteralsEnabled) expandedIconAvailableDefault
    else (expandedIconAvailable ?: liveLiteral(
        "Boolean\$arg-0\$call-\$set-expandedIconAvailable\$\$branch\$if\$fun-setExpandedIconRes\$class-BnextCollapsableToolbar",
        expandedIconAvailableDefault
    ).also { expandedIconAvailable = it }).value

    /**
     * Also starts as true, but it has its own key and cache, separate from the expanded icon
     * available flag above.
     */
    private var expandedIconUrlEnabledDefault = true

    private var expandedIconUrlEnabled: State<Boolean>? = null
    val isExpandedIconUrlEnabled: Boolean get() = if (!isLiveLiteralsEnabled) expandedIconUrlEnabledDefault
    else (expandedIconUrlEnabled ?: liveLiteral(
        "Boolean\$arg-0\$call-\$set-expandedIconAvailable\$\$fun-\$anonymous\$\$arg-1\$call-with\$branch\$if\$fun-setExpandedIconUrl\$class-BnextCollapsableToolbar",
        expandedIconUrlEnabledDefault
    ).also { expandedIconUrlEnabled = it }).value

    /**
     * The only boolean in this object that defaults to false; every other boolean literal here
     * starts as true.
     */
    private var stateListenerEnabledDefault = false

    private var stateListenerEnabled: State<Boolean>? = null
    val isStateListenerEnabled: Boolean get() = if (!isLiveLiteralsEnabled) stateListenerEnabledDefault
    else (stateListenerEnabled ?: liveLiteral(
        "Boolean\$arg-1\$call-getBoolean\$arg-0\$call-\$set-enableStateListener\$\$try\$fun-initAttrs\$class-BnextCollapsableToolbar",
        stateListenerEnabledDefault
    ).also { stateListenerEnabled = it }).value

    /**
     * The inflated and attribute resolved flags both default to true and are looked up separately.
     */
    private var inflatedDefault = true

    private var inflated: State<Boolean>? = null
    val isInflated: Boolean get() = if (!isLiveLiteralsEnabled) inflatedDefault
    else (inflated ?: liveLiteral(
        "Boolean\$arg-2\$call-inflate\$branch\$if\$class-BnextCollapsableToolbar",
        inflatedDefault
    ).also { inflated = it }).value

    private var attributeResolvedDefault = true

    private var attributeResolved: State<Boolean>? = null
    val isAttributeResolved: Boolean get() = if (!isLiveLiteralsEnabled) attributeResolvedDefault
    else (attributeResolved ?: liveLiteral(
        "Boolean\$arg-2\$call-resolveAttribute\$else\$if\$class-BnextCollapsableToolbar",
        attributeResolvedDefault
    ).also { attributeResolved = it }).value

    /**
     * Float defaults give State<Float> caches; all three max alpha values start at 0f.
     */
    private var maxAlphaDefault = 0f

    private var maxAlpha: State<Float>? = null
    val getMaxAlpha: Float get() = if (!isLiveLiteralsEnabled) maxAlphaDefault
    else (maxAlpha ?: liveLiteral(
        "Float\$arg-0\$call-max\$arg-0\$call-setAlpha\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        maxAlphaDefault
    ).also { maxAlpha = it }).value

    /**
     * Second max alpha value, also 0f, with its own key and cache.
     */
    private var maxAlphaBDefault = 0f

    private var maxAlphaB: State<Float>? = null
    val getMaxAlphaB: Float get() = if (!isLiveLiteralsEnabled) maxAlphaBDefault
    else (maxAlphaB ?: liveLiteral(
        "Float\$arg-0\$call-max\$arg-0\$call-setAlpha-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        maxAlphaBDefault
    ).also { maxAlphaB = it }).value

    /**
     * Third max alpha value, also 0f.
     */
    private var maxAlphaCDefault = 0f

    private var maxAlphaC: State<Float>? = null
    val getMaxAlphaC: Float get() = if (!isLiveLiteralsEnabled) maxAlphaCDefault
    else (maxAlphaC ?: liveLiteral(
        "Float\$arg-0\$call-max\$arg-0\$call-setAlpha-2\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        maxAlphaCDefault
    ).also { maxAlphaC = it }).value

    /**
     * Default of 0 for the offset threshold, read the same way as the other int values.
     */
    private var offsetThresholdDefault = 0

    private var offsetThreshold: State<Int>? = null
    val getOffsetThreshold: Int get() = if (!isLiveLiteralsEnabled) offsetThresholdDefault
    else (offsetThreshold ?: liveLiteral(
        "Int\$arg-1\$call-greater\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        offsetThresholdDefault
    ).also { offsetThreshold = it }).value

    /**
     * The start offset, end offset and alternate start offset all default to 0, each read through
     * its own cached State.
     */
    private var collapseStartOffsetDefault = 0

    private var collapseStartOffset: State<Int>? = null
    val getCollapseStartOffset: Int get() = if (!isLiveLiteralsEnabled) collapseStartOffsetDefault
    else (collapseStartOffset ?: liveLiteral(
        "Int\$arg-1\$call-setSpan\$body\$loop\$branch\$if-1\$branch\$when\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        collapseStartOffsetDefault
    ).also { collapseStartOffset = it }).value

    private var collapseEndOffsetDefault = 0

    private var collapseEndOffset: State<Int>? = null
    val getCollapseEndOffset: Int get() = if (!isLiveLiteralsEnabled) collapseEndOffsetDefault
    else (collapseEndOffset ?: liveLiteral(
        "Int\$arg-3\$call-setSpan\$body\$loop\$branch\$if-1\$branch\$when\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        collapseEndOffsetDefault
    ).also { collapseEndOffset = it }).value

    private var collapseStartOffsetAltDefault = 0

    private var collapseStartOffsetAlt: State<Int>? = null
    val getCollapseStartOffsetAlt: Int get() = if (!isLiveLiteralsEnabled) collapseStartOffsetAltDefault
    else (collapseStartOffsetAlt ?: liveLiteral(
        "Int\$arg-3\$call-setSpan\$body\$loop\$branch\$if-1\$else\$when\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        collapseStartOffsetAltDefault
    ).also { collapseStartOffsetAlt = it }).value

    /**
     * Default of 0 for the scroll offset step.
     */
    private var scrollOffsetStepDefault = 0

    private var scrollOffsetStep: State<Int>? = null
    val getScrollOffsetStep: Int get() = if (!isLiveLiteralsEnabled) scrollOffsetStepDefault
    else (scrollOffsetStep ?: liveLiteral(
        "Int\$branch\$when\$arg-0\$call-greater\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        scrollOffsetStepDefault
    ).also { scrollOffsetStep = it }).value

    /**
     * Default of 1; like every other default in this object, it is returned unchanged while live
     * literals are off.
     */
    private var alphaComplementDefault = 1

    private var alphaComplement: State<Int>? = null
    val getAlphaComplement: Int get() = if (!isLiveLiteralsEnabled) alphaComplementDefault
    else (alphaComplement ?: liveLiteral(
        "Int\$\$this\$call-minus\$val-alpha\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        alphaComplementDefault
    ).also { alphaComplement = it }).value

    /**
     * Default of 5. Because it is held as a State<Int>, a live edit can only replace it with
     * another whole number.
     */
    private var alphaScaleFactorDefault = 5

    private var alphaScaleFactor: State<Int>? = null
    val getAlphaScaleFactor: Int get() = if (!isLiveLiteralsEnabled) alphaScaleFactorDefault
    else (alphaScaleFactor ?: liveLiteral(
        "Int\$arg-0\$call-times\$\$this\$call-div\$arg-0\$call-minus\$val-alpha\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-addOnOffsetChangedListener\$else\$if\$class-BnextCollapsableToolbar",
        alphaScaleFactorDefault
    ).also { alphaScaleFactor = it }).value

    /**
     * Default of 8, the largest int default in this object.
     */
    private var defaultSpacingDefault = 8

    private var defaultSpacing: State<Int>? = null
    /**
     * Its key is the shortest here, but the lookup, caching and flag check are the same as in
     * every other getter.
     */
    val getDefaultSpacing: Int get() = if (!isLiveLiteralsEnabled) defaultSpacingDefault
    else (defaultSpacing ?: liveLiteral(
        "Int\$class-BnextCollapsableToolbar",
        defaultSpacingDefault
    ).also { defaultSpacing = it }).value
}
