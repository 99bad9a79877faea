package com.dravono.bnext.ui_toolkit.feedback

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.IconLabelBinding
import app.date.ImageLoader
import app.date.ViewUtils
import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.ui.BnextBadgeDefaults

/**
 * Custom widget composed of an optional icon and a text label.
 * Supports styles (Default, Success, Failure, Info) through custom attributes.
 */
class BnextBadge : LinearLayout {

    /**
     * Not assigned in edit mode. setText and setIcon read it.
     */
    private lateinit var binding: IconLabelBinding

    companion object {
        @JvmField
        val DEFAULT_STYLE_RES = BnextBadgeDefaults.defaultSize
    }

    /**
     * Constructor for XML inflation. It also reads and processes custom attributes.
     * * @param context The Context in which it is running.
     * @param attributeSet The XML tag attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (this.isInEditMode) {
            inflater.inflate(LayoutIds.badge, this)
        } else {
            binding = IconLabelBinding.inflate(inflater, this)
        }
        applyAttributes(attributeSet)
    }

    /** Constructor for code: the badge with its default look. */
    constructor(context: Context) : super(context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = IconLabelBinding.inflate(inflater, this)
    }

    /**
     * Applies custom attributes from the XML to the widget.
     */
    private fun applyAttributes(attributeSet: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            AttrIds.badge,
            BnextBadgeDefaults.defStyleAttr,
            BnextBadgeDefaults.defStyleRes
        )

        try {
            if (::binding.isInitialized) {
                // A missing text attribute shows the default label, never an empty badge.
                this.setText(typedArray.getString(AttrIds.badgeText) ?: BnextBadgeDefaults.defaultLabel)
                // The icon view is touched only when a drawable is given. Otherwise it keeps its
                // visibility from the layout.
                typedArray.getDrawable(AttrIds.badgeIcon)?.let { this.setIcon(it) }
            }
            // Unknown or missing type values end in the default background through the Int
            // overload.
            this.setBadgeType(
                typedArray.getInteger(
                    AttrIds.badgeType,
                    BadgeType.DEFAULT.getValue()
                )
            )
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Sets the default style background for the badge.
     */
    private fun setDefaultBackground() {
        this.background = ContextCompat.getDrawable(this.context, DrawableIds.badgeDefaultBackground)
    }

    /**
     * Sets the error/failure style background for the badge.
     */
    private fun setFailureBackground() {
        this.background = ContextCompat.getDrawable(this.context, DrawableIds.badgeFailureBackground)
    }

    private fun setInfoBackground() {
        this.background = ContextCompat.getDrawable(this.context, DrawableIds.badgeInfoBackground)
    }

    private fun setSuccessBackground() {
        this.background = ContextCompat.getDrawable(this.context, DrawableIds.badgeSuccessBackground)
    }

    /**
     * Sets the badge visual style based on its semantic type.
     * @param badgeType The [BadgeType] enum (Success, Failure, Info, or Default).
     */
    fun setBadge(badgeType: BadgeType) {
        // Enum path. setBadgeType(Int) reaches the same backgrounds from raw attribute values.
        when (badgeType) {
            BadgeType.DEFAULT -> setDefaultBackground()
            BadgeType.SUCCESS -> setSuccessBackground()
            BadgeType.FAILURE -> setFailureBackground()
            BadgeType.INFO -> setInfoBackground()
            else -> {}
        }
    }

    /**
     * Sets the badge visual style through the integer value of its type.
     * * @param badgeType The [BadgeType] enum (Success, Failure, Info, or Default).
     */
    fun setBadgeType(badgeType: BadgeType) {
        // The Int argument resolves to the private overload, so this delegates there and does not
        // recurse.
        setBadgeType(badgeType.getValue())
    }

    /**
     * Displays and sets the icon for the badge.
     * @param icon The [Drawable] to be used.
     */
    fun setIcon(icon: Drawable) {
        ViewUtils.show(binding.iconImage)
        binding.iconImage.setImageDrawable(icon)
    }

    /**
     * Sets the main text/label of the badge.
     * @param text The string to be displayed.
     */
    fun setText(text: String) {
        binding.labelText.text = text
    }

    /**
     * Applies the background style from the integer representation.
     */
    private fun setBadgeType(badgeType: Int) {
        // Comparing against enum values keeps XML integers and BadgeType in one place. Any new
        // type needs a branch here and in setBadge.
        if (badgeType == BadgeType.SUCCESS.getValue()) {
            setSuccessBackground()
        } else if (badgeType == BadgeType.FAILURE.getValue()) {
            setFailureBackground()
        } else if (badgeType == BadgeType.INFO.getValue()) {
            setInfoBackground()
        } else {
            setDefaultBackground() // Fallback for DEFAULT or any unmapped value
        }
    }

    /**
     * Configures and displays a remote icon for the badge.
     * @param imageUrl The URL of the image to be loaded.
     */
    fun setIcon(imageUrl: String) {
        // The icon is shown before the image load starts, so it is visible even if loading fails.
        ViewUtils.show(binding.iconImage)
        ImageLoader.load(binding.iconImage, imageUrl)
    }

    /**
     * Defines the visual style/semantic type of the [BnextBadge].
     * @property value The integer that identifies the type in the XML attribute.
     */
    enum class BadgeType(private val value: Int) {
        /**
         * These integers must match the XML badge type attribute read in applyAttributes.
         */
        DEFAULT(BnextBadgeDefaults.defaultType),
        SUCCESS(BnextBadgeDefaults.successType),
        FAILURE(BnextBadgeDefaults.failureType),
        INFO(BnextBadgeDefaults.infoType);

        /**
         * Returns the integer value of the style.
         */
        fun getValue(): Int {
            return this.value
        }
    }
}
