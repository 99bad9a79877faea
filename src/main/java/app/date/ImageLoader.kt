package app.date

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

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

    @JvmStatic
    fun loadCircleImage(imageView: ImageView, imageUrl: String?) {
        Glide.with(imageView).load(imageUrl).circleCrop().into(imageView)
    }

    @JvmStatic
    fun loadBackground(imageView: ImageView, imageUrl: String?) {
        Glide.with(imageView).load(imageUrl).centerCrop().into(imageView)
    }

    @JvmStatic
    fun setImage(imageView: ImageView, drawable: Drawable?) {
        Glide.with(imageView).clear(imageView)
        imageView.setImageDrawable(drawable)
    }
}
