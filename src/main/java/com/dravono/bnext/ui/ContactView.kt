/*
 * Builds a horizontal contact row in code: a fixed-size photo, a name-and-phone column, then a
 * check box and an arrow. setCheckableContact and setClickableContact both fill the texts and
 * photo through bind. Each then shows only one of the check box or the arrow and sets the row's
 * click listener. Each call replaces that click listener, so a recycled row can switch between the
 * two modes.
 */
package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.date.ImageLoader
import com.dravono.bnext.architecture.models.local.PublicApiContactsData.PublicApiContactData

/**
 * One contact row: photo, name and phone, then either a check box (multiple selection) or an
 * arrow (the row opens the contact).
 */
class ContactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val photo = ImageView(context)
    private val name = TextView(context)
    private val phone = TextView(context)
    private val checkBox = CheckBox(context)
    private val arrow = TextView(context).apply { text = ARROW }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // AVATAR_DP is converted to pixels with the screen density, so at density 2.0 the photo is
        // 80 by 80 pixels.
        val size = (AVATAR_DP * resources.displayMetrics.density).toInt()
        addView(photo, LayoutParams(size, size))
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(name)
            addView(phone)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(checkBox)
        addView(arrow)
    }

    /** A row the user ticks; [checkListener] hears each change. */
    fun setCheckableContact(
        data: PublicApiContactData,
        disableArrow: Boolean,
        checkListener: CompoundButton.OnCheckedChangeListener?,
        checked: Boolean
    ) {
        bind(data)
        arrow.visibility = GONE
        checkBox.visibility = VISIBLE
        // The old listener is detached before the saved state is applied, so rebinding a recycled
        // row does not fire a change at the previous contact's listener.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = checked
        checkBox.setOnCheckedChangeListener(checkListener)
        // A tap anywhere on the row toggles the box, which then notifies checkListener.
        setOnClickListener { checkBox.toggle() }
    }

    /** A row the user taps; [disableArrow] hides the arrow. */
    fun setClickableContact(data: PublicApiContactData, disableArrow: Boolean, listener: View.OnClickListener?) {
        bind(data)
        checkBox.visibility = GONE
        arrow.visibility = if (disableArrow) GONE else VISIBLE
        setOnClickListener(listener)
    }

    /** Marks the row as selected without telling the check listener. */
    fun setContactSelected(selected: Boolean) {
        isSelected = selected
    }

    private fun bind(data: PublicApiContactData) {
        name.text = data.name
        phone.text = data.phone
        ImageLoader.loadCircleImage(photo, data.photoUrl)
    }

    private companion object {
        const val AVATAR_DP = 40
        const val ARROW = "\u203A"
    }
}
