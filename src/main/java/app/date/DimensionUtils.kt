package app.date

import android.content.res.Resources

/** Converts sizes in pixels of the current display to density-independent sizes. */
object DimensionUtils {

    /** A size in pixels given in dp. */
    @JvmStatic
    fun convert(px: Number): Float = px.toFloat() / Resources.getSystem().displayMetrics.density
}
