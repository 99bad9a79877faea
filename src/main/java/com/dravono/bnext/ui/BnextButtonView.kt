package com.dravono.bnext.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import app.date.ColorResolver
import app.navigation.DimensionUtils
import app.resources.ColorIds
import app.resources.ColorIds2
import colors.ColorStateListHelper
import com.google.android.material.button.MaterialButton

/** The app's button. Clicks set through setBnextOnClickListener ignore a second tap that comes too quickly. */
class BnextButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    private var lastClickTime = 0L

    init {
        isAllCaps = false
    }

    fun setBnextOnClickListener(listener: View.OnClickListener) {
        setOnClickListener { view ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= DOUBLE_CLICK_INTERVAL_MS) {
                lastClickTime = now
                listener.onClick(view)
            }
        }
    }

    /** Text-only look for buttons placed inline within content. */
    fun applyInlineStyle() {
        backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        strokeWidth = 0
        elevation = 0f
    }

    /** Filled look of the screen's main action. */
    fun applyPrimaryStyle() = applyColors(ColorIds2.primaryBackground, ColorIds2.primaryContent, 0)

    /** Outlined look of an alternative action. */
    fun applySecondaryStyle() {
        applyColors(ColorIds2.secondaryBackground, ColorIds2.secondaryContent, 1)
        setStrokeColorResource(ColorResolver.resolve(context, ColorIds.secondaryStrokeColor))
    }

    /** Quiet look of a minor action. */
    fun applyTertiaryStyle() = applyColors(ColorIds2.tertiaryBackground, ColorIds2.tertiaryContent, 0)

    /** Text link look: no background nor border, in the tertiary text color. */
    fun applyLinkStyle() {
        applyInlineStyle()
        setTextColor(ColorStateListHelper.getColorStateList(context, ColorIds2.tertiaryContent))
    }

    private fun applyColors(background: Int, content: Int, strokeDp: Int) {
        backgroundTintList = ColorStateListHelper.getColorStateList(context, background)
        setTextColor(ColorStateListHelper.getColorStateList(context, content))
        strokeWidth = DimensionUtils.intDpToPixels(strokeDp).toInt()
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    private companion object {
        const val DOUBLE_CLICK_INTERVAL_MS = 500L
    }
}
