/*
 * Lays out a marketplace dashboard as a sequence of modules, each shown with the layout that
 * matches its type. getLayoutId chooses the layout from Module.type, and ModuleViewHolder.bind
 * then reads only the field that type uses. That field is text for TEXT and both title kinds,
 * singleElementData for a single card, and galleryData for a horizontal gallery. Taps on single
 * elements and on gallery items all go to the one listener given to the adapter.
 */
package marketplace

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseListAdapter
import com.dravono.bnext.adapters.common.BindableViewHolder
import com.dravono.bnext.adapters.common.ItemClickListener
import com.dravono.bnext.architecture.models.local.MarketplaceV3DashboardData
import com.dravono.bnext.ui_toolkit.content.BnextProductCard


/**
 * One listener serves every module, and bindGallery passes it into each nested GalleryAdapter.
 */
class MarketplaceAdapter(
    list: List<MarketplaceV3DashboardData.Module>,
    private val listener: ItemClickListener<MarketplaceV3DashboardData.Module.SingleElementData>
) : BaseListAdapter<MarketplaceV3DashboardData.Module>(list) {
    /**
     * Picks the layout from the module's type alone, so position is unused. An UNKNOWN module
     * still gets a placeholder layout rather than failing.
     */
    override fun getLayoutId(position: Int, obj: MarketplaceV3DashboardData.Module): Int {
        return when (obj.type) {
            MarketplaceV3DashboardData.Module.Type.UNKNOWN -> R.layout.element_marketplace_unkown
            MarketplaceV3DashboardData.Module.Type.TEXT -> R.layout.element_marketplace_text
            MarketplaceV3DashboardData.Module.Type.TITLE_H2 -> R.layout.element_marketplace_title_h2
            MarketplaceV3DashboardData.Module.Type.TITLE_H3 -> R.layout.element_marketplace_title_h3
            MarketplaceV3DashboardData.Module.Type.SINGLE_ELEMENT -> R.layout.element_marketplace_single_element
            MarketplaceV3DashboardData.Module.Type.GALLERY -> R.layout.element_marketplace_gallery
        }
    }

    override fun getViewHolder(
        view: View,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ModuleViewHolder(view, this.listener)
    }

    inner class ModuleViewHolder(
        itemView: View,
        private val listener: ItemClickListener<MarketplaceV3DashboardData.Module.SingleElementData>
    ) : RecyclerView.ViewHolder(
        itemView
    ), BindableViewHolder<MarketplaceV3DashboardData.Module> {

        /**
         * Must follow the same type split as getLayoutId, since each helper looks up a view id
         * that only its matching layout holds. UNKNOWN binds nothing.
         */
        override fun bind(data: MarketplaceV3DashboardData.Module) {
            when (data.type) {
                MarketplaceV3DashboardData.Module.Type.TEXT -> this.bindText(data.text)
                MarketplaceV3DashboardData.Module.Type.TITLE_H2 -> this.bindTitleH2(data.text)
                MarketplaceV3DashboardData.Module.Type.TITLE_H3 -> this.bindTitleH3(data.text)
                MarketplaceV3DashboardData.Module.Type.SINGLE_ELEMENT -> this.bindSingleElement(data.singleElementData)
                MarketplaceV3DashboardData.Module.Type.GALLERY -> this.bindGallery(data.galleryData)
                MarketplaceV3DashboardData.Module.Type.UNKNOWN -> {}
            }
        }

        /**
         * If the view is not found, nothing is written. The same null check guards every helper
         * below.
         */
        private fun bindText(text: String) {
            val textView = itemView.findViewById<TextView?>(zendesk.chat.R.id.text)
            if (textView != null) {
                textView.setText(text)
            }
        }

        private fun bindTitleH2(text: String) {
            val textView = itemView.findViewById<TextView?>(R.id.header_h2)
            if (textView != null) {
                textView.setText(text)
            }
        }

        private fun bindTitleH3(text: String) {
            val textView = itemView.findViewById<TextView?>(R.id.header_h3)
            if (textView != null) {
                textView.setText(text)
            }
        }

        /**
         * A standalone card always uses CardSize.MEDIUM. The item click is rebound each time, so a
         * recycled row reports its current element.
         */
        private fun bindSingleElement(data: MarketplaceV3DashboardData.Module.SingleElementData) {
            val singleElement = itemView.findViewById<BnextProductCard?>(R.id.single_element)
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
                this.onSingleElementClicked(
                    data,
                    view
                )
            })
        }

        private fun onSingleElementClicked(
            element: MarketplaceV3DashboardData.Module.SingleElementData,
            view: View?
        ) {
            this.listener.onItemClick(element)
        }

        /**
         * Runs on every bind, so the layout manager and the adapter are replaced each time. The
         * divider is not replaced.
         */
        private fun bindGallery(galleryData: MarketplaceV3DashboardData.Module.GalleryData) {
            val recyclerView = itemView.findViewById<RecyclerView?>(R.id.gallery)
            if (recyclerView != null) {
                val layoutManager = LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false)
                recyclerView.setLayoutManager(layoutManager)
                // Adds the divider only when none exists yet, so a recycled gallery row does not
                // stack another decoration on each rebind.
                if (recyclerView.getItemDecorationCount() == 0) {
                    val dividerItemDecoration = DividerItemDecoration(
                        recyclerView.getContext(),
                        DividerItemDecoration.HORIZONTAL
                    )
                    val dividerDrawable = ContextCompat.getDrawable(
                        recyclerView.getContext(),
                        R.drawable.element_marketplace_gallery_item_decoration
                    )
                    // If the drawable cannot be loaded, the decoration keeps its default divider.
                    if (dividerDrawable != null) {
                        dividerItemDecoration.setDrawable(dividerDrawable)
                    }
                    recyclerView.addItemDecoration(dividerItemDecoration)
                }
                // toList hands GalleryAdapter its own list of the items. galleryData.size fixes
                // the layout and card size for every item in this gallery.
                recyclerView.setAdapter(
                    GalleryAdapter(
                        galleryData.size,
                        galleryData.items.toList(),
                        this.listener
                    )
                )
            }
        }
    }
}
