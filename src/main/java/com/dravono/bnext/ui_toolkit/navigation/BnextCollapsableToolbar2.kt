/*
 * Wraps a MaterialToolbar inside an AppBarLayout and forwards title, navigation icon, menu and
 * listener calls to it. Subclasses supply the toolbar through the abstract `toolbar` property,
 * which every method reads, so it must be usable by the time any of them runs.
 * applyStyleAttributes reads the title and menu resource from XML attributes and applies them
 * through setTitle and inflateMenu, so subclass overrides of those two also run for attribute
 * values. Several alias methods route to showBackIcon or clearNavigationIcon.
 */
package com.dravono.bnext.ui_toolkit.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.toolbar.ToolbarMenuState
import app.resources.AttrIds
import app.resources.DrawableIds

abstract class BnextCollapsableToolbar2(context: Context, attrs: AttributeSet) :
    AppBarLayout(context, attrs) {

    /**
     * Sets visibility to whatever ToolbarMenuState.isMenuItemShown() returns; an id with no
     * matching item is ignored because findItem gives null.
     */
    fun showMenuItem(resId: Int) {
        val menuItem = toolbar.menu.findItem(resId)
        menuItem?.isVisible = ToolbarMenuState.isMenuItemShown()
    }

    fun clearNavigationIcon() {
        toolbar.navigationIcon = null
    }

    /**
     * Defaults come from ToolbarMenuState; the typed array is recycled in finally even if setTitle
     * or inflateMenu throws.
     */
    protected open fun applyStyleAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.toolbarStyleable,
            ToolbarMenuState.getDefStyleAttr(),
            ToolbarMenuState.getDefStyleRes()
        )
        try {
            val title = typedArray.getString(AttrIds.titleAttr)
            // Title is applied only when the attribute is present, so a toolbar without it keeps
            // its current title.
            title?.let { setTitle(it) }

            // When the attribute is missing, getResourceId returns the fallback from
            // getMenuResId(), and the menu is inflated unless that id equals getCondValue().
            val menuRes = typedArray.getResourceId(
                AttrIds.menuResAttr,
                ToolbarMenuState.getMenuResId()
            )
            if (menuRes != ToolbarMenuState.getCondValue())
                inflateMenu(menuRes)
        } finally {
            typedArray.recycle()
        }
    }

    fun showBackIcon() {
        setNavigationIcon(DrawableIds.backIcon)
    }

    fun showCloseIcon() {
        setNavigationIcon(DrawableIds.closeIcon)
    }

    /**
     * With keepPreviousItems false the menu is cleared first, so the new items replace the old
     * ones; otherwise they are appended to the items already there.
     */
    open fun inflateMenu(
        menuRes: Int,
        keepPreviousItems: Boolean = ToolbarMenuState.isKeepPreviousItems()
    ) {
        if (!keepPreviousItems)
            toolbar.menu.clear()
        toolbar.inflateMenu(menuRes)
    }


    fun hideMenuItem(resId: Int) {
        val menuItem = toolbar.menu.findItem(resId)
        // Mirrors showMenuItem but uses the isMenuItemHidden() value.
        menuItem?.isVisible = ToolbarMenuState.isMenuItemHidden()
    }

    fun setMenuListener(listener: Toolbar.OnMenuItemClickListener) {
        toolbar.setOnMenuItemClickListener(listener)
    }

    fun setNavigationIcon(resId: Int) {
        toolbar.navigationIcon = ContextCompat.getDrawable(context, resId)
    }

    fun setNavigationOnClickListener(listener: View.OnClickListener) {
        toolbar.setNavigationOnClickListener(listener)
    }

    open fun setTitle(title: String) {
        toolbar.setTitle(title)
    }

    /**
     * The setter turns null into an empty string and goes through setTitle, so subclass overrides
     * of setTitle also see property writes.
     */
    open var title: CharSequence?
        get() = toolbar.title
        set(value) = setTitle(value?.toString().orEmpty())

    fun showNavigationIcon() = showBackIcon()

    fun setupNavigationIcon() = showBackIcon()

    fun showBackButton() = showBackIcon()

    fun hideNavigationIcon() = clearNavigationIcon()

    abstract val toolbar: MaterialToolbar
}
