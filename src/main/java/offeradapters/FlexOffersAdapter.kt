/*
 * Keeps a copy of every offer, so each filter starts from the full list, and hands the matching
 * subset to the base adapter through updateList. Every row uses the cashback card layout. Binding
 * clears the card, fills it at a size set by the orientation, dims consumed offers and sends taps
 * to the click listener.
 */
package offeradapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseListAdapter
import com.dravono.bnext.adapters.common.BindableViewHolder
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData.LoyaltyOffer
import com.dravono.bnext.ui_toolkit.content.BnextProductCard

/**
 * Cashback offers as compact product cards (merchant icon, merchant name, offer title), laid out
 * by a flex or grid manager. filter keeps the offers whose merchant or title holds the query.
 */
class FlexOffersAdapter(
    private val offersAdapterType: FlexOrientation,
    items: List<LoyaltyOffer>,
    private val clickListener: ItemClickListener<LoyaltyOffer>
) : BaseListAdapter<LoyaltyOffer>(items) {

    enum class FlexOrientation { HORIZONTAL, VERTICAL }

    /**
     * Copied at construction, so a later filter narrows from the original offers and not from an
     * earlier result.
     */
    private val allOffers: List<LoyaltyOffer> = items.toList()

    fun filter(query: String) {
        // Surrounding spaces are dropped, so a query of only spaces shows every offer. Matching is
        // case-insensitive and finds a part of the text: "bur" matches a merchant named "Burger
        // Place".
        val text = query.trim()
        updateList(
            if (text.isEmpty()) allOffers
            else allOffers.filter {
                it.merchantName.contains(text, ignoreCase = true) || it.offerTitle.contains(text, ignoreCase = true)
            }
        )
    }

    override fun getLayoutId(position: Int, obj: LoyaltyOffer): Int = R.layout.element_loyalty_horizontal_cashback_offer

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = OfferViewHolder(view)

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BindableViewHolder<LoyaltyOffer> {

        override fun bind(data: LoyaltyOffer) {
            (itemView as BnextProductCard).apply {
                // RecyclerView reuses cards between rows, so the old content is removed before the
                // card is filled again.
                removeAllViews()
                bindLayout(
                    iconSize = if (offersAdapterType == FlexOrientation.HORIZONTAL) BnextProductCard.CardSize.MEDIUM else BnextProductCard.CardSize.LARGE,
                    iconUrl = data.iconUrl,
                    headerText = data.merchantName,
                    detailText = data.offerTitle
                )
                // Consumed offers show at half opacity; the else branch sets full opacity again
                // because a reused card may have been dimmed for an earlier offer.
                alpha = if (data.isConsumed) CONSUMED_ALPHA else 1f
                setOnClickListener { clickListener.onItemClick(data) }
            }
        }
    }

    private companion object {
        const val CONSUMED_ALPHA = 0.5f
    }
}
