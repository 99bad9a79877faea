/*
 * Collapsing app bar that inflates a layout with a toolbar, divider, expanded image, icon and two
 * text views into itself, and reacts to scrolling. On every offset change it takes the absolute
 * offset and uses it to recolor the navigation and menu icons, show or hide the divider, and fade
 * secondaryText. setTitle also writes the title into secondaryText, so that text fades as the bar
 * collapses, while setSubtitle fills primaryText. The expanded image and icon can be set from a
 * resource id or from a URL via ImageLoader.
 */
package com.dravono.bnext.ui_toolkit.navigation

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import colors.ColorStateListHelper
import app.binding.ToolbarDividerBinding
import app.toolbar.ImageToolbarDefaults
import app.resources.ColorIds
import app.date.ColorResolver
import app.date.ImageLoader
import app.date.ViewUtils
import kotlin.math.abs

class BnextImageCollapsableToolbar(
    context: Context, attrs: AttributeSet
) : BnextCollapsableToolbar2(context, attrs) {

    private val binding: ToolbarDividerBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Binding is attached to this view and must be assigned before the offset listener is
        // added, because the listener reads it.
        binding = ToolbarDividerBinding.inflate(inflater, this)
        // Removing the state list animator stops AppBarLayout's built-in elevation animation while
        // scrolling.
        stateListAnimator = null

        // Updates icon tint, divider and title alpha as the bar scrolls
        addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int -> onOffsetChanged(appBarLayout, verticalOffset) }
    }

    override val toolbar: MaterialToolbar
        get() = binding.materialToolbar

    private fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // AppBarLayout reports 0 when fully expanded and negative values as it collapses, so -120
        // becomes 120 here.
        val offset = abs(verticalOffset)
        setNavigationAndMenuIconTint(offset)
        setToolbarDividerVisibility(offset)
        updateImageAlpha(appBarLayout, abs(verticalOffset))
    }

    private fun updateImageAlpha(appBarLayout: AppBarLayout, offset: Int) {
        if(appBarLayout.totalScrollRange > ImageToolbarDefaults.scrollRangeThreshold()) {
            // Alpha falls linearly from alphaStart() by alphaRange() across the total scroll range
            // and is floored at alphaMin(). If those were 1, 1 and 0 with a range of 200, an
            // offset of 50 gives 0.75. When the range does not exceed the threshold, the alpha
            // stays at its last value.
            val alpha = ImageToolbarDefaults.alphaStart() - (offset.toFloat() * ImageToolbarDefaults.alphaRange() / appBarLayout.totalScrollRange.toFloat())
            binding.secondaryText.setAlpha(Math.max(ImageToolbarDefaults.alphaMin(), alpha))
        }
    }

    private fun setNavigationAndMenuIconTint(offset: Int) {
        val toolbar = binding.materialToolbar
        // Only an offset equal to expandedState() gets the expanded tint; every other offset,
        // including partial collapse, gets the collapsed tint.
        val colorIconResId = if (offset == ImageToolbarDefaults.expandedState())
            ColorIds.expandedIconTint else ColorIds.collapsedIconTint
        val colorIconIntValue = ColorResolver.resolve(toolbar.context, colorIconResId)
        val iconColorStateList =
            ColorStateListHelper.getColorStateList(toolbar.context, colorIconIntValue)
        toolbar.setNavigationIconTint(ContextCompat.getColor(toolbar.context, colorIconIntValue))
        // MenuItem.setIconTintList exists only from API 26, so older devices tint the navigation
        // icon alone. The loop runs on each offset change and covers all current menu items.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            toolbar.menu?.let { menu ->
                for (i in 0 until menu.size()) {
                    val menuItem = menu.getItem(i)
                    menuItem.iconTintList = iconColorStateList
                }
            }
        }
    }

    private fun setToolbarDividerVisibility(offset: Int) {
        val divider = binding.divider
        // The divider is visible at every offset except dividerHiddenValue().
        if (offset != ImageToolbarDefaults.dividerHiddenValue()) {
            ViewUtils.show(divider)
        } else {
            ViewUtils.hide(divider)
        }
    }

    fun setIconResource(resId: Int) {
        binding.toolbarIconExpanded.setImageResource(resId)
    }

    fun setIconUrl(url: String) {
        ImageLoader.loadIcon(binding.toolbarIconExpanded, url)
    }

    fun setImageResource(resId: Int) {
        binding.toolbarImageViewExpanded.setImageResource(resId)
    }

    fun setImageUrl(url: String) {
        ImageLoader.loadImage(binding.toolbarImageViewExpanded, url)
    }

    fun setSubtitle(subtitle: String) {
        binding.primaryText.text = subtitle
    }

    override fun setTitle(title: String) {
        super.setTitle(title)
        // Copies the title into secondaryText, which updateImageAlpha fades.
        this@BnextImageCollapsableToolbar.binding.secondaryText.text = title
    }
}
