/*
 * Shows an error screen after a failed document or face-matching check, chosen by a reason string
 * taken from the fragment's arguments. onCreate reads the arguments into errorReason and
 * scannedDocument, onCreateView inflates the binding, and onViewCreated configures the toolbar and
 * then the content from that shared state. Each known reason sets a title, description and image,
 * plus a button that either returns a cancelled result to the caller, opens the help chat, or is
 * hidden. An unknown reason leaves the layout as inflated.
 */
package com.dravono.bnext.norsavio.error

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.ui_toolkit.navigation.setMenu
import databinding.LegacyFragmentNewRegisterMobbscanErrorBindingBase
import hilt.norsavio.error.HiltNewRegisterNorsaVioErrorFragment as LegacyReiniciable
import fragments.MobbScanErrorArgs
import utils.hide
import views.prepareListItem

class NewRegisterNorsaVioErrorFragment : LegacyReiniciable<EmptyInjectableViewModel>() {
    /**
     * viewModels() scopes the model to this fragment and creates it lazily, on the first read of
     * presenter.
     */
    private val viewModelDelegate: EmptyInjectableViewModel by viewModels()
    override val presenter: EmptyInjectableViewModel
        get() = viewModelDelegate

    /**
     * An empty string matches no branch in setToolbar or showErrorForReason, so without arguments
     * the toolbar gets no menu and the content keeps its layout defaults.
     */
    private var errorReason = ""
    /**
     * Displayed only by the invalid-number and already-registered layouts, as the text of the
     * scanned list item.
     */
    private var scannedDocument: String = ""

    /**
     * Assigned in onCreateView, so setView and every show method must run after the view is
     * created.
     */
    private var binding: LegacyFragmentNewRegisterMobbscanErrorBindingBase by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on the inherited back-press callback from the first lifecycle step; what Back then
        // does is handled by the base class.
        backPressedCallback.isEnabled = true
        // Runs in onCreate so errorReason is set before onViewCreated reads it to choose the
        // toolbar and content.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = LegacyFragmentNewRegisterMobbscanErrorBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }

    private fun readArguments() {
        arguments?.let {
            // When arguments is null this block is skipped and both fields keep their empty
            // defaults.
            val args = MobbScanErrorArgs.fromBundle(it)
            errorReason = args.errorReason
            scannedDocument = args.scannedDocument
        }
    }

    private fun setView() {
        // The toolbar is set up first and the content second; the expired-document layout hides
        // the navigation icon again.
        setToolbar()
        showErrorForReason()
    }

    private fun setToolbar() = with(binding.toolbar) {

        // Called for every reason, so the toolbar never offers a navigation icon on this screen.
        hideNavigationIcon()

        // Only retryable errors offer the support menu in the toolbar
        when (errorReason) {
            "OTHER_ERROR",
            "MATCHING_FACIAL_NOT_VALID" -> {
                // For example, "OTHER_ERROR" gets the support menu while "NOT_SAME_DOCUMENT" gets
                // none and relies on its body button instead.
                this.setMenu(R.menu.support_menu)
                this.setMenuListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.support_menu -> {
                            // The toolbar entry opens the chat with "kyc", whereas the body
                            // buttons use "rejected".
                            HelpChatActivity.start(this.context, "kyc")
                            true
                        }
                        else -> {
                            // Returning false marks the item as not handled here.
                            false
                        }
                    }
                }
            }
        }
    }

    private fun showErrorForReason() {

        // The match is exact and case-sensitive, with no else branch, so any other value leaves
        // the inflated views untouched.
        when (errorReason) {
            "MATCHING_FACIAL_NOT_VALID" -> showMatchingFacialNotValid()
            "NOT_SAME_DOCUMENT" -> showNotSameDocument()
            "INVALID_DOCUMENT_NUMBER" -> showInvalidDocumentNumber()
            "EXPIRED_DOCUMENT" -> showExpiredDocument()
            "UNDERAGED_USER" -> showUnderagedUser()
            "OTHER_ERROR" -> showOtherError()
            "DOCUMENT_ALREADY_REGISTERED" -> showDocumentAlreadyRegistered()
        }
    }

    private fun showMatchingFacialNotValid() = with(binding) {
        title.text = getString(R.string.fragment_new_register_norsavio_error_title_matching_facial_not_valid)
        description.text = getString(R.string.fragment_new_register_norsavio_error_description_matching_facial_not_valid)
        image.setImageResource(R.drawable.img_verification_error)

        val btn = button
        btn.text = getString(R.string.fragment_new_register_norsavio_error_repeat_button_caption)

        btn.setOnClickListener {
            // RESULT_CANCELED, then finish, hands control back to the calling activity; if the
            // fragment is detached, activity is null and both calls are skipped.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
        // The retry reasons use the primary style, while the support buttons use the secondary
        // style.
        btn.setPrimaryStyle()
    }

    private fun showNotSameDocument() = with(binding) {
        title.text = getString(R.string.fragment_new_register_norsavio_error_title_not_same_document)
        description.text = getString(R.string.fragment_new_register_norsavio_error_description_not_same_document)
        image.setImageResource(R.drawable.img_other_document)

        val btn = button
        btn.text = getString(R.string.button_caption_contact_support)

        btn.setOnClickListener {
            // The click reuses the button's own context to launch the chat.
            HelpChatActivity.start(btn.context, "rejected")
        }
        btn.setSecondaryStyle()
    }

    private fun showInvalidDocumentNumber() = with(binding) {
        title.text = getString(R.string.fragment_new_register_norsavio_error_title_invalid_number)
        description.text = getString(R.string.fragment_new_register_norsavio_error_description_invalid_number)
        image.setImageResource(R.drawable.img_other_document)

        val itemView = scannedItem
        // prepareListItem is called before setItem, and this layout is the only path besides the
        // already-registered one that fills the scanned item.
        itemView.prepareListItem()
        // With scannedDocument "A1", the item shows "A1" together with the invalid-number label
        // string, and has no left, icon or right parts.
        itemView.setItem(
            BnextListItem.LeftType.LeftHidden,
            BnextListItem.IconType.IconNone,
            BnextListItem.TextType.TextLabelSecondary(scannedDocument, getString(R.string.fragment_new_register_norsavio_error_scanned_invalid_number)),
            BnextListItem.RightType.RightNone
        )

        val btn = button
        btn.text = getString(R.string.button_caption_contact_support)

        btn.setOnClickListener {
            HelpChatActivity.start(btn.context, "rejected")
        }
        btn.setSecondaryStyle()
    }

    private fun showExpiredDocument() = with(binding) {
        toolbar.hideNavigationIcon()
        title.text = getString(R.string.fragment_new_register_norsavio_error_title_expired_document)
        description.text = getString(R.string.fragment_new_register_norsavio_error_description_expired_document)
        image.setImageResource(R.drawable.img_verification_error)
        // The expired case offers no action: the button is hidden, and the reason is not in the
        // toolbar's menu set.
        button.hide()
    }

    private fun showUnderagedUser() = with(binding) {
        title.text = getString(R.string.fragment_new_register_norsavio_error_title_underaged_user)
        description.text = getString(R.string.fragment_new_register_norsavio_error_description_underaged_user)
        image.setImageResource(R.drawable.img_under_age)

        val btn = button
        btn.text = getString(R.string.button_caption_contact_support)

        btn.setOnClickListener {
            HelpChatActivity.start(btn.context, "rejected")
        }
        btn.setSecondaryStyle()
    }

    private fun showOtherError() = with(binding) {
        title.text = getString(R.string.fragment_new_register_norsavio_error_title_other_error)
        description.text = getString(R.string.fragment_new_register_norsavio_error_description_other_error)
        image.setImageResource(R.drawable.img_verification_error)

        val btn = button
        // It shares the repeat caption, the cancel-and-finish click and the primary style with the
        // facial-matching branch.
        btn.text = getString(R.string.fragment_new_register_norsavio_error_repeat_button_caption)
        btn.setOnClickListener {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }
        btn.setPrimaryStyle()
    }

    private fun showDocumentAlreadyRegistered() = with(binding) {
        title.text = getString(R.string.fragment_new_register_norsavio_error_title_document_already_registered)
        description.text = getString(R.string.fragment_new_register_norsavio_error_description_document_already_registered)
        image.setImageResource(R.drawable.img_other_document)

        val itemView = scannedItem
        itemView.prepareListItem()
        itemView.setItem(
            BnextListItem.LeftType.LeftHidden,
            BnextListItem.IconType.IconNone,
            BnextListItem.TextType.TextLabelSecondary(scannedDocument, getString(R.string.fragment_new_register_norsavio_error_scanned_document_already_registered)),
            BnextListItem.RightType.RightNone
        )

        val btn = button
        btn.text = getString(R.string.button_caption_contact_support)

        // it is the clicked view, so its context is used to start the chat.
        btn.setOnClickListener { HelpChatActivity.start(it.context, "rejected") }
        btn.setSecondaryStyle()
    }

    private companion object
}
