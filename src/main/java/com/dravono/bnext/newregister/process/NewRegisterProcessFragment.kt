/*
 * Keeps the next button disabled until the presenter has delivered the user's cards, so
 * continueRegister never runs on an unknown card count. On click, the status stored in UserData
 * picks the navigation action. A user pending card selection who already holds any physical or
 * virtual card finishes the host activity instead of navigating.
 */
package com.dravono.bnext.newregister.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.NewRegisterProcessBindingBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.newregister.process.presenter.NewRegisterProcessFragmentViewModel
import newregister.process.HiltNewRegisterProcessFragment

/**
 * The register process: once the user exists, loads the user's cards and continues with the
 * step the user's status asks for. A user who already holds a card skips the card choice.
 */
class NewRegisterProcessFragment : HiltNewRegisterProcessFragment<NewRegisterProcessFragmentViewModel>() {

    override val presenter: NewRegisterProcessFragmentViewModel by viewModels()

    private lateinit var binding: NewRegisterProcessBindingBase

    /**
     * Set from the latest card list. It stays false until the first non-null list arrives, and the
     * button is disabled until then.
     */
    private var hasCards = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewRegisterProcessBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setText(getString(R.string.button_caption_next))
        // Enabled only by the cards collector below.
        binding.button.isEnabled = false
        binding.button.setOnClickListener { continueRegister() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.cards.collect { cards ->
                cards?.let {
                    // Either list counts: one virtual card and no physical card gives true.
                    hasCards = it.physicalCards.isNotEmpty() || it.virtualCards.isNotEmpty()
                    binding.button.isEnabled = true
                }
            }
        }
        // Requested after the collector is set up. A null value from the flow keeps the button
        // disabled.
        presenter.getUserCards()
    }

    private fun continueRegister() {
        // Read at click time, so the status current at that moment decides.
        val status = UserData.INSTANCE.status
        // A user who already holds a card has nothing left to choose.
        if (status == "PENDING_CARD_SELECTION" && hasCards) {
            activity?.finish()
            return
        }
        // The status selects the step. For example, THIRD_PARTY_AGREEMENT_REJECTED goes to the
        // agreement-processed step just as the processed status does, and any status not listed
        // goes to the additional-data step.
        val action: Int = when (status) {
            "PENDING_CARD_SELECTION" -> R.id.action_newRegisterProcessFragment_to_newRegisterPeldaToFragment
            "THIRD_PARTY_AGREEMENT_PROCESSED", "THIRD_PARTY_AGREEMENT_INITIATED",
            "THIRD_PARTY_AGREEMENT_PENDING", "THIRD_PARTY_AGREEMENT_REJECTED" ->
                R.id.action_newRegisterProcessFragment_to_newRegisterThirdPartyAgreementProcessedFragment
            "REGISTERED_KYC_OK" -> R.id.action_newRegisterProcessFragment_to_newRegisterVerificationFragment
            "CORE_NO_VERIFIED", "CORE_KYC_KO_INVALID_DOCUMENTATION", "CORE_NO_VERIFIED_PENDING_AUX" ->
                R.id.action_newRegisterProcessFragment_to_newRegisterCybeLorRequirementsFragment
            else -> R.id.action_newRegisterProcessFragment_to_newRegisterAdditionalDataFragment
        }
        // Navigating only from this destination keeps a double tap from firing the action twice.
        if (findNavController().currentDestination?.id == R.id.newRegisterProcessFragment) {
            findNavController().navigate(action)
        }
    }
}
