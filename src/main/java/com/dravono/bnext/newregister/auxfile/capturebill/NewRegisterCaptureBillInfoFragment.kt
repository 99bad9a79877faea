/*
 * Supplies its base fragment with a title, a body made in code as a plain TextView, and the
 * primary button's text and action; it keeps no state of its own.
 */
package com.dravono.bnext.newregister.auxfile.capturebill

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.newregister.injection.CaptureBillInfoHiltFragment
import com.dravono.bnext.R

/**
 * Tells a user registering with a passport that a recent bill proving the residence address is
 * also needed; continuing goes to choosing the file.
 */
class NewRegisterCaptureBillInfoFragment : CaptureBillInfoHiltFragment() {

    override fun getTitle(): String = getString(R.string.fragment_new_register_document_selector_requirements_invoice_title)

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View =
        TextView(inflater.context).apply {
            setText(R.string.fragment_new_register_document_selector_requirements_additional_document_text)
        }

    override fun getPrimaryButtonText(): String = getString(R.string.button_caption_next)

    override fun getPrimaryButtonListener(): View.OnClickListener = View.OnClickListener {
        // The destination check keeps a quick second tap, made after the first navigation, from
        // firing an action the next screen does not own.
        if (findNavController().currentDestination?.id == R.id.newRegisterCaptureBillInfoFragment) {
            findNavController().navigate(R.id.action_newRegisterCaptureBillInfoFragment_to_newRegisterCaptureBillFragment)
        }
    }
}
