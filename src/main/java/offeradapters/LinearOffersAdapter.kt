/*
 * Keeps a copy of every offer, so each filter starts from the full list, and hands the matching
 * subset to the base adapter through updateList. Every row uses the affiliation card layout.
 * Binding clears the card, fills it at a size set by the orientation, dims consumed offers and
 * sends taps to the click listener.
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
 * Affiliation offers as product cards with their image, merchant icon, title and subtitle, in a
 * horizontal row or a vertical grid.
 */
class LinearOffersAdapter(
    private val orientation: LinearOrientation,
    items: List<LoyaltyOffer>,
    private val clickListener: ItemClickListener<LoyaltyOffer>
) : BaseListAdapter<LoyaltyOffer>(items) {

    enum class LinearOrientation { HORIZONTAL, VERTICAL }

    /**
     * Copied at construction, so a later filter narrows from the original offers and not from an
     * earlier result.
     */
    private val allOffers: List<LoyaltyOffer> = items.toList()

    fun filter(query: String) {
        // Surrounding spaces are dropped, so a query of only spaces shows every offer. Matching
        // looks at the merchant name and the offer title, ignoring case; the subtitle is not
        // searched.
        val text = query.trim()
        updateList(
            if (text.isEmpty()) allOffers
            else allOffers.filter {
                it.merchantName.contains(text, ignoreCase = true) || it.offerTitle.contains(text, ignoreCase = true)
            }
        )
    }

    override fun getLayoutId(position: Int, obj: LoyaltyOffer): Int = R.layout.element_loyalty_horizontal_affiliation_offer

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = OfferViewHolder(view)

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BindableViewHolder<LoyaltyOffer> {

        override fun bind(data: LoyaltyOffer) {
            (itemView as BnextProductCard).apply {
                // RecyclerView reuses cards between rows, so the old content is removed before the
                // card is filled again.
                removeAllViews()
                // A blank subtitle is replaced by the merchant name in the detail line.
                bindContent(
                    size = if (orientation == LinearOrientation.HORIZONTAL) BnextProductCard.CardSize.MEDIUM else BnextProductCard.CardSize.SMALL,
                    backgroundImageUrl = data.imageUrl,
                    iconUrl = data.iconUrl,
                    headerText = data.offerTitle,
                    detailText = data.offerSubtitle.ifBlank { data.merchantName },
                    listener = { clickListener.onItemClick(data) }
                )
                // Consumed offers show at half opacity; the else branch sets full opacity again
                // because a reused card may have been dimmed for an earlier offer.
                alpha = if (data.isConsumed) CONSUMED_ALPHA else 1f
                // Sends taps on the card itself to the same listener as the one given to
                // bindContent.
                setOnClickListener { clickListener.onItemClick(data) }
            }
        }
    }

    private companion object {
        const val CONSUMED_ALPHA = 0.5f
    }
}
