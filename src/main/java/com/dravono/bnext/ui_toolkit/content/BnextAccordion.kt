package com.dravono.bnext.ui_toolkit.content

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import ui.listitem.AccordionAttrs

/**
 * View form of the accordion for layouts and list items: a title that opens and closes its
 * description. The drawing is the Compose accordion (ui.listitem.BnextAccordion); this view only
 * holds the two texts as state, so setting one recomposes it.
 */
class BnextAccordion @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = AccordionAttrs.getDefStyleAttr()
) : AbstractComposeView(context, attrs, defStyle) {

    private var mTitle by mutableStateOf(AccordionAttrs.getTitle())
    private var mDescription by mutableStateOf(AccordionAttrs.getDescription())

    fun setTitle(title: String?) {
        mTitle = title ?: AccordionAttrs.getTitle()
    }

    fun setDescription(description: String?) {
        mDescription = description ?: AccordionAttrs.getDescription()
    }

    @Composable
    override fun Content() {
        ui.listitem.BnextAccordion(title = mTitle, description = mDescription)
    }
}
