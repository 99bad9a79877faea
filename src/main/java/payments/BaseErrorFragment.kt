package payments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton

/** Full-screen error dialog: an image, a title, a text and one button, all given by the subclass. */
abstract class BaseErrorFragment : DialogFragment() {

    abstract fun getImageDrawable(): Drawable?

    abstract fun getTitle(): String

    abstract fun getBodyText(): String

    abstract fun getPrimaryButtonText(): String

    abstract fun getPrimaryButtonListener(): View.OnClickListener?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER
        val padding = (24 * resources.displayMetrics.density).toInt()
        root.setPadding(padding, padding, padding, padding)
        root.addView(ImageView(context).apply { setImageDrawable(getImageDrawable()) })
        root.addView(TextView(context).apply {
            text = getTitle()
            textSize = TITLE_TEXT_SIZE
            gravity = Gravity.CENTER
        })
        root.addView(TextView(context).apply {
            text = getBodyText()
            gravity = Gravity.CENTER
        })
        root.addView(MaterialButton(context).apply {
            text = getPrimaryButtonText()
            setOnClickListener(getPrimaryButtonListener())
        })
        return root
    }

    private companion object {
        const val TITLE_TEXT_SIZE = 20f
    }
}
