/*
 * Fills the not-allowed sheet. The inner title, body text, button caption and link come from the
 * screen info in the activity-scoped ZalneLorViewModel, while the image, sheet title and "not now"
 * caption are app resources. Dismissing the sheet or tapping either button finishes the host
 * activity, so the flow ends on this screen.
 */
package com.dravono.bnext.zalnelor.notallowed

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.dravono.bnext.R
import notallowed.ZalneLorNotAllowedHiltFragment
import ui.transfer.viewmodel.ZalneLorViewModel

/**
 * Shown when the service check says crypto transfers are down or not allowed for this user: the
 * service's own title, text and button (a link); dismissing closes the flow.
 */
class ZalneLorNotAllowedFragment : ZalneLorNotAllowedHiltFragment() {

    /**
     * Shared with every fragment of the same activity that asks for it, and screenInfo is read
     * anew on each getter call.
     */
    private val sharedViewModel: ZalneLorViewModel by activityViewModels()

    override fun dismiss() {
        super.dismiss()
        activity?.finish()
    }

    override fun getImageDrawable(): Drawable? =
        context?.let { ContextCompat.getDrawable(it, R.drawable.ic_fragment_payments_generic_error) }

    override fun getTitle(): String = getString(R.string.fragment_dashboard_payments_transfers_crypto_transfer_label)

    override fun getInnerTitleText(): String = sharedViewModel.screenInfo.mainTitle

    override fun getBodyText(): String = sharedViewModel.screenInfo.text

    override fun getMenuRes(): Int? = null

    override fun getPrimaryButtonText(): String = sharedViewModel.screenInfo.buttonInformation.caption

    override fun getPrimaryButtonListener(): View.OnClickListener = View.OnClickListener {
        val uri = sharedViewModel.screenInfo.buttonInformation.uri
        // A blank link opens nothing, and the activity is finished either way.
        if (uri.isNotBlank()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        }
        activity?.finish()
    }

    override fun getTertiaryButtonText(): String = getString(R.string.button_caption_not_now)

    override fun getTertiaryButtonListener(): View.OnClickListener = View.OnClickListener { activity?.finish() }
}
