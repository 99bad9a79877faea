package app.date

import android.content.res.Resources
import android.util.TypedValue

/** Converts density-independent sizes to pixels of the current display. */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
}
