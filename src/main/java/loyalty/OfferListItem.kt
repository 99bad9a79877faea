/*
 * Models every row and click payload of the loyalty offers list as a closed sealed hierarchy, so
 * when expressions over headers and sections need no else branch.
 */
package loyalty

import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner.ActionType
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner.BannerStyle

sealed class OfferListItem {
    /**
     * The subclasses carry identical data; the subtype alone selects the CASHBACK or AFFILIATION
     * info resources.
     */
    sealed class HeaderItem(val header: String, val buttonCaption: String) : OfferListItem()

    class CashbackHeader(header: String, buttonCaption: String) : HeaderItem(header, buttonCaption)
    class AffiliationHeader(header: String, buttonCaption: String) : HeaderItem(header, buttonCaption)

    /**
     * Each resource pairs string ids for the title and the description.
     */
    data class HeaderInfo(val resources: HeaderResources) : OfferListItem() {
        enum class HeaderResources(val titleResource: Int, val descriptionResource: Int) {
            CASHBACK(R.string.fragment_loyalty_offer_list_cashback_header_info_title,
                R.string.fragment_loyalty_offer_list_cashback_header_info_description),
            AFFILIATION(R.string.fragment_loyalty_offer_list_affiliation_header_info_title,
                R.string.fragment_loyalty_offer_list_affiliation_header_info_description)
        }
    }

    data class LoyaltyOffer(val offer: LoyaltyOffersData.LoyaltyOffer) : OfferListItem()

    /**
     * The subtype decides between a sorted flex presentation and an unsorted linear one.
     */
    sealed class OfferSectionItem(val list: List<LoyaltyOffersData.LoyaltyOffer>) : OfferListItem()

    class SortedOffersSection(list: List<LoyaltyOffersData.LoyaltyOffer>) : OfferSectionItem(list)
    class OffersListSection(list: List<LoyaltyOffersData.LoyaltyOffer>) : OfferSectionItem(list)

    /**
     * With the defaults, a Banner has no action, the CHARCOAL style and blank texts, so it shows
     * no icon or link.
     */
    data class Banner(val type: ActionType = ActionType.NONE, val style: BannerStyle = BannerStyle.CHARCOAL,
                          val iconUrl: String = "", val title: String = "", val description: String = "",
                          val buttonCaption: String = "", val buttonDeeplink: String = "") : OfferListItem()
}
