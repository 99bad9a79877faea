/*
 * Runs inside BradeLorNavHostActivity, which supplies the PIN saved in step one, the card number
 * and whether the card is being activated. The PIN typed here arrives from the base class once it
 * has four digits. A mismatch shows an error and clears the field. Server errors come through
 * displayErrorPopup and are shown under the field instead of in a popup, so the user can simply
 * type again.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.changepin

import android.app.Activity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.changepin.injection.BradeLorStep2FragmentBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.BradeLorStep2FragmentViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.changepin.BradeLorNavHostActivity
import kotlinx.coroutines.launch

/**
 * Second step: the new PIN again. When both match it is sent, as the card's new PIN or, for a card
 * being activated, with the activation code; the flow then ends with RESULT_OK.
 */
class BradeLorStep2Fragment : BradeLorStep2FragmentBase<BradeLorStep2FragmentViewModel>() {

    override val presenter: BradeLorStep2FragmentViewModel by viewModels()

    override fun getHeaderText(): String = getString(R.string.fragment_change_card_pin_step2_header_text)

    override fun submitPin(pin: String) {
        // If no PIN was saved, the comparison with null fails and every attempt shows the mismatch
        // error.
        if (pin != getPinHolder().getSavedPin()) {
            getBinding().pinView.showError(getString(R.string.fragment_change_card_pin_step2_mismatch_error))
            return
        }
        // The cast ties this step to BradeLorNavHostActivity; any other host makes it throw.
        val host = requireActivity() as BradeLorNavHostActivity
        // Loading disables the field. Only showError or the activity finishing ends that state.
        getBinding().pinView.startLoading()
        if (host.isActivatingNewCard) {
            presenter.activateCard(pin, host.cardNumber)
        } else {
            presenter.changePin(pin, host.cardNumber)
        }
    }

    override fun displayErrorPopup(errorMessage: String?) {
        presenter.resetFlowValueStates()
        // The presenter's flags are reset first. A null message still clears and re-enables the
        // field, just with empty error text.
        getBinding().pinView.showError(errorMessage ?: "")
    }

    override fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.navigate.collect { done ->
                    if (done) {
                        presenter.resetFlowValueStates()
                        // RESULT_OK is set before finishing, so the caller of the activity sees
                        // the change as done.
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }
            }
        }
    }
}
