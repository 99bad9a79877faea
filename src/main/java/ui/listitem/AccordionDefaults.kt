/*
 * Supplies the defaults for an accordion layout: an expanded flag, a Float weight, a title, a
 * description, an icon name and nine Int paddings, each read through its own getter. Getters share
 * no state with one another; each owns one backing field and one cache field, and only its key
 * string keeps its State apart from the others. Callers may read them in any order, and a getter's
 * result never depends on whether another getter ran first.
 */
package ui.listitem

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Every getter here follows one rule. When isLiveLiteralsEnabled is false it returns the backing field and reads
 * it again on each call. Otherwise the first call passes a fixed key and the field's current value
 * to liveLiteral and stores the returned State in the matching cache field. Later calls return that
 * cache's value and never read the backing field again. Nothing in this object resets a cache, so
 * a change to a backing field after that first call is not seen through this path.
 */
@OptIn(InternalComposeApi::class)
object AccordionDefaults {
    /**
     * Each cache stays null until its getter's first call with the flag on and is assigned exactly
     * once after that; the order of declarations here has no effect on which getter fills which
     * cache.
     */
    private var paddingViewBottomCache: State<Int>? = null
    private var paddingDividerCache: State<Int>? = null
    private var titleCache: State<String>? = null
    private var descriptionCache: State<String>? = null
    private var expanded: Boolean = false
    private var expandedCache: State<Boolean>? = null
    private var weightCache: State<Float>? = null
    private var paddingRowCache: State<Int>? = null
    private var paddingSmallCache: State<Int>? = null
    private var iconNameCache: State<String>? = null
    private var paddingColumnCache: State<Int>? = null
    private var paddingDescriptionEndCache: State<Int>? = null
    private var paddingBottomCache: State<Int>? = null
    private var paddingViewStartCache: State<Int>? = null
    private var paddingViewEndCache: State<Int>? = null
    private var sampleTitle: String = "Lorem ipsum"
    private var sampleBody: String = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Cras volutpat nibh et tincidunt varius. Integer et feugiat lorem, non suscipit dui. Pellentesque molestie, ipsum a tristique finibus, tellus tellus rutrum odio, at pulvinar erat eros eu eros."
    private var title: String = ""
    private var description: String = ""
    private var weight: Float = 1f
    /**
     * Paddings are plain Int values with no unit conversion in this object: all are 16 except
     * paddingSmall, which is 4.
     */
    private var paddingRow: Int = 16
    private var paddingSmall: Int = 4
    private var iconName: String = ""
    private var paddingColumn: Int = 16
    private var paddingDescriptionEnd: Int = 16
    private var paddingBottom: Int = 16
    private var paddingViewStart: Int = 16
    private var paddingViewEnd: Int = 16
    private var paddingDivider: Int = 16
    private var paddingViewBottom: Int = 16

    /**
     * Example: with the flag false this returns false. With the flag true it returns the value of
     * the State built from false, which may later differ while the field itself stays false.
     */
    fun isExpanded(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return expanded
        }
        var cache = expandedCache
        if (cache == null) {
            val __key = "Boolean\$arg-0\$call-mutableStateOf\$fun-\$anonymous\$\$arg-3\$call-rememberSaveable\$val-expanded\$delegate\$fun-BnextAccordion"
            cache = liveLiteral(__key, expanded)
            expandedCache = cache
        }
        return cache.value
    }

    /**
     * Defaults to 1f. Its key names the weight call on the same tmp0_modifier in the Row path that
     * getPaddingRow's key names for padding, and the Float and Int prefixes also differ, so the
     * two never share a State.
     */
    fun getWeight(): Float {
        if (!isLiveLiteralsEnabled) {
            return weight
        }
        var cache = weightCache
        if (cache == null) {
            val __key = "Float\$arg-0\$call-weight\$\$\$this\$call-padding\$val-tmp0_modifier\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-3\$call-Column\$fun-\$anonymous\$\$arg-6\$call-Surface\$fun-BnextAccordion"
            cache = liveLiteral(__key, weight)
            weightCache = cache
        }
        return cache.value
    }

    fun getPaddingColumn(): Int {
        if (!isLiveLiteralsEnabled) {
            return paddingColumn
        }
        var cache = paddingColumnCache
        if (cache == null) {
            // This key and those of getPaddingDescriptionEnd and getPaddingBottom name
            // tmp0_modifier in the if branch. Those of getPaddingViewStart, getPaddingViewEnd and
            // getPaddingViewBottom name tmp3_modifier in the else-if branch. Values for one branch
            // therefore move independently of the other.
            val __key = "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-padding\$val-tmp0_modifier\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-3\$call-Column\$fun-\$anonymous\$\$arg-6\$call-Surface\$fun-BnextAccordion"
            cache = liveLiteral(__key, paddingColumn)
            paddingColumnCache = cache
        }
        return cache.value
    }

    /**
     * getPaddingColumn's key also names tmp0_modifier, but under the if branch rather than the Row
     * path. The two keys are therefore distinct and row and column padding change independently.
     */
    fun getPaddingRow(): Int {
        if (!isLiveLiteralsEnabled) {
            return paddingRow
        }
        var cache = paddingRowCache
        if (cache == null) {
            val __key = "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-padding\$val-tmp0_modifier\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-3\$call-Column\$fun-\$anonymous\$\$arg-6\$call-Surface\$fun-BnextAccordion"
            cache = liveLiteral(__key, paddingRow)
            paddingRowCache = cache
        }
        return cache.value
    }

    /**
     * At 4, this is the only padding below 16. Its key names tmp2_modifier in the Row path,
     * separate from the tmp0_modifier used by getPaddingRow.
     */
    fun getPaddingSmall(): Int {
        if (!isLiveLiteralsEnabled) {
            return paddingSmall
        }
        var cache = paddingSmallCache
        if (cache == null) {
            val __key = "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-padding\$val-tmp2_modifier\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-3\$call-Column\$fun-\$anonymous\$\$arg-6\$call-Surface\$fun-BnextAccordion"
            cache = liveLiteral(__key, paddingSmall)
            paddingSmallCache = cache
        }
        return cache.value
    }

    fun getPaddingViewStart(): Int {
        if (!isLiveLiteralsEnabled) {
            return paddingViewStart
        }
        var cache = paddingViewStartCache
        if (cache == null) {
            val __key = "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-padding\$val-tmp3_modifier\$else\$if\$branch\$if\$fun-\$anonymous\$\$arg-3\$call-Column\$fun-\$anonymous\$\$arg-6\$call-Surface\$fun-BnextAccordion"
            cache = liveLiteral(__key, paddingViewStart)
            paddingViewStartCache = cache
        }
        return cache.value
    }

    /**
     * Its key names tmp4_modifier directly under the Column path with no if or else-if segment, so
     * it belongs to neither branch group and is read on its own.
     */
    fun getPaddingDivider(): Int {
        if (!isLiveLiteralsEnabled) {
            return paddingDivider
        }
        var cache = paddingDividerCache
        if (cache == null) {
            val __key = "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-padding\$val-tmp4_modifier\$fun-\$anonymous\$\$arg-3\$call-Column\$fun-\$anonymous\$\$arg-6\$call-Surface\$fun-BnextAccordion"
            cache = liveLiteral(__key, paddingDivider)
            paddingDividerCache = cache
        }
        return cache.value
    }

    /**
     * Within the if branch, the keys of getPaddingColumn, this getter and getPaddingBottom differ
     * only in arg-0, arg-2 and arg-3. Each argument position of the same padding call therefore
     * gets its own State.
     */
    fun getPaddingDescriptionEnd(): Int {
        if (!isLiveLiteralsEnabled) {
            return paddingDescriptionEnd
        }
        var cache = paddingDescriptionEndCache
        if (cache == null) {
            val __key = "Int\$\$\$this\$call-\$get-dp\$\$arg-2\$call-padding\$val-tmp0_modifier\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-3\$call-Column\$fun-\$anonymous\$\$arg-6\$call-Surface\$fun-BnextAccordion"
            cache = liveLiteral(__key, paddingDescriptionEnd)
            paddingDescriptionEndCache = cache
        }
        return cache.value
    }

    /**
     * Pairs with getPaddingDescriptionEnd: it has the same arg-2 position but names tmp3_modifier
     * in the else-if branch. Changing one State leaves the other at its field value of 16.
     */
    fun getPaddingViewEnd(): Int {
        if (!isLiveLiteralsEnabled) {
            return paddingViewEnd
        }
        var cache = paddingViewEndCache
        if (cache == null) {
            val __key = "Int\$\$\$this\$call-\$get-dp\$\$arg-2\$call-padding\$val-tmp3_modifier\$else\$if\$branch\$if\$fun-\$anonymous\$\$arg-3\$call-Column\$fun-\$anonymous\$\$arg-6\$call-Surface\$fun-BnextAccordion"
            cache = liveLiteral(__key, paddingViewEnd)
            paddingViewEndCache = cache
        }
        return cache.value
    }

    /**
     * This is the arg-3 member of the if-branch group. Its else-if counterpart is
     * getPaddingViewBottom, and both default to 16.
     */
    fun getPaddingBottom(): Int {
        if (!isLiveLiteralsEnabled) {
            return paddingBottom
        }
        var cache = paddingBottomCache
        if (cache == null) {
            val __key = "Int\$\$\$this\$call-\$get-dp\$\$arg-3\$call-padding\$val-tmp0_modifier\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-3\$call-Column\$fun-\$anonymous\$\$arg-6\$call-Surface\$fun-BnextAccordion"
            cache = liveLiteral(__key, paddingBottom)
            paddingBottomCache = cache
        }
        return cache.value
    }

    /**
     * This is the last of the three else-if values, keyed at arg-3 like getPaddingBottom in the if
     * branch.
     */
    fun getPaddingViewBottom(): Int {
        if (!isLiveLiteralsEnabled) {
            return paddingViewBottom
        }
        var cache = paddingViewBottomCache
        if (cache == null) {
            val __key = "Int\$\$\$this\$call-\$get-dp\$\$arg-3\$call-padding\$val-tmp3_modifier\$else\$if\$branch\$if\$fun-\$anonymous\$\$arg-3\$call-Column\$fun-\$anonymous\$\$arg-6\$call-Surface\$fun-BnextAccordion"
            cache = liveLiteral(__key, paddingViewBottom)
            paddingViewBottomCache = cache
        }
        return cache.value
    }

    /**
     * Its key names the Icon call inside IconButton in the Row path. The returned String is
     * whatever the field or State holds, and nothing here checks its content.
     */
    fun getIconName(): String {
        if (!isLiveLiteralsEnabled) {
            return iconName
        }
        var cache = iconNameCache
        if (cache == null) {
            val __key = "String\$arg-1\$call-Icon\$fun-\$anonymous\$\$arg-4\$call-IconButton\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-\$anonymous\$\$arg-3\$call-Column\$fun-\$anonymous\$\$arg-6\$call-Surface\$fun-BnextAccordion"
            cache = liveLiteral(__key, iconName)
            iconNameCache = cache
        }
        return cache.value
    }

    /**
     * The key names a description parameter, while AccordionAttrs.getDescription keys a
     * styled-attributes path. The two getters never return the same State.
     */
    fun getDescription(): String {
        if (!isLiveLiteralsEnabled) {
            return description
        }
        var cache = descriptionCache
        if (cache == null) {
            val __key = "String\$param-description\$fun-BnextAccordion"
            cache = liveLiteral(__key, description)
            descriptionCache = cache
        }
        return cache.value
    }

    /**
     * This works the same way as getDescription: a parameter-named key, kept separate from
     * AccordionAttrs.getTitle, whose key names a different path.
     */
    fun getTitle(): String {
        if (!isLiveLiteralsEnabled) {
            return title
        }
        var cache = titleCache
        if (cache == null) {
            val __key = "String\$param-title\$fun-BnextAccordion"
            cache = liveLiteral(__key, title)
            titleCache = cache
        }
        return cache.value
    }
}
