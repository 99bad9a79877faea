/*
 * Shows the affiliation offers from the activity-scoped LoyaltyViewModel in a two-column grid that
 * a search field filters. Tapping an offer opens its product page, and the toolbar info item
 * navigates to renreToFragment. onCreateView stores the binding in the viewBinding delegate, then
 * onViewCreated sets up the toolbar, the search watcher and the adapter. The offer list is read
 * once when the adapter is built, so later changes in the shared view model do not reach the grid.
 */
package com.dravono.bnext.loyalty.offers.affiliation

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.LoyaltyAffiliationOfferListBinding
import app.loyalty.hilt.LoyaltyAffiliationOfferBaseFragment
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.loyalty.enums.LoyaltyOfferTypes
import com.dravono.bnext.productpage.ProductPageNavHostActivity
import com.dravono.bnext.productpage.ProductType
import extensions.put
import loyalty.viewmodel.LoyaltyViewModel
import offeradapters.LinearOffersAdapter

/**
 * Searchable grid of the affiliation offers held by the activity's LoyaltyViewModel; an offer
 * opens its product page, the info menu the programme info.
 */
class LoyaltyAffiliationOfferListFragment : LoyaltyAffiliationOfferBaseFragment<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()
    /**
     * Scoped to the host activity, so this reads whatever offers that activity's LoyaltyViewModel
     * holds.
     */
    private val offersViewModel: LoyaltyViewModel by activityViewModels()
    private var binding: LoyaltyAffiliationOfferListBinding by viewBinding()

    /**
     * Keeps only AFFILIATION offers; sortedBy on a Boolean puts false before true and is stable,
     * so for [A consumed, B, C consumed] the result is [B, A, C].
     */
    private fun getAffiliationOffers(): List<LoyaltyOffersData.LoyaltyOffer> =
        offersViewModel.offers.offers.filter { it.offerType == LoyaltyOfferTypes.AFFILIATION }
            .sortedBy { it.isConsumed }

    private fun setToolbar() {
        binding.toolbar.apply {
            showBackIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            inflateMenu(R.menu.info_menu)
            // Returns true only for the info item, leaving any other menu item unhandled.
            setMenuListener { menuItem ->
                if (menuItem.itemId == R.id.info_menu) {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.action_loyaltyAffiliationOfferListFragment_to_renreToFragment))
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun setAdapter() {
        // The GridLayoutManager sets the two-column layout here; the VERTICAL value is only passed
        // to the adapter's constructor.
        binding.offersList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.offersList.adapter = LinearOffersAdapter(
            LinearOffersAdapter.LinearOrientation.VERTICAL,
            getAffiliationOffers(),
            object : ItemClickListener<LoyaltyOffersData.LoyaltyOffer> {
                override fun onItemClick(element: LoyaltyOffersData.LoyaltyOffer) {
                    startActivity(
                        Intent(activity, ProductPageNavHostActivity::class.java).apply {
                            // The product type is written through the put extension, while the
                            // offer id uses the standard putExtra.
                            put(ProductPageNavHostActivity.PRODUCT_TYPE_KEY, ProductType.LOYALTY)
                            putExtra(ProductPageNavHostActivity.PRODUCT_ID_KEY, element.id)
                        }
                    )
                }
            }
        )
    }

    private fun bindSearch() {
        binding.searchInput.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Filters on every edit; the safe cast makes this a no-op unless the adapter is a
            // LinearOffersAdapter, and a null Editable becomes the text "null" through toString().
            override fun afterTextChanged(s: Editable?) {
                (binding.offersList.adapter as? LinearOffersAdapter)?.filter(s.toString())
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigning here fills the viewBinding delegate; reading binding before this point or
        // after the view is destroyed throws.
        binding = LoyaltyAffiliationOfferListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        // The watcher is added before the adapter exists, but it reacts only to later edits, by
        // which time setAdapter has run.
        bindSearch()
        setAdapter()
    }
}
