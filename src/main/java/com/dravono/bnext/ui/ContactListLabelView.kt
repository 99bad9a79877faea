/*
 * Shows a contact-list section label as a text view in the toolkit's extra-small header style;
 * callers set its text through setLabel.
 */
package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dravono.bnext.R

/** Section label of the contact list (layout element_label_contact_list). */
class ContactListLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        setTextAppearance(R.style.BnextUiToolkitText_Header_XS)
    }

    fun setLabel(label: String) {
        text = label
    }
}
