/*
 * A MaterialButton with a forced height and three colour variants. The constructors read the
 * styled attributes once. They set the insets, icon placement, corner radius, text appearance,
 * text and enabled state, then one of three colour variants, one of two sizes, and an icon taken
 * from a URL or a resource. The size setters store fixedHeight and request a layout; onMeasure
 * then swaps the measured height for it unless it equals the unset height. The public style, size
 * and content setters can be called again later to change the button after inflation.
 */
package com.dravono.bnext.ui_toolkit.actions

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import colors.ColorStateListHelper
import com.google.android.material.button.MaterialButton
import app.resources.AttrIds
import app.resources.ColorIds
import app.resources.ColorIds2
import app.resources.DimenIds
import app.resources.StyleIds
import app.date.ColorResolver
import app.navigation.DimensionUtils
import app.date.ImageLoader
import values.ButtonValues

class BnextButton : MaterialButton {

    // region Construction
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        com.google.android.material.R.attr.materialButtonStyle
    )
    /**
     * Both constructors end here, so applyAttributes runs after MaterialButton has applied its own
     * style, and its values override that style.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        applyAttributes(attrs)
    }
    // endregion

    // region BnextButton Properties
    private var fixedHeight: Int = 0
    // endregion

    // region Default Values
    companion object {
        val defaultStyle: Int = ButtonValues.defaultStyle()
    }

    /**
     * Each value is matched against the integer from the variant attribute in applyAttributes; a
     * value matching neither secondary nor tertiary gets the primary style.
     */
    private enum class ButtonVariant(val value: Int) {
        PRIMARY(ButtonValues.primaryVariant()),
        SECONDARY(ButtonValues.secondaryVariant()),
        TERTIARY(ButtonValues.tertiaryVariant())
    }

    /**
     * A size attribute matching neither value calls no size setter, leaving the large height set
     * earlier in applyAttributes and the text size and padding from the text appearance and theme.
     */
    private enum class ButtonSize(val value: Int) {
        LARGE(ButtonValues.largeSize()),
        SMALL(ButtonValues.smallSize())
    }
    // endregion

    // region Attributes
    private fun applyAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.button,
            ButtonValues.defStyleAttr(),
            ButtonValues.defStyleRes()
        ).apply {
            try {
                // Set Material Button specific properties
                insetTop = ButtonValues.insetTop()
                insetBottom = ButtonValues.insetBottom()
                iconSize = resources.getDimension(DimenIds.buttonIconSize).toInt()
                iconGravity = ICON_GRAVITY_TEXT_START
                cornerRadius = DimensionUtils.intDpToPixels(ButtonValues.cornerRadiusDp()).toInt()

                // Setting the large height here first gives the button a fixed height even when
                // the size attribute matches no known size.
                fixedHeight = resources.getDimension(DimenIds.buttonLargeHeight).toInt()
                requestLayout()

                // Set the button text style
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The Context-taking overload is deprecated from API 23, so newer devices use
                    // the single-argument form.
                    setTextAppearance(StyleIds.buttonStyle)
                } else {
                    @Suppress("DEPRECATION")
                    setTextAppearance(context, StyleIds.buttonStyle)
                }
                gravity = Gravity.CENTER

                // A missing text attribute yields null, which goes through the String? overload
                // below and leaves the button with no text.
                setText(getString(AttrIds.buttonText))

                // Button state
                isEnabled = getBoolean(AttrIds.buttonEnabled, ButtonValues.defaultEnabled())

                // Button properties
                val variant = getInteger(AttrIds.buttonVariant, ButtonVariant.PRIMARY.value)

                val size = getInteger(AttrIds.buttonSize, ButtonSize.LARGE.value)

                when (variant) {
                    ButtonVariant.SECONDARY.value -> setSecondaryStyle()
                    ButtonVariant.TERTIARY.value -> setTertiaryStyle()
                    else -> setPrimaryStyle()
                }

                when (size) {
                    ButtonSize.LARGE.value -> setLargeSize()
                    ButtonSize.SMALL.value -> setSmallSize()
                }

                // Icon
                val imageResId = getResourceId(AttrIds.buttonImageRes, ButtonValues.defaultImageRes())
                val imageUrl = getString(AttrIds.buttonImageUrl)

                // A non-blank URL takes priority over the resource; with neither, no icon is set.
                if (!imageUrl.isNullOrBlank()) {
                    setImageUrl(imageUrl)
                } else if (imageResId != ButtonValues.emptyResourceId()) { // nil
                    setImageRes(imageResId)
                }
            } finally {
                recycle()
            }
        }
    }
    // endregion

    // region API
    // Measurements
    fun setLargeSize() {
        this.fixedHeight = resources.getDimension(DimenIds.buttonLargeHeight).toInt()
        requestLayout()

        // Text size and horizontal padding
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(DimenIds.buttonLargeTextSize)
        )
        // Only the left and right padding change; the top and bottom keep their current values.
        resources.getDimension(DimenIds.buttonLargePadding).toInt().let {
            setPadding(it, paddingTop, it, paddingBottom)
        }
    }

    fun setSmallSize() {
        this.fixedHeight = resources.getDimension(DimenIds.buttonSmallHeight).toInt()
        requestLayout()

        // Text size and horizontal padding
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(DimenIds.buttonSmallTextSize)
        )
        resources.getDimension(DimenIds.buttonSmallPadding).toInt().let {
            setPadding(it, paddingTop, it, paddingBottom)
        }
    }

    /**
     * The width from MaterialButton's own measure is kept, and only the height is forced to
     * fixedHeight; when fixedHeight equals the unset value, the measured size is set back
     * unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (this.fixedHeight != ButtonValues.unsetHeight()) { // nil
            val measuredWidth = this.measuredWidth
            setMeasuredDimension(measuredWidth, this.fixedHeight)
        } else {
            val measuredWidth = this.measuredWidth
            val measuredHeight = this.measuredHeight
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }

    // Style
    fun setPrimaryStyle() {
        // The ripple colour id is resolved through the context before being passed as a resource.
        // Background and content use ColorStateLists, so their colours can change with states such
        // as disabled.
        val backgroundColor = ColorResolver.resolve(context, ColorIds.primaryRippleColor)
        this.setBackgroundTintList(
            ColorStateListHelper.getColorStateList(context, ColorIds2.primaryBackground)
        )
        // The same colour resource tints both the icon and the text.
        val textAndIconColor = ColorIds2.primaryContent
        this.setIconTintResource(textAndIconColor)
        this.setTextColor(
            ColorStateListHelper.getColorStateList(context, textAndIconColor)
        )
        this.setRippleColorResource(backgroundColor)
        this.strokeWidth = DimensionUtils.intDpToPixels(ButtonValues.primaryStrokeWidth()).toInt()
    }

    /**
     * Unlike the primary and tertiary styles, which set only a stroke width, the secondary style
     * also sets a stroke colour.
     */
    fun setSecondaryStyle() {
        this.setBackgroundTintList(
            ColorStateListHelper.getColorStateList(context, ColorIds2.secondaryBackground)
        )
        val textAndIconColor = ColorIds2.secondaryContent
        this.setIconTintResource(textAndIconColor)
        this.setTextColor(
            ColorStateListHelper.getColorStateList(
                context,
                textAndIconColor
            )
        )
        this.setRippleColorResource(
            ColorResolver.resolve(context, ColorIds.secondaryRippleColor)
        )
        this.setStrokeColorResource(
            ColorResolver.resolve(context, ColorIds.secondaryStrokeColor)
        )
        this.strokeWidth = DimensionUtils.intDpToPixels(ButtonValues.secondaryStrokeWidth()).toInt()
    }

    fun setTertiaryStyle() {
        this.setBackgroundTintList(
            ColorStateListHelper.getColorStateList(context, ColorIds2.tertiaryBackground)
        )
        val textAndIconColor = ColorIds2.tertiaryContent
        this.setIconTintResource(textAndIconColor)
        this.setTextColor(
            ColorStateListHelper.getColorStateList(context, textAndIconColor)
        )
        this.setRippleColorResource(
            ColorResolver.resolve(context, ColorIds.tertiaryRippleColor)
        )

        this.strokeWidth = DimensionUtils.intDpToPixels(ButtonValues.tertiaryStrokeWidth()).toInt()
    }

    // Content
    fun setImageRes(@DrawableRes res: Int) {
        this.setIcon(ContextCompat.getDrawable(context, res))
    }

    fun setImageUrl(imageUrl: String?) {
        ImageLoader.loadIcon(this, imageUrl)
    }

    /**
     * The docked button group calls this String? overload. It forwards to TextView.setText and
     * then requests a layout so the width is measured again for the new text.
     */
    fun setText(text: String?) {
        setText(text as CharSequence?)
        requestLayout()
    }
    // endregion
}
