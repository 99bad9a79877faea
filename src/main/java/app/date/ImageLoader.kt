/*
 * Static helpers that start Glide loads into image views or a Material button. They differ only in
 * the transformation applied: none, centre crop, fit centre or circle crop. Each load is tied
 * through Glide.with to the view it fills. setImage instead clears any Glide request on the view
 * before showing a drawable directly.
 */
package app.date

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.button.MaterialButton

/** Loads remote images into image views. */
object ImageLoader {

    @JvmStatic
    fun load(imageView: ImageView, imageUrl: String?) {
        Glide.with(imageView).load(imageUrl).into(imageView)
    }

    /** Fills and crops the view with the image. */
    @JvmStatic
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        Glide.with(imageView).load(imageUrl).centerCrop().into(imageView)
    }

    /** Fits the whole icon inside the view. */
    @JvmStatic
    fun loadIcon(imageView: ImageView, imageUrl: String?) {
        Glide.with(imageView).load(imageUrl).fitCenter().into(imageView)
    }

    /** Loads the icon into the button's icon slot. */
    @JvmStatic
    fun loadIcon(button: MaterialButton, imageUrl: String?) {
        // A custom target is needed because the image goes into the button's icon, not a view's
        // own drawable. Each callback writes the icon, so a failed or cleared load replaces the
        // old one.
        Glide.with(button).load(imageUrl).fitCenter().into(object : CustomViewTarget<MaterialButton, Drawable>(button) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                button.icon = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                button.icon = errorDrawable
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                button.icon = placeholder
            }
        })
    }

    @JvmStatic
    fun loadCircleImage(imageView: ImageView, imageUrl: String?) {
        Glide.with(imageView).load(imageUrl).circleCrop().into(imageView)
    }

    @JvmStatic
    fun loadBackground(imageView: ImageView, imageUrl: String?) {
        // Same centre-crop load as loadImage.
        Glide.with(imageView).load(imageUrl).centerCrop().into(imageView)
    }

    @JvmStatic
    fun setImage(imageView: ImageView, drawable: Drawable?) {
        // Clearing first stops an earlier load from finishing later and overwriting this drawable.
        Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(drawable)
    }
}
