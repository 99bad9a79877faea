package app.date

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** Reads colours that the current theme gives to colour attributes. */
object ColorResolver {

    /** The colour resource the theme's attribute points to (for ContextCompat.getColor). */
    @JvmStatic
    fun resolve(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    /** The colour value of the theme's attribute. */
    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0) ContextCompat.getColor(context, typedValue.resourceId) else typedValue.data
    }
}
