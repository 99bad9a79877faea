/*
 * Supplies the Boolean and Int literals AbstractToolbar uses through Compose live literals. Each
 * getter returns its private default field when live literals are off. Otherwise it looks up a
 * State keyed by a fixed literal string, stores it in its paired cache field on first use, and
 * returns that State's current value. Every getter has its own default and cache pair, and no
 * getter reads another's fields.
 */
package app.toolbar

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Live-editable literal values used by AbstractToolbar; each falls back to its
 * default when live literals are disabled.
 */
@OptIn(InternalComposeApi::class)
object ToolbarMenuState {

    fun isMenuItemHidden(): Boolean {
        // With live literals disabled the cache is never touched and stays null, so the default is
        // returned directly.
        return if (!isLiveLiteralsEnabled)
            return hideMenuItemDefault
        else
            (hideMenuItemCache ?: run {
                liveLiteral(
                    "Boolean\$arg-0\$call-setVisible\$else\$when\$fun-hideMenuItem\$class-AbstractToolbar",
                    hideMenuItemDefault
                ).apply { hideMenuItemCache = this }
            }).value
    }

    private var hideMenuItemDefault = false
    private var hideMenuItemCache: State<Boolean>? = null


    fun isMenuItemShown(): Boolean {
        return if (!isLiveLiteralsEnabled)
            return showMenuItemDefault
        else
            (showMenuItemCache ?: run {
                liveLiteral(
                    "Boolean\$arg-0\$call-setVisible\$else\$when\$fun-showMenuItem\$class-AbstractToolbar",
                    showMenuItemDefault
                ).apply { showMenuItemCache = this }
            }).value
    }

    private var showMenuItemDefault = true
    private var showMenuItemCache: State<Boolean>? = null


    /**
     * Keyed to the keepPreviousItems parameter of setMenuRes; with live literals off it returns
     * false.
     */
    fun isKeepPreviousItems(): Boolean {
        return if (!isLiveLiteralsEnabled)
            return keepPreviousDefault
        else
            (keepPreviousCache ?: run {
                liveLiteral(
                    "Boolean\$param-keepPreviousItems\$fun-setMenuRes\$class-AbstractToolbar",
                    keepPreviousDefault
                ).apply { keepPreviousCache = this }
            }).value
    }

    private var keepPreviousDefault = false
    private var keepPreviousCache: State<Boolean>? = null

    /**
     * Keyed to the right-hand operand of an equality check in initAttrs; with live literals off it
     * returns -1.
     */
    fun getCondValue(): Int {
        return if (!isLiveLiteralsEnabled)
            return condDefault
        else
            (condCache ?: run {
                liveLiteral(
                    "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$try\$fun-initAttrs\$class-AbstractToolbar",
                    condDefault
                ).apply { condCache = this }
            }).value
    }

    private var condDefault = -1
    private var condCache: State<Int>? = null

    /**
     * Returns -1 by default, the fallback passed to getResourceId for menuRes in initAttrs
     * according to its key.
     */
    fun getMenuResId(): Int {
        return if (!isLiveLiteralsEnabled)
            return resIdDefault
        else
            (resIdCache ?: run {
                liveLiteral(
                    "Int\$arg-1\$call-getResourceId\$val-menuRes\$try\$fun-initAttrs\$class-AbstractToolbar",
                    resIdDefault
                ).apply { resIdCache = this }
            }).value
    }

    private var resIdDefault = -1
    private var resIdCache: State<Int>? = null


    /**
     * Argument positions 2 and 3 of obtainStyledAttributes are served here and by getDefStyleRes,
     * both defaulting to 0.
     */
    fun getDefStyleAttr(): Int {
        return if (!isLiveLiteralsEnabled)
            return defStyleAttrDefault
        else
            (defStyleAttrCache ?: run {
                liveLiteral(
                    "Int\$arg-2\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-AbstractToolbar",
                    defStyleAttrDefault
                ).apply { defStyleAttrCache = this }
            }).value
    }

    private var defStyleAttrDefault = 0
    private var defStyleAttrCache: State<Int>? = null

    fun getDefStyleRes(): Int {
        return if (!isLiveLiteralsEnabled)
            return defStyleResDefault
        else
            (defStyleResCache ?: run {
                liveLiteral(
                    "Int\$arg-3\$call-obtainStyledAttributes\$val-a\$fun-initAttrs\$class-AbstractToolbar",
                    defStyleResDefault
                ).apply { defStyleResCache = this }
            }).value
    }

    private var defStyleResDefault = 0
    private var defStyleResCache: State<Int>? = null

    /**
     * Its key names only the class, with no argument position, and it defaults to 0.
     */
    fun getDefaultValue(): Int {
        return if (!isLiveLiteralsEnabled)
            return defaultValue
        else
            (defaultValueCache ?: run {
                liveLiteral(
                    "Int\$class-AbstractToolbar",
                    defaultValue
                ).apply { defaultValueCache = this }
            }).value
    }

    private var defaultValue = 0
    private var defaultValueCache: State<Int>? = null

}
