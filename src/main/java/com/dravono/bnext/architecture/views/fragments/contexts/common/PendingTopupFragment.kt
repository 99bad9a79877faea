/*
 * Shows the pending top-up screen inside a PendingTopupNavHostActivity host. It inflates the
 * layout, sets the host's close icon and toolbar title, and wires two buttons. The explanation
 * button moves to another nav destination, and the transfer button asks the host to open the
 * top-up transfer.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.databinding.PendingTopupBindingBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.common.PendingTopupNavHostActivity
import fragments.hilt.PendingTopupHiltFragment

class PendingTopupFragment : PendingTopupHiltFragment<EmptyInjectableViewModel>() {

    // region [PRIVATE VARIABLES]

    private lateinit var binding: PendingTopupBindingBase
    /**
     * Set in onViewCreated; the cast throws if another activity hosts this fragment.
     */
    private lateinit var activity: PendingTopupNavHostActivity

    /**
     * Scoped to this fragment; the view model is created on first read of presenter.
     */
    private val viewModelLazy: Lazy<EmptyInjectableViewModel> = viewModels()

    // endregion

    // region [PRIVATE INTERFACE CONNECTORS]

    private fun navigateToExplanation(view: View) {
        // Looks up the controller from the inflated root, so this needs onCreateView to have run
        // and the view to sit in a NavHost.
        Navigation.findNavController(binding.root)
            .navigate(R.id.action_pendingTopupFragment_to_pendingTopupExplanation)
    }

    private fun onCloseClicked (view: View) {
        activity.openTopupTransfer()
    }

    // endregion

    // region [ON FRAGMENT EVENTS METHODS]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false because the fragment manager attaches the returned root itself.
        binding = PendingTopupBindingBase.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity = (super.getActivity() as PendingTopupNavHostActivity)

        activity.setHomeIcon(R.drawable.ic_close)
        activity.setTitleOnToolbar(R.string.fragment_pending_topup_title)

        binding.explanationButton.setOnClickListener{ navigateToExplanation(it) }
        binding.topupTransferButton.setBnextOnClickListener { onCloseClicked(it) }
    }

    // endregion

    // region [PRESENTER METHODS]

    override val presenter: EmptyInjectableViewModel get() {
        return viewModelLazy.value
    }

    // endregion
}
