/*
 * Shows a screen of saved CLABE contacts and leaves it once a contact removal is reported. The
 * view model is scoped to this fragment and handed to the base class as its presenter.
 * onCreateView inflates the binding, and onViewCreated wires the toolbar. The collector watches
 * the presenter's showAllClabe flow, then resets its flow states, posts a snackbar and navigates
 * up.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.zalnelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.CryptoTransferDirections
import app.zalnelor.hilt.HiltShowAllClabeContactsFragment
import com.google.android.material.snackbar.Snackbar
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.ZalneLorShowAllClabeContactsFragmentViewModel
import app.databinding.ZalneLorClabeContactsBinding
import com.dravono.bnext.extensions.viewBinding

class ZalneLorShowAllClabeContactsFragment :
    HiltShowAllClabeContactsFragment<ZalneLorShowAllClabeContactsFragmentViewModel>() {

    /**
     * Fragment-scoped instance; the presenter property below returns this same object, so the base
     * class and this fragment work on one shared state.
     */
    private val viewModel: ZalneLorShowAllClabeContactsFragmentViewModel by viewModels()

    /**
     * Assigned in onCreateView; setToolbar reads it only afterwards, when onViewCreated runs.
     */
    private var binding: ZalneLorClabeContactsBinding by viewBinding()

    private fun showContactRemovedSnackbar() {
        // When contentView is null, no snackbar is shown and the call does nothing.
        contentView?.let {
            val snackbar = Snackbar
                .make(
                    it,
                    getString(R.string.fragment_crypto_transfer_show_all_clabe_contacts_contact_removed_snackbar_title),
                    Snackbar.LENGTH_INDEFINITE
                )
                .apply {
                    // The snackbar uses LENGTH_INDEFINITE, so it stays on screen until the user
                    // taps this close action.
                    setAction(R.string.button_caption_close) {
                        dismiss()
                    }
                }
            snackbar.show()
        }
    }

    // Setup:

    private fun setToolbar() {
        binding.toolbar.also {
            it.showCloseIcon()
            it.setNavigationOnClickListener {
                findNavController()
                    .navigateUp()
            }
        }
    }

    private fun setView() {
        setToolbar()
    }

    override fun continueSetCollectors() {
        // Once a contact has been removed, inform the user and leave the screen.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            presenter.showAllClabe.collect {
                // Only a true value acts, and false emissions are ignored. The flow states are
                // reset before the snackbar is shown and the screen is left.
                if (it) {

                    presenter.apply {
                        resetFlowValueStates()
                    }

                    showContactRemovedSnackbar()

                    findNavController()
                        .navigateUp()
                }
            }
        }
    }

    override fun navigateToDestination() {
        findNavController()
            .navigate(CryptoTransferDirections.actionToDestination())
    }

    // Overrides:

    override val presenter: ZalneLorShowAllClabeContactsFragmentViewModel get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned by super.onCreateView is discarded, and this binding's root becomes
        // the fragment's view.
        binding = ZalneLorClabeContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }
}
