package com.dravono.bnext.ui_toolkit.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import app.binding.FormFieldsBinding
import app.resources.AttrResources
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.date.AccessibilityAnnouncer
import app.date.ViewUtils.hide
import app.date.ViewUtils.show

/**
 * Input composed of four digits.
 *
 * This class enforces a contract: it assumes a specific layout hierarchy.
 * When altering this widget's layout, keep the identifiers in `FormFieldsBinding`
 * intact.
 *
 * **Instance methods:**
 * - [showError] – shows an error message and marks the input as erroneous.
 *
 * @param context Reference to activity or application.
 * @param attrs   Attributes of the XML tag that is inflating the view.
 */
class BnextInputPin @JvmOverloads constructor(
    context : Context,
    attrs   : AttributeSet
) : BnextInputSecret(context, attrs) {

    /** Inflated view binding. */
    private lateinit var binding: FormFieldsBinding

    /**
     * Initializes this PinInput.
     */
    init {
        //Create binding depending on current mode. Only disallow dynamic in edit mode
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        if (isInEditMode) {
            // The third argument, attachToRoot, comes from InputSettings.pinInflated.
            inflater.inflate(LayoutIds.pinInputLayout, this, InputSettings.pinInflated)
        } else {
            //Inflate dynamic layout
            binding = FormFieldsBinding.inflate(inflater, this)

            //Set input related settings
            isFocusableInTouchMode = InputSettings.pinFocusableInTouchMode

            //Enumerate all digits texts in order
            digits  = listOf(binding.componentInputPin1, binding.componentInputPin2, binding.componentInputPin3, binding.componentInputPin4)

            //Enumerate all hint images
            bullets = listOf(binding.componentInputBullet1, binding.componentInputBullet2, binding.componentInputBullet3, binding.componentInputBullet4)

            //Finish the input setup once digits and bullets are known
            setupInput()
        }
    }

    /**
     * The four digit texts are joined in order. After showError this gives four copies of
     * pinErrorText.
     */
    override val code get() = "${binding.componentInputPin1.text}${binding.componentInputPin2.text}${binding.componentInputPin3.text}${binding.componentInputPin4.text}"

    override val inputError get() = binding.componentInputPinError

    override val invisibleInput get() = binding.componentInputPinInput

    override fun hideNumbersWhileTyping() = InputSettings.pinHideNumbersWhileTyping

    /**
     * Only the bullets and the error are reset; the digit texts are left unchanged.
     */
    override fun clearError() {
        for (bullet in bullets) {
            bullet.setImageResource(DrawableIds.bulletDefault) //Restore hint
        }

        hide(binding.componentInputPinError)
    }

    //region Public stuff

    /**
     * Shows an error message, marks all bullets as erroneous and replaces the digits
     * with [InputSettings.pinErrorText].
     *
     * @param error Error message to show.
     */
    fun showError(error : String) {
        //Display error
        bullets.forEach {
            // Bullets are shown explicitly in case typing had hidden them.
            show(it)
            it.setImageResource(DrawableIds.bulletError)
        }

        //Update footer texts
        inputError.apply {
            setText(error) //Set error text
            show(this)
        }

        //Replace digits with locked text
        digits.forEach {
            // Each digit is overwritten, so code no longer holds what was typed.
            it.text = InputSettings.pinErrorText
        }

        //Shake layout
        bullets.forEach { it.startAnimation(AnimationUtils.loadAnimation(context, AttrResources.styleAttr)) }

        //Make it accessible
        AccessibilityAnnouncer.announce(context, AccessibilityAnnouncer.announcement())
    }

    //endregion
}
