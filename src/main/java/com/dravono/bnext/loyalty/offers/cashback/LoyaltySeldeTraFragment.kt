/*
 * Shows the cashback offers from the activity-scoped LoyaltyViewModel as a searchable flexbox
 * grid. onCreateView inflates the binding, and onViewCreated then runs setView, which sets up the
 * toolbar, the search box and the adapter in that order. Each edit to the search text is passed to
 * the adapter's filter. Tapping an offer opens ProductPageNavHostActivity with the LOYALTY product
 * type and that offer's id.
 */
package com.dravono.bnext.loyalty.offers.cashback

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import seldetra.HiltLoyaltySeldeTraFragment
import seldetra.LoyaltySeldeTraFragmentDirections
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import app.databinding.LoyaltySeldeTraBinding
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.loyalty.enums.LoyaltyOfferRelevance
import com.dravono.bnext.loyalty.enums.LoyaltyOfferTypes
import com.dravono.bnext.productpage.ProductPageNavHostActivity
import com.dravono.bnext.productpage.ProductType
import dagger.hilt.android.AndroidEntryPoint
import extensions.put
import loyalty.viewmodel.LoyaltyViewModel
import offeradapters.FlexOffersAdapter

@AndroidEntryPoint
class LoyaltySeldeTraFragment : HiltLoyaltySeldeTraFragment<EmptyInjectableViewModel>() {

    private var binding: LoyaltySeldeTraBinding by viewBinding()
    override val presenter by viewModels<EmptyInjectableViewModel>()
    /**
     * Scoped to the activity, so this fragment reads the offers already held by the activity's
     * view model.
     */
    private val offersViewModel by activityViewModels<LoyaltyViewModel>()

    // Cashback offers only, sorted, and all shown with normal relevance
    private fun getCashbackOffers(): List<LoyaltyOffersData.LoyaltyOffer> {
        // Unconsumed offers (false) sort before consumed ones (true), then by the relevance enum's
        // name as text, not its ordinal. The NORMAL copy is made after sorting, so the order still
        // follows the original relevance.
        return offersViewModel.offers.offers.filter { it.offerType == LoyaltyOfferTypes.CASHBACK }
            .sortedWith(compareBy({ it.isConsumed }, { it.offerRelevance.name }))
            .map { it.copy(offerRelevance = LoyaltyOfferRelevance.NORMAL) }
    }

    private fun bindSearch() {
        binding.searchInput.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The as? cast makes this do nothing while the adapter is unset or is not a
            // FlexOffersAdapter.
            override fun afterTextChanged(s: Editable?) {
                (binding.recyclerView.adapter as? FlexOffersAdapter)?.filter(s.toString())
            }
        })
    }

    private fun setAdapter() {
        val recyclerView = binding.recyclerView
        // ROW with FLEX_START lays offers left to right and wraps them into rows from the start
        // edge.
        FlexboxLayoutManager(recyclerView.context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }.let { recyclerView.layoutManager = it }

        recyclerView.adapter = FlexOffersAdapter(
                offersAdapterType = FlexOffersAdapter.FlexOrientation.VERTICAL,
                items = getCashbackOffers().toMutableList(),
                clickListener = object : ItemClickListener<LoyaltyOffersData.LoyaltyOffer> {
                    override fun onItemClick(element: LoyaltyOffersData.LoyaltyOffer) {
                        val intent = Intent(activity, ProductPageNavHostActivity::class.java).apply {
                            put("product_page_fragment_product_type_key", ProductType.LOYALTY)
                            putExtra("product_page_fragment_product_id_key", element.id)
                        }
                        startActivity(intent)
                    }
                }
        )
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            showBackIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }

            inflateMenu(R.menu.info_menu)
            // Returns true only for the info item to mark it handled; any other item returns
            // false.
            setMenuListener { menuItem ->
                if (menuItem.itemId == R.id.info_menu) {
                    findNavController().navigate(LoyaltySeldeTraFragmentDirections.actionInfo())
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setView() {
        setToolbar()
        // Bound before the adapter exists; this works because filtering waits for a text change.
        bindSearch()
        setAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned root to the container
        // itself.
        binding = LoyaltySeldeTraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
    }
}
