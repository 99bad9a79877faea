/*
 * Shows the single card that matches the order's type and lets the user confirm it. onViewCreated
 * picks the card and fills the title and subtitle. The button saves the card into the shared
 * order, then routes on cardOrder.isVirtualCard.
 */
package com.dravono.bnext.velbevio.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.cardorder.CardOrderViewModel
import app.databinding.VelbeVioV2SelectorBinding
import app.velbevio.VelbeVioV2SelectorBaseFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.velbevio.selector.presenter.VelbeVioV2SelectorFragmentViewModel

/**
 * First step of a card order: the card of the chosen type (virtual or physical) among the cards
 * available to the user. A virtual card goes straight to the summary, a physical one on to its
 * shipping address.
 */
class VelbeVioV2SelectorFragment : VelbeVioV2SelectorBaseFragment<VelbeVioV2SelectorFragmentViewModel>() {

    override val presenter: VelbeVioV2SelectorFragmentViewModel by viewModels()

    /** Shared with the order's other steps. */
    private val cardOrder by viewModels<CardOrderViewModel>({ requireActivity() })

    private lateinit var binding: VelbeVioV2SelectorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VelbeVioV2SelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.showCloseIcon()
        // Closing finishes the host activity, which ends the whole order rather than going back
        // one step.
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }

        // Standard cards come first, so a standard match wins over a premium one.
        val cards = AvailableCardsData.standardCards + AvailableCardsData.premiumCards
        // A virtual order takes the first card with the virtual code, a physical one the first
        // card with any other code. With no match, the first card of either list is used. Only two
        // empty lists give null, which disables the button and blanks the texts.
        val card = if (cardOrder.isVirtualCard) {
            cards.firstOrNull { it.code == AvailableCardsData.CardData.CARD_CODE_VIRTUAL }
        } else {
            cards.firstOrNull { it.code != AvailableCardsData.CardData.CARD_CODE_VIRTUAL }
        } ?: cards.firstOrNull()

        binding.title.text = card?.name
        binding.subtitle.text = card?.description
        binding.button.isEnabled = card != null
        binding.button.setOnClickListener {
            cardOrder.card = card
            // The route follows the order's flag, not the chosen card's code.
            findNavController().navigate(
                if (cardOrder.isVirtualCard) R.id.action_velbeVioV2SelectorFragment_to_velbeVioV2SummaryFragment
                else R.id.action_velbeVioV2SelectorFragment_to_velbeVioV2AddressFragment
            )
        }
    }
}
