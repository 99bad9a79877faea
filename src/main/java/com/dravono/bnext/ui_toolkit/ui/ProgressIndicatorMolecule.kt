/*
 * Draws one step of a step indicator: an icon, a divider on each side and a caption, placed
 * horizontally or vertically. The orientation comes from the constructor argument or from the XML
 * attribute. init inflates the layout and moves the four views into one of two sets of constraint
 * placeholders. A caller then sets the caption, marks the first or last step to hide an outer
 * divider, and picks one of three states through setBulletWithStatus, which recolours the
 * dividers, icon and caption. The current and future states take the step number from the view's
 * tag, which must hold an Int.
 */
package com.dravono.bnext.ui_toolkit.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import config.BulletConfig
import app.binding.PlaceholderLayoutBinding
import app.date.ColorResolver
import app.navigation.DimensionUtils
import app.date.ViewUtils
import app.resources.AttrIds
import app.resources.ColorIds
import app.resources.DrawableIds

class ProgressIndicatorMolecule : ConstraintLayout {

    /**
     * Read only during init: 0 gives the horizontal placement and 1 the vertical one, and any
     * other value leaves every placeholder empty. Changing it after construction does not move the
     * views.
     */
    var orientation = 0

    /**
     * Set by init in every constructor, and the public methods rely on it being inflated.
     */
    private lateinit var binding: PlaceholderLayoutBinding

    /**
     * Sets orientation before init and passes null attrs, so no XML attribute can override the
     * argument.
     */
    constructor(context: Context, orientation: Int) : super(context) {
        this.orientation = orientation
        init(null)
    }

    /**
     * XML constructor: orientation comes from the styled attribute and defaults to 0, horizontal.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, BulletConfig.defaultStyleAttr())

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    // Picks the step icon for the given step value from the current or the future icon set
    private fun resolveIconRes(status: Int, isCurrent: Boolean): Int = if (isCurrent) {
        // Any status that equals none of the eight step constants gets that set's default icon.
        when (status) {
            BulletConfig.currentStep1() -> DrawableIds.stepCurrent1
            BulletConfig.currentStep2() -> DrawableIds.stepCurrent2
            BulletConfig.currentStep3() -> DrawableIds.stepCurrent3
            BulletConfig.currentStep4() -> DrawableIds.stepCurrent4
            BulletConfig.currentStep5() -> DrawableIds.stepCurrent5
            BulletConfig.currentStep6() -> DrawableIds.stepCurrent6
            BulletConfig.currentStep7() -> DrawableIds.stepCurrent7
            BulletConfig.currentStep8() -> DrawableIds.stepCurrent8
            else -> DrawableIds.stepCurrentDefault
        }
    } else {
        when (status) {
            BulletConfig.futureStep1() -> DrawableIds.stepFuture1
            BulletConfig.futureStep2() -> DrawableIds.stepFuture2
            BulletConfig.futureStep3() -> DrawableIds.stepFuture3
            BulletConfig.futureStep4() -> DrawableIds.stepFuture4
            BulletConfig.futureStep5() -> DrawableIds.stepFuture5
            BulletConfig.futureStep6() -> DrawableIds.stepFuture6
            BulletConfig.futureStep7() -> DrawableIds.stepFuture7
            BulletConfig.futureStep8() -> DrawableIds.stepFuture8
            else -> DrawableIds.stepFutureDefault
        }
    }

    private fun init(attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates the placeholder layout into this view, and this has to happen before the
        // placements below, which read the bound views.
        binding = PlaceholderLayoutBinding.inflate(inflater, this)

        attrs?.let {
            val styledAttrs: TypedArray =
                context.theme.obtainStyledAttributes(
                    it,
                    AttrIds.progressIndicatorMolecule,
                    BulletConfig.styleDefStyleAttr(),
                    BulletConfig.styleDefStyleRes()
                )
            // A missing orientation attribute gives 0, and recycle releases the TypedArray once
            // the value is read.
            orientation = styledAttrs.getInt(AttrIds.progressIndicatorMoleculeOrientation, 0)
            styledAttrs.recycle()
        }

        // 0 = horizontal, 1 = vertical
        when (orientation) {
            0 -> applyHorizontalLayout()
            1 -> applyVerticalLayout()
        }
    }

    private fun applyHorizontalLayout() {
        // Each setContentId moves the bound view to that placeholder's position. The start, A, C
        // and E placeholders form the horizontal arrangement.
        binding.placeholderStart.setContentId(binding.image.id)
        binding.placeholderA.setContentId(binding.dividerTop.id)
        binding.placeholderC.setContentId(binding.dividerBottom.id)
        binding.placeholderE.setContentId(binding.caption.id)
    }

    private fun applyVerticalLayout() {
        // Vertical steps also get a minimum height, converted from dp to pixels and truncated to
        // Int. The end, B, D and F placeholders take the views.
        minHeight = DimensionUtils.scaleDpToPixels(BulletConfig.verticalMinHeight()).toInt()
        binding.placeholderEnd.setContentId(binding.image.id)
        binding.placeholderB.setContentId(binding.dividerTop.id)
        binding.placeholderD.setContentId(binding.dividerBottom.id)
        binding.placeholderF.setContentId(binding.caption.id)
    }

    fun setAsFirstIndicator() {
        // post defers the hide through the view's message queue, which holds it until attach if
        // the view is detached, so it runs after work already queued.
        post {
            ViewUtils.hide(binding.dividerTop)
        }
    }

    fun setAsLastIndicator() {
        post {
            ViewUtils.hide(binding.dividerBottom)
        }
    }

    fun applyCompleteStyle() {
        // ColorResolver maps each colour id to a resource id, and ContextCompat.getColor turns
        // that into a colour int. Both dividers get the active colour.
        val dividerColorId = ColorResolver.resolve(context, ColorIds.dividerActive)
        val iconColorId = ColorResolver.resolve(context, ColorIds.indicatorActive)
        val dividerColor = ContextCompat.getColor(context, dividerColorId)
        val iconColor = ContextCompat.getColor(context, iconColorId)

        binding.dividerTop.setBackgroundColor(dividerColor)
        binding.dividerBottom.setBackgroundColor(dividerColor)
        binding.image.setImageResource(DrawableIds.stepComplete)
        binding.caption.setTextColor(iconColor)

        ImageViewCompat.setImageTintList(
            binding.image,
            ColorStateList.valueOf(
                ContextCompat.getColor(context, ColorResolver.resolve(context, ColorIds.indicatorActive))
            )
        )
    }

    /**
     * The top divider gets the active colour and the bottom one the inactive colour, while the
     * icon and caption use the active indicator colour.
     */
    fun applyCurrentStyle() {
        val activeDividerColor =
            ContextCompat.getColor(context, ColorResolver.resolve(context, ColorIds.dividerActive))
        val inactiveDividerColor =
            ContextCompat.getColor(context, ColorResolver.resolve(context, ColorIds.dividerInactive))
        val iconColor =
            ContextCompat.getColor(context, ColorResolver.resolve(context, ColorIds.indicatorActive))

        binding.dividerTop.setBackgroundColor(activeDividerColor)
        binding.dividerBottom.setBackgroundColor(inactiveDividerColor)
        // getTag() as Int throws if the tag is null or not an Int. The tag picks the step icon,
        // and BulletConfig.currentStyleFlag() picks the icon set that resolveIconRes searches.
        binding.image.setImageResource(
            resolveIconRes(
                getTag() as Int,
                BulletConfig.currentStyleFlag()
            )
        )
        ImageViewCompat.setImageTintList(
            binding.image,
            ColorStateList.valueOf(
                ContextCompat.getColor(context, ColorResolver.resolve(context, ColorIds.indicatorActive))
            )
        )
        binding.caption.setTextColor(iconColor)
    }

    fun applyFutureStyle() {
        val inactiveDividerColor =
            ContextCompat.getColor(context, ColorResolver.resolve(context, ColorIds.dividerInactive))
        val textColor =
            ContextCompat.getColor(context, ColorResolver.resolve(context, ColorIds.textInactive))

        binding.dividerTop.setBackgroundColor(inactiveDividerColor)
        binding.dividerBottom.setBackgroundColor(inactiveDividerColor)
        // This uses the same tag lookup as the current state, with BulletConfig.futureStyleFlag()
        // choosing the set. The icon is then tinted with the inactive divider colour.
        binding.image.setImageResource(
            resolveIconRes(
                getTag() as Int,
                BulletConfig.futureStyleFlag()
            )
        )
        ImageViewCompat.setImageTintList(
            binding.image,
            ColorStateList.valueOf(
                ContextCompat.getColor(context, ColorResolver.resolve(context, ColorIds.dividerInactive))
            )
        )
        binding.caption.setTextColor(textColor)
    }

    /**
     * Single entry point for the three states. Each style sets every colour and the icon again, so
     * calling it a second time switches the state cleanly.
     */
    fun setBulletWithStatus(status: BulletStatus) {
        when (status) {
            BulletStatus.COMPLETE -> applyCompleteStyle()
            BulletStatus.CURRENT -> applyCurrentStyle()
            BulletStatus.FUTURE -> applyFutureStyle()
        }
    }

    fun setIndicatorText(text: String) {
        binding.caption.text = text
    }

    companion object {
        enum class BulletStatus {
            COMPLETE,
            CURRENT,
            FUTURE
        }
    }
}
