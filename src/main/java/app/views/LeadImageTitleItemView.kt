package app.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.date.ImageLoader
import app.navigation.DimensionUtils
import com.dravono.bnext.R

/** List row: a small icon leading a title. */
class LeadImageTitleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val icon = ImageView(context).apply { visibility = GONE }
    private val title = TextView(context).apply { setTextAppearance(R.style.BnextUiToolkitText_Body_S) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = DimensionUtils.scaleDpToPixels(24f).toInt()
        addView(icon, LayoutParams(size, size).apply { marginEnd = DimensionUtils.scaleDpToPixels(16f).toInt() })
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setIconUrl(url: String) {
        icon.visibility = VISIBLE
        ImageLoader.loadIcon(icon, url)
    }
}
