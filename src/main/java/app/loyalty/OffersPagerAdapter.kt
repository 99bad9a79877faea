package app.loyalty

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData
import offerlist.OffersList

/**
 * Pages of the rewards tab: page 0 explores every offer, page n the offers of category n - 1.
 */
class OffersPagerAdapter(
    fragment: Fragment,
    private val categories: List<LoyaltyOffersData.Category>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size + 1

    override fun createFragment(position: Int): Fragment =
        if (position == 0) OffersList.create(OffersList.ListOrientation.HORIZONTAL)
        else OffersList.create(OffersList.ListOrientation.VERTICAL, categories[position - 1].categoryType)
}
