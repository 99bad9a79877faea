package app.date

import android.content.res.Resources
import android.util.TypedValue

/** Converts density-independent sizes to pixels of the current display. */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

    /** The reverse of [dpToPx]: a size in pixels given in dp. */
    @JvmStatic
    fun convert(px: Number): Float = px.toFloat() / Resources.getSystem().displayMetrics.density
}
