/*
 * Converts dp to pixels using the system display density. Both methods give the same result; for
 * example, 8 dp at density 2.0 is 16 px.
 */
package app.navigation

import android.content.res.Resources
import android.util.TypedValue

object DimensionUtils {

    @JvmStatic
    fun scaleDpToPixels(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    @JvmStatic
    fun intDpToPixels(dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
    }
}
