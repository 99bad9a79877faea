/*
 * Fills the dashboard cards section from three view model flows, each collected while the view is
 * started. Each non-null cards response first fills the shared BnextCardData.INSTANCE lists
 * through populateBnextCards, and showCards then rebuilds the adapter from those lists.
 * canRequestCardFlow shows or hides the order-a-card container. insuredPurchasesFlow shows or
 * hides the insured-purchases header and pushes its value into whichever adapter exists. The three
 * loads are requested at the end of onViewCreated, after the collectors are launched.
 */
package com.dravono.bnext.ralmetec.cards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DashboardCardsV3BindingBase
import app.hilt.dashboard.HiltDashboardCardsBaseFragment
import com.dravono.bnext.architecture.models.local.BnextCardData
import com.dravono.bnext.architecture.models.local.DashboardCardsV3Model
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.carddetails.BnextCardDetailsNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.cardshippingstatus.CardShippingStatusNavHostActivity
import com.dravono.bnext.newcardtypeselector.FenraTorSelectorNavHostActivity
import com.dravono.bnext.ralmetec.cards.presenter.Dashboardv2CardsV3FragmentViewModel
import dashboard.adapter.DashboardCardsAdapter

/**
 * The dashboard's cards section: the user's cards (a card opens its details behind the password
 * gate, a card on its way its shipping status), the insured-purchases header and, when the user
 * may have another card, the way to order one.
 */
class Dashboardv2CardsV3Fragment : HiltDashboardCardsBaseFragment<Dashboardv2CardsV3FragmentViewModel>() {

    override val presenter: Dashboardv2CardsV3FragmentViewModel by viewModels()

    private lateinit var binding: DashboardCardsV3BindingBase

    /**
     * Null until the first cards response has been shown, and stays null if the host is not a
     * DashboardActivity; calls made through it before then do nothing.
     */
    private var adapter: DashboardCardsAdapter? = null

    private val cardListener = object : DashboardCardsAdapter.DashboardCardListener {
        override fun onTrackClicked() {
            startActivity(Intent(requireContext(), CardShippingStatusNavHostActivity::class.java))
        }

        override fun onDetailsClicked(data: BnextCardData.BnextCard.BnextCardCore20Data) {
            // A null or blank custom name falls back to the card type name; for example a custom
            // name of "  " shows the card type name instead.
            val name = data.customName?.takeIf { it.isNotBlank() } ?: data.cardTypeName
            // The details image falls back to the plain card image in the same way when it is null
            // or blank.
            val image = data.imageDetailsUrl?.takeIf { it.isNotBlank() } ?: data.imageUrl
            startActivity(BnextCardDetailsNavHostActivity.createIntent(requireContext(), name, image, data.numMp))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DashboardCardsV3BindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentDashboardCardsV3RecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.containerInsuredPurchases.setOnClickListener {
            // Passes whatever the flow holds at tap time; the collector below keeps the header
            // visible only while that value is non-null.
            SecurePurchaseFragment.newInstance(presenter.insuredPurchasesFlow.value)
                .show(parentFragmentManager, SecurePurchaseFragment::class.simpleName)
        }
        // Ordering a card is offered only once the server says the user may have another one.
        binding.componentDashboardCardV3Container.visibility = View.GONE
        binding.componentDashboardCardV3Container.setOnClickListener {
            startActivity(Intent(requireContext(), FenraTorSelectorNavHostActivity::class.java))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.cardsFlow.collect { response ->
                if (response != null) {
                    // Must run before showCards, because showCards reads the INSTANCE lists that
                    // this call fills rather than the response itself.
                    response.populateBnextCards()
                    showCards()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.canRequestCardFlow.collect { canRequest ->
                binding.componentDashboardCardV3Container.visibility = if (canRequest) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.insuredPurchasesFlow.collect { insured ->
                binding.containerInsuredPurchases.visibility = if (insured != null) View.VISIBLE else View.GONE
                // Only reaches an adapter that already exists; showCards applies the current value
                // itself for adapters built later.
                if (insured != null) adapter?.updateInsuredPurchases(insured)
            }
        }

        presenter.getCards(true)
        presenter.canRequestCard(false)
        presenter.checkInsuredPurchases(false)
    }

    private fun showCards() {
        // Without a DashboardActivity host the adapter is never built and the list stays empty.
        val dashboard = activity as? DashboardActivity ?: return
        // Physical cards come first, then virtual cards, each wrapped in its own list model; two
        // physical and one virtual card give three rows in that order.
        val items = (BnextCardData.INSTANCE.list + BnextCardData.INSTANCE.virtualCardsList).map { DashboardCardsV3Model(it) }
        adapter = DashboardCardsAdapter(cardListener, items, dashboard).also {
            // Applies insured purchases that loaded before the cards, since their collector ran
            // when no adapter existed to receive them.
            presenter.insuredPurchasesFlow.value?.let(it::updateInsuredPurchases)
        }
        binding.fragmentDashboardCardsV3RecyclerView.adapter = adapter
    }
}
