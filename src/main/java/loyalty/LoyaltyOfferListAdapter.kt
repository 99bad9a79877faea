/*
 * Renders a loyalty offers screen as a RecyclerView of headers, banners and offer sections, where
 * each section hosts its own nested RecyclerView of offers. getLayoutId picks a layout for each
 * item, getViewHolder builds the matching holder, and the holder's bind fills the views. For an
 * offer section, bind chooses a flex or linear nested list. The constructor's listOrientation
 * drives every layout, span and limit decision. Clicks from nested offers, headers and banners all
 * go back through the single listener, with nested offers wrapped as OfferListItem.LoyaltyOffer.
 */
package loyalty

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerBaseBinding
import app.databinding.HeaderBinding
import app.databinding.HorizontalOffersBinding
import app.databinding.RecyclerViewBindingBase
import com.google.android.flexbox.FlexboxLayoutManager
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseListAdapter
import com.dravono.bnext.adapters.common.BindableViewHolder
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData.LoyaltyOffer
import com.dravono.bnext.loyalty.enums.LoyaltyOfferRelevance
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner.ActionType
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner.ArtWorkType
import offeradapters.FlexOffersAdapter
import offeradapters.FlexOffersAdapter.FlexOrientation
import offeradapters.LinearOffersAdapter
import offeradapters.LinearOffersAdapter.LinearOrientation
import offerlist.OffersList.ListOrientation
import offerlist.OffersList.ListOrientation.HORIZONTAL
import offerlist.OffersList.ListOrientation.VERTICAL
import loyalty.OfferListItem.Banner
import loyalty.OfferListItem.HeaderItem
import loyalty.OfferListItem.OfferSectionItem
import loyalty.OfferListItem.OffersListSection
import loyalty.OfferListItem.SortedOffersSection
import loyalty.OfferListItem.AffiliationHeader
import loyalty.OfferListItem.CashbackHeader
import loyalty.OfferListItem.HeaderInfo
import loyalty.OfferListItem.HeaderInfo.HeaderResources

/**
 * listOrientation is fixed for the adapter's lifetime, so every section it binds uses the same
 * orientation.
 */
class LoyaltyOfferListAdapter(private val listOrientation: ListOrientation, list: List<OfferListItem>,
                              private val listener: ItemClickListener<OfferListItem>)
    : BaseListAdapter<OfferListItem>(list) {

    /**
     * Nested offer clicks are rewrapped so that the outer listener only ever receives
     * OfferListItem values.
     */
    private fun setupLinearList(context: Context, view: RecyclerView, list: List<LoyaltyOffer>) {
        view.layoutManager =  createLinearLayoutManager(context)
        view.adapter = LinearOffersAdapter(getLinearOrientation(), limitOffers(list),
            object : ItemClickListener<LoyaltyOffer> {
                override fun onItemClick(element: LoyaltyOffer) {
                    listener.onItemClick(OfferListItem.LoyaltyOffer(element))
                }
            })
    }

    /**
     * Horizontal lists are capped at maxOffers, so 15 offers become 10; vertical lists keep them
     * all.
     */
    private fun limitOffers(list: List<LoyaltyOffer>): List<LoyaltyOffer> =
        when(listOrientation) {
            HORIZONTAL -> list.take(maxOffers)
            VERTICAL -> list
        }.toList()

    private fun getLinearOrientation() =
        when (listOrientation) {
            HORIZONTAL -> LinearOrientation.HORIZONTAL
            VERTICAL -> LinearOrientation.VERTICAL
        }

    /**
     * Orientation 0 is RecyclerView's horizontal constant; the vertical case is a two-span grid
     * with orientation 1, vertical.
     */
    private fun createLinearLayoutManager(context: Context): RecyclerView.LayoutManager {
        return when (listOrientation) {
            HORIZONTAL -> LinearLayoutManager(context, 0, false)
            VERTICAL -> GridLayoutManager(context, 2, 1, false)
        }
    }

    /**
     * The row count is computed from the sorted, possibly truncated list, so it matches what the
     * adapter actually shows.
     */
    private fun setupFlexList(context: Context, view: RecyclerView, list: List<LoyaltyOffer>) {
        val sortedList = sortOffers(list)

        view.layoutManager = createFlexLayoutManager(context, sortedList.size)
        view.adapter = FlexOffersAdapter(getFlexOrientation()
        , sortedList.toList(), object : ItemClickListener<LoyaltyOffer> {
            override fun onItemClick(element: LoyaltyOffer) {
                listener.onItemClick(OfferListItem.LoyaltyOffer(element))
            }
        })
    }

    /**
     * Sorting compares the consumed flag first, where false orders before true, and then the
     * relevance enum name as text rather than its ordinal; horizontal lists are then cut to
     * maxOffers.
     */
    private fun sortOffers(list: List<LoyaltyOffer>) =
        list.sortedWith(compareBy(ConsumedOfferSelector, RelevanceNameSelector
        )).run {
        when (listOrientation) {
            HORIZONTAL -> take(maxOffers)
            VERTICAL -> this
        }
    }

    /**
     * This sorting has a side effect: it writes NORMAL into the offer object itself, so the change
     * outlasts the sort. compareBy runs this selector before RelevanceNameSelector for both
     * offers, so two consumed offers are compared as NORMAL.
     */
    private object ConsumedOfferSelector : (LoyaltyOffer) -> Comparable<*> {
        override fun invoke(offer: LoyaltyOffer): Comparable<*> {
            val isConsumed = offer.isConsumed
            if(isConsumed)
                /**Consumed offers sort after the others; their relevance is reset to normal.*/
                offer.offerRelevance = LoyaltyOfferRelevance.NORMAL

            return isConsumed
        }

    }

    private object RelevanceNameSelector : (LoyaltyOffer) -> Comparable<*> {
        override fun invoke(offer: LoyaltyOffer): Comparable<*> {
            return offer.offerRelevance.name
        }

    }

    private fun getFlexOrientation() =
        when (listOrientation) {
            HORIZONTAL -> FlexOrientation.HORIZONTAL
            VERTICAL -> FlexOrientation.VERTICAL
        }

    /**
     * For example, 5 offers give one horizontal row, while 7 offers are split across two rows.
     */
    private fun createFlexLayoutManager(context: Context, listSize: Int) : RecyclerView.LayoutManager {
        return when (listOrientation) {
            // Up to five offers fit in a single row, more use two
            HORIZONTAL -> GridLayoutManager(context, (if (listSize <= 5) 1 else 2), 0, false)
            // Flex direction 0 lays offers out in rows, and justify content 0 packs them from the
            // start.
            VERTICAL -> FlexboxLayoutManager(context).apply {
                setFlexDirection(0)
                setJustifyContent(0)
            }
        }
    }

    /**
     * Matches the same layout ids that getLayoutId returns; any other id throws.
     */
    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.element_horizontal_loyalty_offer_list -> HorizontalListViewHolder(view)
            R.layout.element_loyalty_offer_list_banner -> BannerViewHolder(view)
            R.layout.element_loyalty_offer_list_header -> HeaderViewHolder(view)
            R.layout.element_vertical_loyalty_offer_list -> VerticalListViewHolder(view)
            else -> throw IllegalStateException("unregistered viewType")
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BindableViewHolder<HeaderItem> {

        private val binding = HeaderBinding.bind(itemView)

        /**
         * The info button sends a HeaderInfo chosen by the header subclass, while the header
         * button sends the header item itself.
         */
        override fun bind(data: HeaderItem) {
            val headerInfo = when(data) {
                is CashbackHeader -> HeaderInfo(HeaderResources.CASHBACK)
                is AffiliationHeader -> HeaderInfo(HeaderResources.AFFILIATION)
            }

            binding.headerTitle.text = data.header
            binding.headerInfoButton.setOnClickListener { listener.onItemClick(headerInfo) }

            // With a blank caption, no text or click listener is set on the header button.
            if(!data.buttonCaption.isBlank()) {
                binding.headerButton.text = data.buttonCaption
                binding.headerButton.setOnClickListener { listener.onItemClick(data) }
            }
        }
    }

    inner class HorizontalListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BindableViewHolder<OfferSectionItem> {

        private val binding = HorizontalOffersBinding.bind(itemView)

        /**
         * A SortedOffersSection gets the sorted flex list and an OffersListSection gets the linear
         * list; the nested layout manager and adapter are replaced on every bind.
         */
        override fun bind(data: OfferSectionItem) {
            when(data) {
                is SortedOffersSection -> setupFlexList(itemView.context, binding.offerList, data.list)
                is OffersListSection -> setupLinearList(itemView.context, binding.offerList, data.list)
            }
        }
    }

    /**
     * Has the same section logic as HorizontalListViewHolder but binds a different layout.
     */
    inner class VerticalListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BindableViewHolder<OfferSectionItem> {

        private val binding = RecyclerViewBindingBase.bind(itemView)

        override fun bind(data: OfferSectionItem) {
            when(data) {
                is SortedOffersSection -> setupFlexList(itemView.context, binding.offerList, data.list)
                is OffersListSection -> setupLinearList(itemView.context, binding.offerList, data.list)
            }
        }
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), BindableViewHolder<Banner> {

        private val binding = BannerBaseBinding.bind(itemView)

        override fun bind(data: Banner) {
            binding.banner.apply {
                setActionType(data.type)
                setBannerStyle(data.style)
                setTitle(data.title)
                setBody(data.description)

                // An icon artwork is set only when an icon URL is present.
                if(!data.iconUrl.isBlank()) {
                    setArtWorkType(ArtWorkType.ICON)
                    setIcon(data.iconUrl)
                }

                // Only LINK banners get link text and a click listener; buttonDeeplink is not read
                // here.
                if(data.type == ActionType.LINK) {
                    setLinkText(data.buttonCaption)
                    setLinkListener { listener.onItemClick(data) }
                }
            }
        }
    }

    /**
     * LoyaltyOffer and HeaderInfo items fall to the else branch and throw; in this code they
     * appear only as click payloads.
     */
    override fun getLayoutId(position: Int, obj: OfferListItem): Int {
        return when (obj) {
            is HeaderItem -> R.layout.element_loyalty_offer_list_header

            is OfferSectionItem ->
                when(listOrientation) {
                    HORIZONTAL -> R.layout.element_horizontal_loyalty_offer_list
                    VERTICAL -> R.layout.element_vertical_loyalty_offer_list
                }

            is Banner -> R.layout.element_loyalty_offer_list_banner

            else -> throw IllegalStateException("unregistered object")
        }
    }

    private companion object {
        private const val maxOffers = 10
    }
}
