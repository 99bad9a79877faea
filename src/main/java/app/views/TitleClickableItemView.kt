package app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.navigation.DimensionUtils
import com.dravono.bnext.R

/** Tappable list row with a title, such as a question that opens its answer. */
class TitleClickableItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    init {
        setTextAppearance(R.style.BnextUiToolkitText_Body_S)
        val margin = DimensionUtils.scaleDpToPixels(16f).toInt()
        setPadding(margin, margin, margin, margin)
        isClickable = true
        isFocusable = true
    }

    fun setTitleText(value: String?) {
        text = value
    }
}
