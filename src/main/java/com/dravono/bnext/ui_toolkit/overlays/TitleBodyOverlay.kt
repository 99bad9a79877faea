package com.dravono.bnext.ui_toolkit.overlays

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LottieCardBinding
import app.date.ViewUtils.hide
import app.date.ViewUtils.show

/**
 * An abstract base class for a modal dialog that displays body text and an optional image.
 *
 * This class is designed to be extended by subclasses to provide the content of the dialog.
 * It builds on `MarginDialog`.
 *
 * ## Features:
 * - Displays body text and an optional image; the subtitle view is hidden.
 * - Allows customization of the image and body text by subclasses.
 *
 * ## Customization:
 * Subclasses implement the following methods to provide the dialog's content:
 * - `getBodyText()`: Sets the body text displayed in the dialog.
 * - `getImageDrawable()`: Sets the image displayed in the dialog.
 *
 * **Note:** This class is intended to be abstract and cannot be instantiated directly.
 * Subclasses must implement the abstract methods to provide the required dialog content.
 *
 * @property binding The view binding instance for accessing UI elements in the dialog.
 */
abstract class TitleBodyOverlay : BnextMarginDialog() {
    /**
     * Set in getInflatedView and read in setView, which runs from onViewCreated.
     */
    protected lateinit var binding: LottieCardBinding

    /**
     * Sets the default view for the dialog.
     *
     * This method hides the subtitle and configures the body text and the image of the dialog.
     */
    private fun setView() {
        setTitle()
        setBody()
        setImage()
    }

    private fun setImage() {
        val image = binding.imageView
        val drawable = getImageDrawable()

        // show also undoes an earlier hide on the same view, so a drawable always ends up visible.
        if (drawable == null) {
            hide(image)
        } else {
            image.setImageDrawable(drawable)
            show(image)
        }
    }

    /**
     * Sets the body text for the dialog.
     *
     * This method configures the body text of the dialog. If the body text is blank, the body text view is hidden.
     * Otherwise, it sets the body text and centers it.
     */
    private fun setBody() {
        val bodyText = getBodyText()
        // Null, empty and whitespace-only text all hide the text view. Centering is applied only
        // when text is shown.
        if (bodyText == null || bodyText.isBlank()) {
            hide(binding.titleText)
        } else {
            binding.titleText.apply {
                textAlignment = View.TEXT_ALIGNMENT_CENTER

                text = bodyText
            }
        }
    }

    /**
     * Sets the subtitle for the dialog.
     *
     * This method hides the subtitle view, as it is not used in this implementation.
     */
    private fun setTitle() {
        // subtitleText is always hidden; the body goes into titleText.
        hide(binding.subtitleText)
    }

    abstract fun getBodyText(): String?

    abstract fun getImageDrawable(): Drawable?

    /**
     * Inflates the view for the dialog.
     *
     * This method inflates the layout for the dialog using the provided LayoutInflater.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param container The parent ViewGroup to which the inflated view will be attached.
     * @return The inflated view for the dialog.
     */
    override fun getInflatedView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = LottieCardBinding.inflate(inflater, container, TransactionalFixedModalSheetFlags.isInflateBinding())
        return binding.root
    }

    /**
     * Configures the dialog view after it has been created.
     *
     * This method is called immediately after the view is created. It sets up the default view for the dialog.
     *
     * @param view The view of the dialog.
     * @param savedInstanceState The saved instance state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so any setup from MarginDialog happens first and these
        // settings are applied on top of it.
        setView()
    }
}
