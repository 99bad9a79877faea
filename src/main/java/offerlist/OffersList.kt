/*
 * The fragment builds its RecyclerView in code, reads its orientation and category from its
 * arguments, and takes the offers from a LoyaltyViewModel shared with the activity. buildItems
 * turns those offers into one flat list of banner, header and section items for
 * LoyaltyOfferListAdapter. Taps come back through a single listener that opens a product page, the
 * full cashback or affiliation list, an info dialog or the banner's link. create stores the
 * arguments that orientation and buildItems read.
 */
package offerlist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData
import com.dravono.bnext.architecture.views.activities.contexts.loyalty.LoyaltyNavHostActivity
import com.dravono.bnext.loyalty.enums.LoyaltyOfferTypes
import com.dravono.bnext.productpage.ProductPageNavHostActivity
import com.dravono.bnext.productpage.ProductType
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner.ActionType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import extensions.put
import loyalty.LoyaltyOfferListAdapter
import loyalty.OfferListItem
import loyalty.viewmodel.LoyaltyViewModel

/**
 * One page of the rewards tab. HORIZONTAL is the explore page: the programme banner, then a row of
 * cashback offers and a row of affiliation offers, each under a header that opens its full list.
 * VERTICAL is a category page: the offers of one category, cashback first.
 */
class OffersList : Fragment() {

    enum class ListOrientation { HORIZONTAL, VERTICAL }

    /**
     * activityViewModels gives every fragment of the same activity one shared instance, so all
     * pages read the same offers.
     */
    private val sharedViewModel: LoyaltyViewModel by activityViewModels()

    /**
     * Read again on each access; with no argument stored it is HORIZONTAL, and a stored name that
     * is no ListOrientation constant makes valueOf throw.
     */
    private val orientation: ListOrientation
        get() = ListOrientation.valueOf(requireArguments().getString(ARG_ORIENTATION, ListOrientation.HORIZONTAL.name))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            // The list is the whole view of the fragment, so it fills its container.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(inflater.context)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as RecyclerView).adapter = LoyaltyOfferListAdapter(orientation, buildItems(sharedViewModel.offers), listener)
    }

    private fun buildItems(data: LoyaltyOffersData): List<OfferListItem> {
        val offers = when (orientation) {
            ListOrientation.HORIZONTAL -> data.offers
            ListOrientation.VERTICAL -> {
                // An offer is kept when any of its categories has this type, so an offer in
                // several categories shows on each of their pages.
                val category = requireArguments().getString(ARG_CATEGORY).orEmpty()
                data.offers.filter { offer -> offer.categories.any { it.categoryType == category } }
            }
        }
        // Offers of any other type fall into neither list and are not shown.
        val cashback = offers.filter { it.offerType == LoyaltyOfferTypes.CASHBACK }
        val affiliation = offers.filter { it.offerType == LoyaltyOfferTypes.AFFILIATION }
        // Only the explore page gives its headers a see-all caption; on a category page they get
        // an empty one.
        val seeAll = if (orientation == ListOrientation.HORIZONTAL) getString(R.string.fragment_loyalty_offer_list_see_all) else ""

        return mutableListOf<OfferListItem>().apply {
            val banner = data.banner
            // Only the explore page shows the banner, and only when it has a non-blank title;
            // without a deeplink it gets ActionType.NONE, otherwise LINK.
            if (orientation == ListOrientation.HORIZONTAL && banner.title.isNotBlank()) {
                add(
                    OfferListItem.Banner(
                        type = if (banner.buttonDeeplink.isBlank()) ActionType.NONE else ActionType.LINK,
                        iconUrl = banner.iconUrl,
                        title = banner.title,
                        description = banner.description,
                        buttonCaption = banner.buttonCaption,
                        buttonDeeplink = banner.buttonDeeplink
                    )
                )
            }
            // A section and its header are added only when the section has offers. Explore page
            // with a banner and both kinds: Banner, CashbackHeader, SortedOffersSection,
            // AffiliationHeader, OffersListSection; a category page with only cashback offers:
            // CashbackHeader, SortedOffersSection; with none, an empty list.
            if (cashback.isNotEmpty()) {
                add(OfferListItem.CashbackHeader(getString(R.string.fragment_loyalty_offer_list_cashback_header), seeAll))
                add(OfferListItem.SortedOffersSection(cashback))
            }
            if (affiliation.isNotEmpty()) {
                add(OfferListItem.AffiliationHeader(getString(R.string.fragment_loyalty_offer_list_affiliation_header), seeAll))
                add(OfferListItem.OffersListSection(affiliation))
            }
        }
    }

    /**
     * Set up when the fragment is built, so it exists before onViewCreated gives it to the
     * adapter.
     */
    private val listener = object : ItemClickListener<OfferListItem> {
        override fun onItemClick(element: OfferListItem) {
            // Tapped items of any type not matched below do nothing.
            when (element) {
                is OfferListItem.LoyaltyOffer -> startActivity(
                    Intent(activity, ProductPageNavHostActivity::class.java).apply {
                        // The product page opens as a loyalty product for the tapped offer's id.
                        put(ProductPageNavHostActivity.PRODUCT_TYPE_KEY, ProductType.LOYALTY)
                        putExtra(ProductPageNavHostActivity.PRODUCT_ID_KEY, element.offer.id)
                    }
                )
                is OfferListItem.CashbackHeader -> openOfferList(LoyaltyNavHostActivity.StartDestination.CASHBACK_OFFERS)
                is OfferListItem.AffiliationHeader -> openOfferList(LoyaltyNavHostActivity.StartDestination.AFFILIATION_OFFERS)
                is OfferListItem.HeaderInfo -> MaterialAlertDialogBuilder(requireContext())
                    .setTitle(element.resources.titleResource)
                    .setMessage(element.resources.descriptionResource)
                    .setPositiveButton(R.string.button_caption_understood, null)
                    .show()
                is OfferListItem.Banner -> if (element.buttonDeeplink.isNotBlank()) {
                    // A blank deeplink opens nothing; otherwise the link goes to an ACTION_VIEW
                    // intent.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(element.buttonDeeplink)))
                }
                else -> Unit
            }
        }
    }

    /**
     * The new activity gets the whole offers data from the shared ViewModel, not just what this
     * page shows, along with the list to start on.
     */
    private fun openOfferList(destination: LoyaltyNavHostActivity.StartDestination) {
        startActivity(
            Intent(activity, LoyaltyNavHostActivity::class.java).apply {
                put(LoyaltyNavHostActivity.START_DESTINATION_EXTRA_KEY, destination)
                put(LoyaltyNavHostActivity.OFFERS_DATA_EXTRA_KEY, sharedViewModel.offers)
            }
        )
    }

    companion object {
        private const val ARG_ORIENTATION = "offers_list_orientation"
        private const val ARG_CATEGORY = "offers_list_category"

        /**
         * The orientation is stored by its enum name, which orientation turns back with valueOf;
         * the category is read only on VERTICAL pages.
         */
        fun create(orientation: ListOrientation, categoryType: String = ""): OffersList = OffersList().apply {
            arguments = bundleOf(ARG_ORIENTATION to orientation.name, ARG_CATEGORY to categoryType)
        }
    }
}
