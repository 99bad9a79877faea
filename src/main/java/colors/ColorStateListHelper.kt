package colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources

/** Reads colour resources (plain colours or state lists from res/color) as ColorStateLists. */
object ColorStateListHelper {

    @JvmStatic
    fun getColorStateList(context: Context, @ColorRes colorRes: Int): ColorStateList? =
        AppCompatResources.getColorStateList(context, colorRes)
}
