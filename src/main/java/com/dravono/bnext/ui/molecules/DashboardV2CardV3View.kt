/*
 * Builds a horizontal dashboard card row in code: a 64 by 40 dp card image, a column of title,
 * description and insured line, and a 24dp lock icon. The insured line and the lock start hidden.
 * setCardData shows the lock and dims the image when the card's status is BLOCKED.
 * setDataInsuredPurchase shows the insured line only when the response marks the purchases as
 * insured. Each setter touches only its own child, so they can be called in any order.
 */
package com.dravono.bnext.ui.molecules

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bindings.ViewBindings
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.BnextCardData
import com.dravono.bnext.architecture.models.remote.InsuredPurchasesDataResponse

/**
 * Dashboard card row: the card image, its name and masked number, a lock icon while the card is
 * blocked, and an "insured purchases" line when the user's purchases are insured.
 */
class DashboardV2CardV3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val image = ImageView(context)
    private val titleText = TextView(context)
    private val descriptionText = TextView(context)
    private val insuredText = TextView(context)
    private val lockIcon = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(16), dp(12), dp(16), dp(12))
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleText.setTypeface(null, Typeface.BOLD)
        descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        insuredText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        insuredText.setText(R.string.component_dashboard_card_v3_insured_text)
        insuredText.visibility = View.GONE
        lockIcon.setImageResource(R.drawable.ic_fragment_dashboard_cards_locked)
        lockIcon.visibility = View.GONE
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleText)
            addView(descriptionText)
            addView(insuredText)
        }
        addView(image, LayoutParams(dp(64), dp(40)).apply { marginEnd = dp(16) })
        // Zero width with weight 1 makes the text column fill the space between the image and the
        // lock icon.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(lockIcon, LayoutParams(dp(24), dp(24)))
    }

    fun setTile(title: String?) {
        titleText.text = title
    }

    fun setDescription(description: String?) {
        descriptionText.text = description
    }

    /** A blocked card is shown dimmed, with the lock icon. */
    fun setCardData(data: BnextCardData.BnextCard.BnextCardCore20Data) {
        // Only the exact string BLOCKED counts, so any other status, including null or a different
        // case, shows the image at full opacity with no lock.
        val blocked = data.status == "BLOCKED"
        image.alpha = if (blocked) BLOCKED_ALPHA else 1f
        lockIcon.visibility = if (blocked) View.VISIBLE else View.GONE
    }

    fun setImageUrl(url: String?) {
        ViewBindings.bindImage(image, url)
    }

    fun setDataInsuredPurchase(data: InsuredPurchasesDataResponse?) {
        // A null response and a null isInsured both hide the line.
        insuredText.visibility = if (data?.isInsured == true) View.VISIBLE else View.GONE
    }

    /**
     * The result truncates: at density 2.625, 12dp is 31.5 and becomes 31 pixels.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    private companion object {
        const val BLOCKED_ALPHA = 0.4f
    }
}
