package com.dravono.bnext.ui_toolkit.feedback

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ButtonLayoutBinding
import app.date.ColorResolver
import app.navigation.DimensionUtils
import app.date.ViewUtils
import app.resources.AttrIds
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.ColorIds
import app.resources.LayoutIds
import app.ui.BnextAlertDefaults

/**
 * Custom CardView widget designed to display alerts with specific visual states (Info, Danger, etc.).
 * Supports XML attributes and dynamic programmatic configuration.
 */
class BnextAlert : CardView {

    /**
     * Not assigned in edit mode. Every setter below reads it.
     */
    lateinit var binding: ButtonLayoutBinding
    private var alertState: AlertState = AlertState.INFO
    /**
     * Selects which view setActionListener wires, so set the mode before attaching a listener.
     */
    private var actionType: AlertActionType = AlertActionType.STANDARD

    companion object {
        @JvmField
        val DEFAULT_STYLE_RES = BnextAlertDefaults.iconSize
    }
    /**
     * Constructor for XML inflation. It also reads custom attributes and applies them.
     * * @param context The Context in which it is running.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (this.isInEditMode) {
            inflater.inflate(LayoutIds.alert, this)
        } else {
            binding = ButtonLayoutBinding.inflate(inflater, this, BnextAlertDefaults.autoDismiss)
        }
        // getDimension returns pixels, so the corner radius follows screen density.
        this.radius = this.context.resources.getDimension(DimenIds.alertCornerRadius)
        this.cardElevation = BnextAlertDefaults.cardElevation
        this.preventCornerOverlap = BnextAlertDefaults.preventCornerOverlap
        if (!this.isInEditMode) {
            applyAttributes(attrs)
        }
    }


    private fun applyAttributes(attributeSet: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            AttrIds.alert,
            BnextAlertDefaults.defStyleAttr,
            BnextAlertDefaults.defStyleRes
        )

        try {
            // Title is set before body text because setText picks the body's top margin from the
            // title's visibility at that moment. Changing the title later does not recompute that
            // margin.
            this.setTitle(typedArray.getString(AttrIds.alertTitle))
            this.setText(typedArray.getString(AttrIds.alertText))
            this.setButtonText(typedArray.getString(AttrIds.alertButtonText))

            // Any value that matches no state, including a missing attribute, falls back to the
            // info state.
            val alertState = typedArray.getInteger(AttrIds.alertState, AlertState.INFO.getTypeValue())
            if (alertState == AlertState.WARNING.getTypeValue()) {
                this.setWarningState()
            } else if (alertState == AlertState.DANGER.getTypeValue()) {
                this.setDangerState()
            } else if (alertState == AlertState.SUCCESS.getTypeValue()) {
                this.setSuccessState()
            } else {
                this.setInfoState()
            }

            // Unmatched values fall back to standard mode, where both the button and the image are
            // hidden.
            val actionType = typedArray.getInteger(AttrIds.alertActionType, AlertActionType.STANDARD.getValue())
            if (actionType == AlertActionType.NAVIGABLE.getValue()) {
                this.setNavigableMode()
            } else if (actionType == AlertActionType.ACTIONABLE.getValue()) {
                this.setActionableMode()
            } else {
                this.setStandardMode()
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Enables the "Actionable" mode, showing the button and hiding the image.
     */
    fun setActionableMode() {
        actionType = AlertActionType.ACTIONABLE
        ViewUtils.show(binding.actionButton)
        ViewUtils.hide(binding.iconImage)
    }

    /**
     * Sets the alert to the "Danger" state.
     */
    fun setDangerState() {
        setAlertState(AlertState.DANGER)
    }

    /**
     * Sets the alert to the "Info" state.
     */
    fun setInfoState() {
        setAlertState(AlertState.INFO)
    }

    /**
     * Enables the "Navigable" mode, showing the image and hiding the button.
     */
    fun setNavigableMode() {
        actionType = AlertActionType.NAVIGABLE
        ViewUtils.hide(binding.actionButton)
        ViewUtils.show(binding.iconImage)
    }

    /**
     * Enables the "Standard" mode, hiding both the button and the image.
     */
    fun setStandardMode() {
        actionType = AlertActionType.STANDARD
        ViewUtils.hide(binding.actionButton)
        ViewUtils.hide(binding.iconImage)
    }

    /**
     * Sets the alert to the "Success" state.
     */
    fun setSuccessState() {
        setAlertState(AlertState.SUCCESS)
    }

    /**
     * Sets the alert to the "Warning" state.
     */
    fun setWarningState() {
        setAlertState(AlertState.WARNING)
    }

    /**
     * Sets the click listener for the active action (button or layout).
     */
    fun setActionListener(listener: OnClickListener) {
        // The listener goes only to the view that the current mode uses. In standard mode it is
        // dropped. Changing the mode afterwards does not move an existing listener.
        when (actionType) {
            AlertActionType.NAVIGABLE -> {
                val contentLayout = binding.contentLayout
                contentLayout.setOnClickListener(listener)
                // View.setForeground on a non-FrameLayout exists only from API 23, so older
                // devices get the click without the ripple.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The resolved theme attribute is used as a drawable resource id for the touch
                    // feedback.
                    contentLayout.foreground = ContextCompat.getDrawable(
                        contentLayout.context,
                        ColorResolver.resolve(contentLayout.context, android.R.attr.selectableItemBackground)
                    )
                }
            }

            AlertActionType.ACTIONABLE -> {
                binding.actionButton.setOnClickListener(listener)
            }

            else -> {}
        }
    }

    fun setAlertState(alertState: AlertState) {
        this.alertState = alertState

        // Theme attributes are resolved to resource ids first, then to colors, so each state
        // follows the current theme.
        val cardBackgroundColor = ContextCompat.getColor(
            context,
            ColorResolver.resolve(context, alertState.getBackgroundAttr())
        )
        val drawableColor = ContextCompat.getColor(
            context,
            ColorResolver.resolve(context, alertState.getTextColorAttr())
        )
        val iconDrawable = ContextCompat.getDrawable(context, alertState.getIconRes())

        this.setCardBackgroundColor(cardBackgroundColor)
        binding.badgeImage.setImageDrawable(iconDrawable)
        // Only the title takes the state's text color. The body text keeps its layout color.
        binding.titleText.setTextColor(drawableColor)
    }

    /**
     * Sets the alert button text.
     * @param text The string to be displayed in the button.
     */
    fun setButtonText(text: String?) {
        binding.actionButton.text = text
    }

    /**
     * Sets the main alert body text.
     * @param text The string to be displayed as the body.
     */
    fun setText(text: String?) {
        val titleLabel = binding.subtitleText
        // Null, empty and whitespace-only text all hide the body instead of showing an empty line.
        if (text.isNullOrBlank()) {
            ViewUtils.hide(titleLabel)
        } else {
            ViewUtils.show(titleLabel)
            titleLabel.text = text
            // The cast requires the label's parent to be a ConstraintLayout.
            if (binding.titleText.visibility == View.VISIBLE) {
                // margin when the title is shown above the text
                (titleLabel.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    DimensionUtils.scaleDpToPixels(BnextAlertDefaults.strokeWidth).toInt()
            } else {
                // margin when there is no title
                (titleLabel.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    DimensionUtils.scaleDpToPixels(BnextAlertDefaults.baseMargin).toInt()
            }
        }
    }

    /**
     * Sets the alert title text.
     * @param text The string to be displayed as the title.
     */
    fun setTitle(text: String?) {
        val subtitleLabel = binding.titleText
        // Null or blank hides the title. setText reads this visibility when choosing its margin.
        if (text.isNullOrBlank()) {
            ViewUtils.hide(subtitleLabel)
        } else {
            ViewUtils.show(subtitleLabel)
            subtitleLabel.text = text
        }
    }

    /**
     * Values must match the integers of the XML action type attribute read in applyAttributes.
     */
    private enum class AlertActionType(private val value: Int) {
        STANDARD(BnextAlertDefaults.standardType),
        NAVIGABLE(BnextAlertDefaults.navigableType),
        ACTIONABLE(BnextAlertDefaults.actionableType);

        fun getValue(): Int {
            return this.value
        }
    }

    /**
     * typeValue must match the XML state attribute. All states share one text color attribute and
     * differ in background and icon.
     */
    enum class AlertState(
        private val typeValue: Int,
        private val textColorAttr: Int,
        private val backgroundAttr: Int,
        private val iconRes: Int
    ) {
        INFO(
            BnextAlertDefaults.infoState,
            ColorIds.alertTextColor,
            ColorIds.alertInfoBackground,
            DrawableIds.alertInfoIcon
        ),

        WARNING(BnextAlertDefaults.warningState,
            ColorIds.alertTextColor,
            ColorIds.alertWarningBackground,
            DrawableIds.alertWarningIcon
        ),

        DANGER(BnextAlertDefaults.dangerState,
            ColorIds.alertTextColor,
            ColorIds.alertDangerBackground,
            DrawableIds.alertDangerIcon
        ),

        SUCCESS(BnextAlertDefaults.successState,
            ColorIds.alertTextColor,
            ColorIds.alertSuccessBackground,
            DrawableIds.alertSuccessIcon
        );

        fun getBackgroundAttr(): Int {
            return this.backgroundAttr
        }

        fun getIconRes(): Int {
            return this.iconRes
        }

        fun getTextColorAttr(): Int {
            return this.textColorAttr
        }

        fun getTypeValue(): Int {
            return this.typeValue
        }
    }
}
