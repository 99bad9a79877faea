package com.dravono.bnext.ui_toolkit.overlays

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LottieCardBinding
import com.airbnb.lottie.LottieAnimationView
import app.date.ViewUtils.hide
import app.date.ViewUtils.show

/**
 * An abstract base class for a modal dialog that displays text and an animation.
 *
 * This class provides a layout for displaying an inner title and a body text
 * along with a Lottie animation. Subclasses should provide the body text,
 * inner title text, and optional image drawable, and may override the animation.
 *
 * ## Features:
 * - Displays an inner title, body text, and animation using Lottie.
 * - Supports both plain text and styled text (e.g., hyperlinks) for the body text.
 * - Allows customization of the animation displayed in the dialog.
 * - Optionally displays an image drawable instead of the animation.
 *
 * @property getBodyText Abstract method to provide the body text for the dialog.
 * @property getInnerTitleText Abstract method to provide the inner title text for the dialog.
 * @property getImageDrawable Abstract method to provide an optional image drawable for the dialog.
 * @property getBodyTextCharSequence Method to provide styled (CharSequence) body text for the dialog.
 * @property getAnimation Method to provide the resource ID of the Lottie animation to be displayed.
 */
abstract class AnimatedContentOverlay : BnextBottomSheetDialog() {
    /**
     * Private, so subclasses cannot reach the views. It is set in getInflatedView and read from
     * onViewCreated onward.
     */
    private lateinit var binding: LottieCardBinding

    /**
     * Loads the image or animation in the dialog.
     *
     * If an image drawable is provided, it will be displayed. Otherwise a Lottie animation is loaded,
     * or the overlay frame is hidden when no animation is set.
     */
    private fun loadImage() {
        // A non-null drawable takes priority. In that branch the animation view and overlayFrame
        // are left untouched.
        if (getImageDrawable() != null) {
            val imageView = binding.imageView

            imageView.setImageDrawable(getImageDrawable())
            show(imageView)
        } else {
            // A getAnimation result equal to loadImageState means no animation. The whole
            // overlayFrame is then hidden, not only the animation view.
            if (getAnimation() != TransactionalImmersiveScreenFlags.getLoadImageState()) {
                val animationView: LottieAnimationView = binding.animationView
                animationView.setAnimation(getAnimation())
                show(animationView)
            } else hide(binding.overlayFrame)
        }
    }

    /**
     * Returns the resource ID of the Lottie animation to be displayed.
     *
     * Subclasses can override this method to provide a different animation.
     */
    protected open fun getAnimation(): Int = TransactionalImmersiveScreenFlags.getAnimationDuration()

    /**
     * Sets the body text view in the dialog.
     *
     * This method aligns the text view and fills it with the plain body text, the styled body text
     * (with clickable links) or a default text.
     */
    private fun setText() {
        val mainText = binding.titleText

        // Start-aligned, unlike the centered body text in the other overlays.
        mainText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

        // Plain text wins. The styled text is used only when getBodyText is blank, and the default
        // text only when both are blank; whitespace-only counts as blank.
        if (!getBodyText().isBlank()) {
            mainText.text = getBodyText()
        } else if (!getBodyTextCharSequence().isBlank()) {
            mainText.text = getBodyTextCharSequence()
            // Needed for links in the styled text to react to taps. The plain-text and default
            // branches leave the movement method as it was.
            mainText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            mainText.text =  TransactionalImmersiveScreenFlags.getText()
        }
    }

    /**
     * Retrieves the body text for the dialog.
     *
     * Subclasses must override this method to provide the body text to be displayed in the dialog.
     *
     * @return The body text to be displayed in the dialog.
     */
    abstract fun getBodyText(): String

    /**
     * Retrieves the inner title text for the dialog.
     *
     * Subclasses must override this method to provide the inner title text to be displayed in the dialog.
     *
     * @return The inner title text to be displayed in the dialog.
     */
    abstract fun getInnerTitleText(): String

    /**
     * Retrieves the optional image drawable for the dialog.
     *
     * Subclasses must override this method to provide an optional image drawable to be displayed instead of the animation.
     *
     * @return The optional image drawable to be displayed in the dialog, or null if not provided.
     */
    abstract fun getImageDrawable(): Drawable?

    /**
     * Retrieves the body text as a CharSequence.
     *
     * Subclasses should override this method if they need to provide styled (CharSequence) body text.
     *
     * @return The body text as a CharSequence to be displayed in the dialog.
     */
    protected open fun getBodyTextCharSequence(): CharSequence = TransactionalImmersiveScreenFlags.getBodyText()

    /**
     * Inflates the view hierarchy for the dialog.
     *
     * This method inflates the layout using the provided LayoutInflater and returns the root view of the hierarchy.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent view to which the inflated view will be added.
     * @return The root view of the inflated hierarchy.
     */
    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = LottieCardBinding.inflate(inflater, parent, TransactionalImmersiveScreenFlags.isInflateBinding())
        return binding.root
    }

    /**
     * Called after the view has been created. This method sets the texts and loads the animation or image.
     *
     * @param view The created view.
     * @param savedInstanceState The saved instance state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView fills the texts first, then the image or animation. The steps read separate
        // views, so their order does not change the result.
        setView()
    }

    /**
     * Sets the default view for the dialog.
     *
     * This method configures the inner title, body text, and animation or image of the dialog.
     */
    private fun setView() {
        setTitle()
        setText()
        loadImage()
    }

    /**
     * Sets the inner title for the dialog.
     *
     * The inner title text is shown in the subtitle view, which is hidden when the text is blank.
     */
    private fun setTitle() {
        val subtitle = binding.subtitleText

        // Whitespace-only text counts as blank, and the subtitle view is then hidden.
        if (!getInnerTitleText().isBlank()) {
            subtitle.text = getInnerTitleText()
        } else {
            hide(subtitle)
        }
    }
}
