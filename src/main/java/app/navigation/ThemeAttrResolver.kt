package app.navigation

import android.content.Context
import android.util.TypedValue

object ThemeAttrResolver {

    /**
     * Extension convenience to resolve a theme attribute into a Data value (Int).
     *
     * @param attrColor The attribute resource id to resolve.
     * @param typedValue Optional TypedValue instance to reuse/operate on. Default creates a new one.
     * @param resolveRefs Whether to resolve references. Default is true.
     * @return The resolved integer data (color/value) for the given attribute.
     */
    fun Context.resolveAttributeData(attrColor: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
        // If the attribute is not in the theme, data keeps whatever typedValue already held. A
        // fresh TypedValue yields 0.
        theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }
}
