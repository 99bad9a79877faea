/*
 * Scales the drawable to fill the view's width, anchored at a configured pivot, by setting the
 * image matrix.
 */
package com.dravono.bnext.ui_toolkit.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import config.CropDefaults

class TopCropImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    init {
        super.setScaleType(ImageView.ScaleType.MATRIX)
    }

    // Scales the image to the view width so the top of the image stays visible
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val drawable = drawable ?: return super.setFrame(l, t, r, b)
        val matrix = imageMatrix
        // Only the width ratio is used. For example, a 1080 px frame and a 540 px drawable give
        // 2.0, which is applied to both axes.
        val scaleRatio = (r - l).toFloat() / drawable.intrinsicWidth
        matrix.setScale(scaleRatio, scaleRatio, CropDefaults.pivotX(), CropDefaults.pivotY())
        imageMatrix = matrix
        return super.setFrame(l, t, r, b)
    }
}
