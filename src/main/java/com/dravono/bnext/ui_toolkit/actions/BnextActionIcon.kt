/*
 * A custom ConstraintLayout that shows one image, set from a drawable, a drawable resource or a
 * URL. Outside the layout editor, it inflates an ImagePairBinding and registers an
 * ActionIconLayoutListener that squares the root after the first layout. It then reads the
 * actionIconSrc attribute. In edit mode it only inflates the layout, so binding is never assigned
 * and none of the setters may be called there.
 */
package com.dravono.bnext.ui_toolkit.actions

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ImagePairBinding
import app.resources.AttrIds
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.date.ImageLoader
import values.IconValues

class BnextActionIcon(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ImagePairBinding

    companion object {
        val defaultSize = IconValues.defaultSize()

        // Gives the layout listener access to the binding
        internal fun getBinding(icon: BnextActionIcon): ImagePairBinding = icon.binding

        private fun loadImage(actionIcon: BnextActionIcon, imageUrl: String) {
            ImageLoader.loadImage(actionIcon.binding.firstImage, imageUrl)
        }
    }

    init {
        val layoutInflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        // In edit mode applyAttributes is skipped as well, because it can reach setActionIconRes,
        // which reads the unassigned binding.
        if (isInEditMode) {
            layoutInflater.inflate(LayoutIds.actionIcon, this, IconValues.attachToRoot())
        } else {
            binding = ImagePairBinding.inflate(layoutInflater, this)
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                ActionIconLayoutListener(this)
            )

            isClickable = IconValues.clickable()
            isFocusable = IconValues.focusable()

            setBackgroundResource(DrawableIds.actionIconBackground)
        }

        if (!isInEditMode) applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        context.theme.obtainStyledAttributes(
            attrs,
            AttrIds.actionIcon,
            IconValues.defStyleAttr(),
            IconValues.defStyleRes()
        ).apply {
            try {
                val actionIconRes = getResourceId(AttrIds.actionIconSrc, IconValues.defaultIconRes())
                // The image is set only when the resolved id differs from the empty id, so a
                // missing attribute whose default equals that id leaves the icon unset.
                if (actionIconRes != IconValues.emptyResourceId()) {
                    setActionIconRes(actionIconRes)
                }
            } finally {
                // Recycling in finally returns the TypedArray even if setting the drawable throws.
                recycle()
            }
        }
    }

    fun setActionIconDrawable(drawable: Drawable?) {
        ImageLoader.setImage(binding.firstImage, drawable)
    }

    fun setActionIconRes(@DrawableRes res: Int) {
        setActionIconDrawable(ContextCompat.getDrawable(context, res))
    }

    fun setActionIconUrl(actionIconUrl: String) {
        // The load is posted to the main looper, so this can be called from any thread; the image
        // starts loading on a later main-thread pass, not during this call.
        Handler(Looper.getMainLooper()).post { loadImage(this, actionIconUrl) }
    }
}
