/*
 * Verifies a PIN and moves to the next step when verification succeeds. The entered PIN is saved
 * in the pin holder, the pin view starts loading, and the view model checks the PIN. While the
 * fragment is at least STARTED, it collects the view model's navigate flow, and a true value opens
 * step 2. Errors reset the view model's flow states and show the message on the pin view.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.changepin

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import app.changepin.injection.BradeLorStep1FragmentBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.BradeLorStep1FragmentViewModel
import kotlinx.coroutines.launch

class BradeLorStep1Fragment : BradeLorStep1FragmentBase<BradeLorStep1FragmentViewModel>() {
    override fun getHeaderText(): String {
        return getString(R.string.fragment_change_card_pin_step1_header_text)
    }

    override fun submitPin(pin: String) {
        // The PIN is saved before verification, so it is kept even when the check fails.
        getPinHolder().savePin(pin)
        getBinding().pinView.startLoading()
        presenter.verifyPin(pin)
    }


    override val presenter: BradeLorStep1FragmentViewModel by viewModels()
    override fun displayErrorPopup(errorMsg: String?) {
        presenter.resetFlowValueStates()
        // A null message still puts the pin view into its error state, with empty text.
        getBinding().pinView.showError(errorMsg ?: "")
    }

    override fun setCollectors() {
        lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on return, so navigation only runs
            // while the fragment is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                //this will happen only when navigate value is set to true
                presenter.navigate.collect { isNavigateValue ->
                    if(isNavigateValue){
                        presenter.resetFlowValueStates()
                        navigate()
                    }
                }
            }
        }
    }

    private fun navigate() {
        // Stops the loading that submitPin started.
        getBinding().pinView.stopLoading()
        Navigation.findNavController(getBinding().getRootView())
            .navigate(R.id.action_bradeLorStep1Fragment_to_bradeLorStep2Fragment)
    }


}
