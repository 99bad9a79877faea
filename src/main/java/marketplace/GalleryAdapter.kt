/*
 * Shows the items of one marketplace gallery as a list. One card layout and one card size are
 * chosen for the whole gallery by the size given at construction. getLayoutId picks the item
 * layout from that size, and getViewHolder wraps each inflated view in a GalleryItemViewHolder.
 * Its bind fills the card found in that layout and sends clicks to the shared listener with the
 * clicked element. An UNKNOWN size gets its own layout but no binding.
 */
package marketplace

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseListAdapter
import com.dravono.bnext.adapters.common.BindableViewHolder
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.local.MarketplaceV3DashboardData
import com.dravono.bnext.ui_toolkit.content.BnextProductCard

/**
 * The size is fixed for each adapter, so every item of one gallery uses the same layout and card
 * size. The items go to BaseListAdapter, and the listener is handed to each view holder.
 */
class GalleryAdapter(
    private val size: MarketplaceV3DashboardData.Module.GalleryData.Size,
    items: List<MarketplaceV3DashboardData.Module.SingleElementData>,
    private val listener: ItemClickListener<MarketplaceV3DashboardData.Module.SingleElementData>
) :
    BaseListAdapter<MarketplaceV3DashboardData.Module.SingleElementData>(items) {
    /**
     * The result ignores both position and obj and depends only on size. For example, a gallery
     * built with Size.L returns element_marketplace_gallery_single_element_l for every item.
     */
    override fun getLayoutId(
        position: Int,
        obj: MarketplaceV3DashboardData.Module.SingleElementData
    ): Int {
        return when (this.size) {
            MarketplaceV3DashboardData.Module.GalleryData.Size.M -> R.layout.element_marketplace_gallery_single_element_m
            MarketplaceV3DashboardData.Module.GalleryData.Size.L -> R.layout.element_marketplace_gallery_single_element_l
            MarketplaceV3DashboardData.Module.GalleryData.Size.XL -> R.layout.element_marketplace_gallery_single_element_xl
            MarketplaceV3DashboardData.Module.GalleryData.Size.UNKNOWN -> R.layout.element_marketplace_gallery_single_element_unknown
        }
    }

    override fun getViewHolder(
        view: View,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return GalleryItemViewHolder(view, this.listener)
    }

    /**
     * Declared inner so bind can read the enclosing adapter's size through this@GalleryAdapter.
     * The listener is the adapter's own, passed in by getViewHolder.
     */
    inner class GalleryItemViewHolder(
        itemView: View,
        private val listener: ItemClickListener<MarketplaceV3DashboardData.Module.SingleElementData>
    ) : RecyclerView.ViewHolder(
        itemView
    ), BindableViewHolder<MarketplaceV3DashboardData.Module.SingleElementData> {
        /**
         * Dispatches on the same size as getLayoutId, so each bind helper looks up the view id
         * that the chosen layout is expected to hold. UNKNOWN binds no content and sets no click
         * listener.
         */
        override fun bind(data: MarketplaceV3DashboardData.Module.SingleElementData) =
            when (this@GalleryAdapter.size) {
                MarketplaceV3DashboardData.Module.GalleryData.Size.M -> this.bindMediumElement(
                    data
                )

                MarketplaceV3DashboardData.Module.GalleryData.Size.L -> this.bindLargeElement(
                    data
                )

                MarketplaceV3DashboardData.Module.GalleryData.Size.XL -> this.bindXlElement(
                    data
                )

                MarketplaceV3DashboardData.Module.GalleryData.Size.UNKNOWN -> {}
            }


        /**
         * Size M maps to BnextProductCard.CardSize.SMALL. If the card id is absent from the
         * inflated view, the content step is skipped, but the click listener is still set.
         */
        private fun bindMediumElement(data: MarketplaceV3DashboardData.Module.SingleElementData) {
            val singleElement =
                itemView.findViewById<BnextProductCard?>(R.id.gallery_single_element_m)
            if (singleElement != null) {
                singleElement.bindContent(
                    BnextProductCard.CardSize.SMALL,
                    data.imageUrl,
                    data.iconUrl,
                    data.title,
                    data.description
                )
            }

            // The listener is replaced on every bind, so a recycled view reports the element it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener(View.OnClickListener { view: View? ->
                this.onMediumItemClicked(
                    data,
                    view
                )
            })
        }

        /**
         * Size L maps to CardSize.MEDIUM, one step below its name, as M does.
         */
        private fun bindLargeElement(data: MarketplaceV3DashboardData.Module.SingleElementData) {
            val singleElement =
                itemView.findViewById<BnextProductCard?>(R.id.gallery_single_element_l)
            if (singleElement != null) {
                singleElement.bindContent(
                    BnextProductCard.CardSize.MEDIUM,
                    data.imageUrl,
                    data.iconUrl,
                    data.title,
                    data.description
                )
            }

            itemView.setOnClickListener(View.OnClickListener { view: View? ->
                this.onLargeItemClicked(
                    data,
                    view
                )
            })
        }

        private fun onMediumItemClicked(
            element: MarketplaceV3DashboardData.Module.SingleElementData,
            view: View?
        ) {
            this.listener.onItemClick(element)
        }

        private fun onLargeItemClicked(
            element: MarketplaceV3DashboardData.Module.SingleElementData,
            view: View?
        ) {
            this.listener.onItemClick(element)
        }

        /**
         * XL maps to CardSize.LARGE and is the only size that passes buttonText and a button
         * listener to the card.
         */
        private fun bindXlElement(data: MarketplaceV3DashboardData.Module.SingleElementData) {
            val singleElement =
                itemView.findViewById<BnextProductCard?>(R.id.gallery_single_element_xl)
            if (singleElement != null) {
                singleElement.bindContent(
                    BnextProductCard.CardSize.LARGE,
                    data.imageUrl,
                    data.iconUrl,
                    data.title,
                    data.description,
                    buttonCaption = data.buttonText,
                    listener = View.OnClickListener { view: View? ->
                        this.onXlButtonClicked(
                            data,
                            view
                        )
                    })
            }

            // Both the card button and the whole item report the same element to the listener, so
            // a caller cannot tell which of the two was tapped.
            itemView.setOnClickListener(View.OnClickListener { view: View? ->
                this.onXlItemClicked(
                    data,
                    view
                )
            })
        }

        private fun onXlButtonClicked(
            element: MarketplaceV3DashboardData.Module.SingleElementData,
            view: View?
        ) {
            this.listener.onItemClick(element)
        }

        private fun onXlItemClicked(
            element: MarketplaceV3DashboardData.Module.SingleElementData,
            view: View?
        ) {
            this.listener.onItemClick(element)
        }
    }
}
