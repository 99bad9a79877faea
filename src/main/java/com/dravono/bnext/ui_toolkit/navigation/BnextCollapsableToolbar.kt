/*
 * Makes an app bar that inflates its own layout and follows the scroll offset. As the bar
 * collapses, the large title and icon fade out; only when the bar is fully collapsed is the title
 * copied into the toolbar and the divider shown. setTitle also writes the toolbar title while the
 * bar is collapsed, so both titles stay in step. The other methods set the expanded area's title
 * size and strike-through, its icon, and its content and footer frames, each shown once filled.
 */
package com.dravono.bnext.ui_toolkit.navigation

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import app.binding.CollapsingToolbarBinding
import app.date.ImageLoader
import app.date.ViewUtils
import kotlin.math.abs

/**
 * App bar with a large expanded title (and optional icon, custom content and tabs) that collapses
 * into a plain toolbar title while the content scrolls.
 */
open class BnextCollapsableToolbar(context: Context, attrs: AttributeSet) :
    BnextCollapsableToolbar2(context, attrs) {

    enum class ExpandedTextSize(val value: Int) {
        REGULAR(1), LARGE(2), EXTRA_LARGE(3);

        companion object {
            /**
             * Unknown values fall back to REGULAR; for example, fromValue(7) returns REGULAR.
             */
            fun fromValue(value: Int): ExpandedTextSize = values().firstOrNull { it.value == value } ?: REGULAR
        }
    }

    private val binding: CollapsingToolbarBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CollapsingToolbarBinding.inflate(inflater, this)
        // Style attributes are applied after inflation, so the bound views already exist.
        applyStyleAttributes(attrs)
        // The toolbar title only shows once the expanded title has scrolled away.
        addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            val range = appBarLayout.totalScrollRange
            // fraction is 0 when fully expanded and 1 when fully collapsed. With a range of 200
            // and an offset of -50, fraction is 0.25, title and icon alpha become 0.75, and the
            // toolbar title stays empty. A range of 0 counts as collapsed.
            val fraction = if (range > 0) abs(verticalOffset).toFloat() / range else 1f
            binding.titleText.alpha = 1f - fraction
            binding.iconImage.alpha = 1f - fraction
            binding.toolbar.title = if (fraction >= 1f) binding.titleText.text else ""
            if (fraction >= 1f) ViewUtils.show(binding.divider) else ViewUtils.hide(binding.divider)
        }
    }

    override val toolbar: MaterialToolbar
        get() = binding.toolbar

    /**
     * A null title is stored as an empty string.
     */
    override var title: CharSequence?
        get() = binding.titleText.text
        set(value) = setTitle(value?.toString().orEmpty())

    /**
     * Alpha reaches 0 only when fraction is 1, so the parent's setTitle runs only when the bar is
     * fully collapsed; otherwise the offset listener copies the text once the bar collapses fully.
     */
    override fun setTitle(title: String) {
        binding.titleText.text = title
        // Collapsed state shows the title in the toolbar; expanded state shows the large title.
        if (binding.titleText.alpha <= 0f) super.setTitle(title)
    }

    /**
     * Puts the toolbar in its plain state for a top-level screen (a dashboard tab): no navigation
     * icon, no menu items, shown expanded.
     */
    fun initialize() {
        clearNavigationIcon()
        toolbar.menu.clear()
        // Expands without animation.
        setExpanded(true, false)
    }

    fun setTitleColor(color: Int) {
        binding.titleText.setTextColor(color)
        binding.toolbar.setTitleTextColor(color)
    }

    fun setExpandedTextSize(expandedTextSize: ExpandedTextSize) {
        val sizeSp = when (expandedTextSize) {
            // Sizes are in sp.
            ExpandedTextSize.REGULAR -> 24f
            ExpandedTextSize.LARGE -> 28f
            ExpandedTextSize.EXTRA_LARGE -> 34f
        }
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    fun setExpandedTitleStrikeThrough() {
        // OR keeps the text's other paint flags.
        binding.titleText.paintFlags = binding.titleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun setExpandedIconRes(resId: Int) {
        binding.iconImage.setImageResource(resId)
        ViewUtils.show(binding.iconImage)
    }

    fun setExpandedIconURL(url: String, circleCrop: Boolean) {
        // circleCrop chooses the circular loader; otherwise the icon loader is used.
        if (circleCrop) ImageLoader.loadCircleImage(binding.iconImage, url)
        else ImageLoader.loadIcon(binding.iconImage, url)
        ViewUtils.show(binding.iconImage)
    }

    fun addItem(view: View) {
        binding.contentFrame.addView(view)
        ViewUtils.show(binding.contentFrame)
    }

    /**
     * Has the same effect as addItem. Views build up in contentFrame, since nothing here removes
     * earlier ones.
     */
    fun addCustomView(customView: View) {
        binding.contentFrame.addView(customView)
        ViewUtils.show(binding.contentFrame)
    }

    fun addTabLayout(tabLayout: TabLayout) {
        binding.footerFrame.addView(tabLayout)
        ViewUtils.show(binding.footerFrame)
    }
}
