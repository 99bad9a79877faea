package com.dravono.bnext.ui_toolkit.content

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.date.ImageLoader

/** A round avatar: the person's photo, or the first two letters of the text while there is none. */
class BnextAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val initials = TextView(context).apply { gravity = Gravity.CENTER }
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(initials, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows at most the first two characters of [text]. */
    fun setText(text: CharSequence?) {
        initials.text = if (text != null && text.length > 2) text.subSequence(0, 2) else text
    }

    fun setAvatarUrl(url: String?) {
        ImageLoader.loadCircleImage(image, url)
    }

    fun clearAvatar() {
        image.setImageResource(0)
    }
}
