package app.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.navigation.DimensionUtils
import com.dravono.bnext.R

/** A term to accept: a checkbox and its text, whose links stay tappable. */
class TermCheckboxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The views of the row. */
    class Binding(val termsCheckbox: CheckBox, val termsText: TextView)

    val binding = Binding(CheckBox(context), TextView(context).apply { setTextAppearance(R.style.BnextUiToolkitText_Body_S) })

    init {
        orientation = HORIZONTAL
        val margin = DimensionUtils.scaleDpToPixels(16f).toInt()
        setPadding(margin, margin / 2, margin, margin / 2)
        addView(binding.termsCheckbox)
        addView(binding.termsText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setText(text: CharSequence) {
        binding.termsText.text = text
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setCheckListener(listener: (CompoundButton, Boolean) -> Unit) {
        binding.termsCheckbox.setOnCheckedChangeListener(listener)
    }
}
