/*
 * Turns one of five raw SVG animations into a recolored Base64 string: the enum value picks a raw
 * resource, its whole text is read, every "#ffffff" is replaced with the caller's color, and the
 * result is encoded.
 */
package com.renrolia.face.ux

import com.dravono.bnext.R
import android.content.res.Resources
import android.util.Base64

internal class MFUXAnimationManager {
    enum class AnimationType {
        faceDetecting, faceDetected, faceFreeze, headMovement, headPassive
    }

    companion object {
        fun prepareAnimation(resources: Resources, animation: AnimationType, color: String): String {
            val svgAnimation = when (animation) {
                AnimationType.faceDetecting -> R.raw.face_detecting
                AnimationType.faceDetected -> R.raw.face_detected
                AnimationType.faceFreeze -> R.raw.face_freeze
                AnimationType.headMovement -> R.raw.head_movement
                AnimationType.headPassive -> R.raw.head_passive
            }
            val inputStream = resources.openRawResource(svgAnimation)
            // use closes the reader, and with it the resource stream, even when reading throws.
            val svgString: String = inputStream.bufferedReader().use { it.readText() }
            // Only that exact lowercase spelling is matched; color is inserted verbatim, so it
            // must already be valid SVG color syntax.
            val svgTransformedString = svgString.replace("#ffffff", color)
            val svgData: ByteArray = svgTransformedString.toByteArray()
            // Base64.DEFAULT wraps the output with line breaks.
            return Base64.encodeToString(svgData, Base64.DEFAULT)
        }
    }
}
