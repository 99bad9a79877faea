/*
 * Collects a card password, enables the continue button once the text has at least four
 * characters, and sends the text to the presenter when continue is pressed. The presenter's flows
 * decide what happens next: collectors started in onCreate react to navigation, error-message,
 * authentication-failure and dialog signals. Those collectors only run while the fragment is
 * started, so binding and the host activity are already set by then. Navigation takes its
 * arguments from card data held by the host activity.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.carddetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.BnextCardDetailsPasswordFragmentViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.carddetails.BnextCardDetailsNavHostActivity
import app.databinding.CardDetailsPasswordBinding
import dialogs.DialogBuilder
import text.StringUtils
import app.cards.nav.CardDetailsPasswordDirections
import app.cards.nav.HiltCardDetailPasswordFragment
import app.navigation.KeyboardUtils
import utils.NavigationUtils

class BnextCardDetailsPasswordFragment : HiltCardDetailPasswordFragment<BnextCardDetailsPasswordFragmentViewModel>() {

    override val presenter: BnextCardDetailsPasswordFragmentViewModel by viewModels()

    lateinit var navHostActivity: BnextCardDetailsNavHostActivity
    lateinit var binding: CardDetailsPasswordBinding

    /**
     * Latest text from the input, updated by the change listener; it starts empty, so the button
     * starts disabled.
     */
    private var password = ""

    /* ---------- Fragment Lifecycle ---------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the fragment is hosted by any other activity.
        navHostActivity = activity as BnextCardDetailsNavHostActivity
        binding = CardDetailsPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collectors are registered before the view exists, but launchWhenStarted waits until
        // onStart, which comes after onCreateView has set binding.
        setCollectors()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, replacing the listeners and re-deriving the button state from the
        // stored password.
        initViews()
    }

    private fun setCollectors() {

        lifecycleScope.launchWhenStarted {
            presenter.navigate.collect {
                // Only true emissions act; false values are ignored.
                if (it) navigate()
            }
        }

        lifecycleScope.launchWhenStarted {
            presenter.errorMessages.collect {
                // Null messages are skipped, so no empty popup is shown.
                it?.let(::displayErrorPopup)
            }
        }

        lifecycleScope.launchWhenStarted {
            presenter.authenticationFailed.collect {
                if (it) onAuthenticationError()
            }
        }

        lifecycleScope.launchWhenStarted {
            presenter.showDialog.collect {
                if (it) showPasswordDialog()
            }
        }
    }

    /* ---------- View Setup ---------- */

    private fun initViews() {
        setToolbar()
        setupListeners()
    }

    private fun setToolbar() {
        navHostActivity.displayHomeButton()
        navHostActivity.setTitleOnToolbar(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Three characters leave the button disabled and four enable it; the check uses the stored
        // text, so text kept from before a resume keeps the button enabled.
        binding.passwordInput.button.isEnabled =
            StringUtils.countCharacters(password) >= 4
        binding.passwordInput.setOnTextChangedListener { text: String ->
            binding.passwordInput.button.isEnabled =
                StringUtils.countCharacters(text) >= 4
            password = text
        }

        // Each press toggles the keyboard, hiding it if visible and showing it otherwise;
        // returning true consumes the touch event.
        binding.passwordInput.setOnTouchListener { _: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.toggleKeyboard(
                    activity,
                    if (KeyboardUtils.isKeyboardVisible(activity)) false else true
                )
            }
            true
        }

        binding.passwordInput.setOnContinueClickListener {
            // Submits the last text recorded by the change listener.
            presenter.submitPassword(password)
        }
    }

    private fun showPasswordDialog() {
        // A true showDialog signal opens the generic error dialog on the host.
        DialogBuilder.GenericError(navHostActivity)
    }

    /* ---------- NavHost Integration ---------- */

    /**
     * Navigates on with the card data held by the host activity.
     */
    private fun navigate() {
        // Card name, image and mp are read from the host when navigation happens.
        val directions =
            CardDetailsPasswordDirections.actionToDashboardCardV3Detail(
                navHostActivity.getCardName(),
                navHostActivity.getCardImageUrl(),
                navHostActivity.getCardMp()
            )

        NavigationUtils.navigate(
            findNavController(),
            directions
        )
    }

    /* ---------- External Callbacks ---------- */

    override fun onAuthenticationError() {
        // Only the error label is shown; the typed password is left in place.
        binding.passwordInput.showErrorLabel(R.string.fragment_bnext_card_details_password_password_header_error_label)
    }

    override fun displayErrorPopup(message: String?) {
        DialogBuilder.MessageDialog(navHostActivity, message)
    }
}
