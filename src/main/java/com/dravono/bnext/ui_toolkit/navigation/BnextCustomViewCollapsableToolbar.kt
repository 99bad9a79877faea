package com.dravono.bnext.ui_toolkit.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import app.binding.CollapsingLinearBinding
import app.date.ViewUtils
import kotlin.math.abs

/**
 * Collapsing app bar whose expanded part is a title over a column of caller-supplied views; the
 * title moves into the toolbar once the bar has collapsed.
 */
class BnextCustomViewCollapsableToolbar(context: Context, attrs: AttributeSet) :
    BnextCollapsableToolbar2(context, attrs) {

    private val binding: CollapsingLinearBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CollapsingLinearBinding.inflate(inflater, this)
        applyStyleAttributes(attrs)
        addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            val range = appBarLayout.totalScrollRange
            val fraction = if (range > 0) abs(verticalOffset).toFloat() / range else 1f
            binding.titleText.alpha = 1f - fraction
            binding.toolbar.title = if (fraction >= 1f) binding.titleText.text else ""
            if (fraction >= 1f) ViewUtils.show(binding.divider) else ViewUtils.hide(binding.divider)
        }
    }

    override val toolbar: MaterialToolbar
        get() = binding.toolbar

    override var title: CharSequence?
        get() = binding.titleText.text
        set(value) = setTitle(value?.toString().orEmpty())

    override fun setTitle(title: String) {
        binding.titleText.text = title
        if (binding.titleText.alpha <= 0f) super.setTitle(title)
    }

    /** Drops the views callers added, so a screen set up again doesn't stack them twice. */
    fun reset() = binding.contentLayout.removeAllViews()

    fun addItem(view: View) {
        binding.contentLayout.addView(view)
    }

    fun addCustomView(customView: View) {
        binding.contentLayout.addView(customView)
    }
}
