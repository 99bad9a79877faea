/*
 * Shows the round-up terms dialog and reports the user's choice through a view model shared with
 * the host activity. The body text ends with a tappable span that opens the terms document in a
 * webview activity. The primary button records acceptance and then dismisses. Closing the dialog
 * any other way records a decline in onDismiss.
 */
package app.terms.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.databinding.RoundUpTermsFragmentBindingBase
import app.navigation.LinkSpanBuilder
import app.navigation.SpanClickListener
import app.terms.viewmodels.RoundUpTermsViewModel
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity

class RoundUpTermsDialog : BaseTermsDialog() {

    private lateinit var viewModel: RoundUpTermsViewModel
    /**
     * Set only by the primary button handler, so onDismiss can tell an explicit accept from a
     * cancel and does not overwrite true with false.
     */
    private var accepted = false

    /**
     * Runs when the link span is tapped and starts the webview activity. It passes the document
     * address and a close-on-download flag as extras.
     */
    class TermsLinkClickListener(private val textView: TextView, private val dialog: RoundUpTermsDialog) : SpanClickListener {
        override fun onSpanClicked() {
            val intent = Intent(textView.context, BnextWebviewActivity::class.java)
            intent.putExtra(
                "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                "https://files.example/legal/roundup_terms.pdf"
            )
            intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_CLOSE_ON_DOWNLOAD", true)
            dialog.startActivity(intent)
        }
    }

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val binding = RoundUpTermsFragmentBindingBase.inflate(inflater, parent, false)
        // Without LinkMovementMethod, the TextView does not pass taps to the clickable span built
        // below.
        binding.termsConditionsText.movementMethod = LinkMovementMethod.getInstance()
        // The link text is appended after the body, and link marks that same appended text as the
        // clickable span.
        binding.termsConditionsText.text = LinkSpanBuilder(getString(R.string.fragment_round_up_terms_conditions_body_text))
            .append(getString(R.string.fragment_round_up_terms_conditions_link_text))
            .link(getString(R.string.fragment_round_up_terms_conditions_link_text), TermsLinkClickListener(binding.termsConditionsText, this))
            .build()
        return binding.root
    }

    override fun getPrimaryButtonText(): String {
        return getString(R.string.button_caption_accept)
    }

    override fun getTitle(): String {
        return getString(R.string.fragment_round_up_terms_conditions_title)
    }

    override fun getPrimaryButtonListener(): View.OnClickListener {
        return View.OnClickListener { view: View -> onPrimaryButtonClick(this, view) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Closing without accepting counts as a decline
        if (!accepted) {
            // Reads the lateinit viewModel, so this relies on onViewCreated having run before the
            // dialog closes.
            viewModel.accepted.value = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity rather than the dialog, so the screen that opened the dialog gets
        // the same instance and can read its accepted value after the dialog is gone.
        viewModel = ViewModelProvider(requireActivity())[RoundUpTermsViewModel::class.java]
    }

    companion object {
        fun create(): RoundUpTermsDialog {
            return RoundUpTermsDialog()
        }

        fun show(fragmentManager: FragmentManager) {
            create().show(fragmentManager, null)
        }

        /**
         * The view model and the flag are both written before dismiss, because the resulting
         * onDismiss checks the flag. If the order were reversed, an accept could be recorded as a
         * decline.
         */
        private fun onPrimaryButtonClick(dialog: RoundUpTermsDialog, v: View) {
            dialog.viewModel.accepted.value = true
            dialog.accepted = true
            dialog.dismiss()
        }
    }
}
