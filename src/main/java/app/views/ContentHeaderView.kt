package app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.date.ImageLoader
import app.navigation.DimensionUtils
import com.dravono.bnext.R

/** Product page header row: a wide image above a description text. */
class ContentHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val image = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
        visibility = GONE
    }
    private val title = TextView(context).apply {
        setTextAppearance(R.style.BnextUiToolkitText_Body_S)
        val margin = DimensionUtils.scaleDpToPixels(16f).toInt()
        setPadding(margin, margin, margin, 0)
    }

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setImageUrl(url: String) {
        image.visibility = VISIBLE
        ImageLoader.loadImage(image, url)
    }

    fun setTitleText(text: String) {
        title.text = text
    }
}
