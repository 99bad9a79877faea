package com.dravono.bnext.ui_toolkit.overlays

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.LottieCardBinding
import app.date.ImageLoader
import app.date.ViewUtils.hide

/**
 * An abstract base class for a dialog that displays an image and a message body.
 *
 * This class provides a layout for a message dialog with a customizable image and text content.
 * Subclasses must implement the following methods:
 * - [getBodyText]: Provides the message body text to be displayed.
 * - [getImageUrl]: Provides the URL of the image to be displayed (or `null` for no image).
 * - [getImageDrawable]: Provides an optional drawable to be displayed as the image.
 *
 * @see FullScreenDialog
 */
abstract class ImageBodyOverlay : BnextFullScreenDialog() {
    /**
     * Set only in getInflatedView. onViewCreated reads it, so getInflatedView must have run first.
     */
    protected lateinit var binding: LottieCardBinding

    /**
     * Loads the image for the dialog.
     *
     * Uses the drawable if one is provided, otherwise loads the image URL, and hides the image view
     * when neither is available.
     */
    private fun loadImage() {
        val imageView: ImageView = binding.imageView

        // A drawable wins over a URL. The URL is read only when getImageDrawable returns null, and
        // with neither the image view is hidden.
        if (getImageDrawable() != null) {
            val imageDrawable = getImageDrawable()
            imageView.setImageDrawable(imageDrawable)
        } else if (getImageUrl() != null) {
            // Loading is deferred to the view's message queue, so it runs after the current setup
            // finishes. getImageUrl is called again at that point, so the value it returns then is
            // the one loaded.
            imageView.post { postImage(imageView) }
        } else hide(imageView)
    }

    /**
     * Posts the image to the provided ImageView.
     *
     * This method uses the ImageLoader to load the image from the provided URL and set it to the ImageView.
     *
     * @param imageView The ImageView to which the image will be loaded.
     */
    private fun postImage(imageView: ImageView) {
        ImageLoader.load(imageView, getImageUrl())
    }

    /**
     * Abstract method to be implemented by subclasses to provide the body text for the dialog.
     *
     * This method should return a string representing the body text of the dialog, which will be displayed
     * in the dialog's layout. Subclasses must override this method to supply the text content dynamically.
     *
     * @return A [String] representing the body text of the dialog.
     */
    abstract fun getBodyText(): String?

    /**
     * Retrieves the URL of the image to be displayed in the overlay dialog.
     *
     * Subclasses must implement this method; it is used when no drawable is provided.
     *
     * @return A [String] representing the URL of the image, or null if no image URL is provided.
     */
    abstract fun getImageUrl(): String?

    /**
     * Retrieves the drawable to be displayed as the image in the overlay dialog.
     *
     * Subclasses must implement this method; a drawable takes precedence over the image URL.
     *
     * @return A [Drawable] to be displayed as the image, or null if no drawable is provided.
     */
    abstract fun getImageDrawable(): Drawable?

    /**
     * Inflates the view for the dialog.
     *
     * This method inflates the layout for the dialog using the provided [LayoutInflater].
     *
     * @param inflater The [LayoutInflater] used to inflate the view.
     * @param parent The parent [ViewGroup] to which the inflated view will be attached.
     * @return A [View] representing the inflated layout of the dialog.
     */
    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = LottieCardBinding.inflate(inflater, parent, TransactionalDraggableModalSheetFlags.isInflateBinding())
        return binding.root
    }

    /**
     * Called after the view has been created. This method sets the centered body text,
     * loads the image and hides the subtitle.
     *
     * @param view The created view.
     * @param savedInstanceState The saved instance state, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        val bodyText = getBodyText()
        // A null body leaves the text view empty. Unlike in TitleBodyOverlay, the view is not
        // hidden.
        binding.titleText.text = bodyText // Set body text
        loadImage() // Load the image
        // The subtitle is always hidden here, so only the body and the image show.
        hide(binding.subtitleText)
    }
}
