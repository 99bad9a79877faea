package app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.navigation.DimensionUtils
import com.dravono.bnext.R

/** List row holding a title only. */
class LeadTitleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    init {
        setTextAppearance(R.style.BnextUiToolkitText_Body_S)
        val margin = DimensionUtils.scaleDpToPixels(16f).toInt()
        setPadding(margin, margin / 2, margin, margin / 2)
    }

    fun setTitleText(value: String?) {
        text = value
    }
}
