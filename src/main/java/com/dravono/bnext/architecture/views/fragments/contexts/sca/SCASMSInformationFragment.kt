/*
 * Fills an animated overlay that explains the SMS part of SCA by supplying its title, inner title,
 * body text, image and primary button. The base class asks for these values through the overridden
 * getters. The button's only effect is to dismiss the overlay.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.sca

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.dravono.bnext.R
import com.dravono.bnext.ui_toolkit.overlays.AnimatedContentOverlay

class SCASMSInformationFragment : AnimatedContentOverlay() {
    override fun getPrimaryButtonText(): String =
        getString(
            R.string.fragment_sca_sms_information_button_caption,
        )

    /**
     * Returns null, so no menu resource is supplied.
     */
    override fun getMenuRes(): Int? = null

    override fun getInnerTitleText(): String = getString(R.string.fragment_sca_sms_information_header_text)

    override fun getBodyText(): String = getString(R.string.fragment_sca_sms_information_description_text)

    override fun getPrimaryButtonListener(): View.OnClickListener =
        View.OnClickListener {
            onPrimaryButtonClick(
                this,
                it,
            )
        }

    /**
     * requireContext throws IllegalStateException if this runs while the fragment is not attached.
     */
    override fun getImageDrawable(): Drawable? =
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.img_fragment_sca_sms_information,
        )

    override fun getTitle(): String = getString(R.string.fragment_sca_sms_information_title)

    companion object {
        private fun onPrimaryButtonClick(
            instance: SCASMSInformationFragment,
            view: View,
        ) {
            // Dismissing is the only effect of the primary button, and it closes the overlay
            // without any result.
            instance.dismiss()
        }
    }
}
