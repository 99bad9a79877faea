/*
 * Computes a face-proportioned box centered in a width by height area, sized from the view's width
 * when it is taller than wide and from its height otherwise.
 */
package com.renrolia.face.ux

import android.graphics.Rect

class MFUXGraphicsHelper {
    companion object {
        val faceAspectRatio = 0.71428573f
        val verticalViewFactor = 0.6f
        val horizontalViewFactor = 0.7f
        fun calculateDetectionArea(width: Int, height: Int): Rect {
            var right = 0
            var bottom = 0
            // Example: 1000 by 2000 gives a box 600 wide and about 840 tall (600 / 0.714), placed
            // at left 200, top 580.
            if (width < height) {
                right = (width * verticalViewFactor).toInt()
                bottom = (right / faceAspectRatio).toInt()
            } else {
                bottom = (height * horizontalViewFactor).toInt()
                right = (bottom * faceAspectRatio).toInt()
            }
            // Here right and bottom still hold the box's width and height; integer halving can
            // shift the box by one pixel.
            val left = width / 2 - right / 2
            val top = height / 2 - bottom / 2
            return Rect(left, top, left + right, top + bottom)
        }
    }
}
