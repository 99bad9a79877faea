/*
 * A vertical LinearLayout that adds the section-title layout as its only child and exposes a
 * setter for the title text.
 */
package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dravono.bnext.R

/** Section title of a product page (layout component_bnext_section_title). */
class BnextSectionTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val title: TextView

    init {
        orientation = VERTICAL
        val root = LayoutInflater.from(context).inflate(R.layout.component_bnext_section_title, this, false)
        // Clears whatever tag the layout set on its root view.
        root.tag = null
        addView(root)
        title = root.findViewById(R.id.component_bnext_section_title_title)
        // The header text appearance is applied in code and replaces the text attributes it
        // defines in the layout.
        title.setTextAppearance(R.style.BnextUiToolkitText_Header_XS)
    }

    fun setTitleText(text: String) {
        title.text = text
    }
}
