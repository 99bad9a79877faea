/*
 * Draws a solid overlay of a given color across the whole view, with a face-shaped hole cut out of
 * it. initialize must run first with the target bounds and color: it builds the outline scaled and
 * centered in those bounds, drops any cached bitmap and requests a redraw. Until then onDraw draws
 * nothing; afterwards the overlay is rendered once into an offscreen bitmap that later draws
 * reuse.
 */
package com.renrolia.face.ux

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

internal class MFUXMaskOverlay(context: Context, attributeSet: AttributeSet): View(context, attributeSet) {
    private lateinit var overlayColor: String
    private lateinit var maskPath: Path
    /**
     * Flat x,y pairs of the outline in its own coordinate space; the loop below reads two entries
     * at a time, so the count must stay even.
     */
    private val PROFILE_POLY_LINES = arrayOf(171.231f, 18.691f, 162.302f, 21.791f, 109.547f, 63.461f, 104.562f, 71.445f, 87.824f, 148.161f,
            85.472f, 157.879f, 77.238f, 188.709f, 77.016f, 198.427f, 108.674f, 343.051f, 113.161f, 351.583f, 163.902f, 405.972f, 172.387f, 410.181f, 212.565f,
            415.639f, 222.462f, 415.639f, 262.64f, 410.181f, 271.125f, 405.972f, 321.866f, 351.583f, 326.353f, 343.051f, 358.011f, 198.427f, 357.789f,
            188.709f, 349.555f, 157.879f, 347.203f, 148.161f, 330.465f, 71.445f, 325.48f, 63.461f, 272.725f, 21.791f)
    private var bounds = Rect()
    private fun getMaskPath() : Path {
        var maskPath = Path()
        maskPath.reset()
        // The starting vertex is kept outside the array; close() joins the last pair back to it.
        maskPath.moveTo(263.795f,18.691f)
        for (i in PROFILE_POLY_LINES.indices step 2) {
            maskPath.lineTo(PROFILE_POLY_LINES[i], PROFILE_POLY_LINES[i+1])
        }
        maskPath.close()
        val pathBounds = RectF()
        maskPath.computeBounds(pathBounds, true)
        // Each axis is scaled independently, so the outline fills bounds exactly and takes its
        // aspect ratio from bounds, not from its own shape.
        val scaleMaskX = bounds.width() / pathBounds.width()
        val scaleMaskY = bounds.height() / pathBounds.height()
        // Scale the mask
        maskPath.transform(Matrix().apply{ setScale(scaleMaskX, scaleMaskY, 0f, 0f )})
        // Move the mask to the center of the bounds
        maskPath.computeBounds(pathBounds, true)
        // Scaling is about the origin and moves the outline, so it is re-centered on bounds
        // afterwards.
        maskPath.transform(Matrix().apply { setTranslate(bounds.centerX() - pathBounds.centerX(), bounds.centerY() - pathBounds.centerY()) })
        return maskPath
    }

    private var bitmap: Bitmap? = null

    fun initialize(bounds: Rect, color: String) {
        overlayColor = color
        this.bounds = bounds
        // Dropping the cache makes the next onDraw rebuild the overlay with the new path and
        // color.
        bitmap = null
        maskPath = getMaskPath()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (this::maskPath.isInitialized) {
            if (null == bitmap) {
                // Sized to the view at first draw; it is only rebuilt after another initialize
                // call, not on resize.
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvasBitmap = Canvas(bitmap!!)
                // Draw the overlay color in the mask upper layer
                canvasBitmap.drawColor(Color.parseColor(overlayColor))
                // Transparent the mask inside the path
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.style = Paint.Style.FILL
                // CLEAR makes covered pixels fully transparent, so whatever lies beneath this view
                // shows through the face shape.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                canvasBitmap.drawPath(maskPath, paint)
            }
            canvas.drawBitmap(bitmap!!, 0f, 0f, null)
        }
    }
}
