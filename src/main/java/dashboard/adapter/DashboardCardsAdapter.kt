/*
 * Supplies a RecyclerView with one of three row layouts per dashboard card model and fills each
 * row with card data. getLayoutId picks a layout resource from the model's core20 status,
 * getViewHolder turns that resource id, used as the view type, into a matching holder, and each
 * holder's bind fills its views and routes clicks to the DashboardCardListener. The insured
 * purchases response is shared state: it is handed to full-card holders when they are created, and
 * updating it triggers a full rebind.
 */
package dashboard.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ViewBindings
import app.databinding.DashboardShipmentCardV3Binding
import app.databinding.HeaderCardTitleBinding
import utils.hide
import utils.show
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseListAdapter
import com.dravono.bnext.adapters.common.BindableViewHolder
import com.dravono.bnext.architecture.models.local.BnextCardData
import com.dravono.bnext.architecture.models.local.DashboardCardsV3Model
import com.dravono.bnext.architecture.models.remote.InsuredPurchasesDataResponse
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.ui.molecules.DashboardV2CardV3View

class DashboardCardsAdapter(
    private val adapterListener: DashboardCardListener,
    items: List<DashboardCardsV3Model>,
    private val activity: DashboardActivity
) : BaseListAdapter<DashboardCardsV3Model>(items) {

    /**
     * Null until updateInsuredPurchases runs; a CardViewHolder gets whatever value is current when
     * it is constructed.
     */
    private var insuredPurchases : InsuredPurchasesDataResponse? = null

    fun updateInsuredPurchases(insuredPurchases: InsuredPurchasesDataResponse) {
        this.insuredPurchases = insuredPurchases
        // Forces every row to rebind; the new value reaches a CardViewHolder only through its
        // constructor.
        notifyDataSetChanged()
    }


    /**
     * Reads the item from items by position rather than from obj. Status ACTIVE or BLOCKED gives
     * the full card layout, and any other core20 status, such as SHIPPED, gives the shipment
     * layout. A card without core20 gets the header layout whatever its cardStatus, and a model
     * with no cardData falls back to the full card layout.
     */
    override fun getLayoutId(position: Int, obj: DashboardCardsV3Model): Int {
        val pair = items[position]
        pair.cardData?.let {
            it.core20?.let { c20 ->
                if (c20.status == "ACTIVE" || c20.status == "BLOCKED") {
                    return R.layout.component_dashboard_card_v3
                } else {
                    return R.layout.component_dashboard_shipment_card_v3
                }
            }
            // Any card without core 2.0 data is shown as a header
            when(it.cardStatus) {
                "PHYSICAL" -> return R.layout.component_header_card_title
                "VIRTUAL" -> return R.layout.component_header_card_title
                else -> return R.layout.component_header_card_title
            }
        }
        return R.layout.component_dashboard_card_v3
    }

    override fun getViewHolder(
        view: View,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The layout id doubles as the view type. The full-card branch builds its view in code
        // instead of using the view passed in, sized to match parent width and wrap content
        // height.
        return when(viewType) {
            R.layout.component_dashboard_shipment_card_v3 -> ShipmentViewHolder(view, adapterListener)
            R.layout.component_header_card_title -> HeaderViewHolder(view)
            else -> {
                val layout = DashboardV2CardV3View(activity)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layout.layoutParams = params
                CardViewHolder(layout, adapterListener, insuredPurchases)
            }
        }
    }

    /**
     * Callbacks raised by the holders: tracking only from a shipped shipment row, details from
     * card and shipment rows together with their core20 data.
     */
    interface DashboardCardListener {

        fun onTrackClicked()
        fun onDetailsClicked(data: BnextCardData.BnextCard.BnextCardCore20Data)

    }

    class CardViewHolder(
        itemView: View,
        private val adapterListener: DashboardCardListener,
        private val insuredPurchasesData: InsuredPurchasesDataResponse?
    ) : RecyclerView.ViewHolder(itemView), BindableViewHolder<DashboardCardsV3Model> {
        /**
         * Nothing is set when cardData or core20 is null, so the recycled view keeps its previous
         * content.
         */
        override fun bind(data: DashboardCardsV3Model) {

            data.cardData?.let { cardData ->
                cardData.core20?.let { c20 ->
                    val view: DashboardV2CardV3View = itemView as DashboardV2CardV3View

                    // Falls back to the card type name when the custom name is null or empty.
                    var cardName = c20.customName
                    if (cardName.isNullOrEmpty()) {
                        cardName = c20.cardTypeName
                    }
                    // The pan value is shown after an asterisk, e.g. 1234 becomes *1234.
                    val maskedPan = "*${c20.pan}"
                    view.setTile(cardName)
                    view.setDescription(maskedPan)
                    view.setCardData(c20)
                    view.setImageUrl(c20.imageUrl)
                    view.setDataInsuredPurchase(insuredPurchasesData)
                    view.setOnClickListener { adapterListener.onDetailsClicked(c20) }
                }
            }
        }
    }

    class ShipmentViewHolder(
        itemView: View,
        private val listener: DashboardCardListener
    ) : RecyclerView.ViewHolder(itemView), BindableViewHolder<DashboardCardsV3Model> {

        /**
         * Binds to the view passed from getViewHolder, so this holder needs the shipment layout's
         * views.
         */
        private val binding = DashboardShipmentCardV3Binding.bind(itemView)

        override fun bind(data: DashboardCardsV3Model) {
            data.cardData?.let {
                it.core20?.let { c20 ->
                    binding.titleText.text = c20.customName
                    // An empty custom description falls back to a default string resource.
                    if (c20.customDescription.isNotEmpty()) {
                        binding.descriptionText.text = c20.customDescription
                    } else {
                        binding.descriptionText.text = itemView.context.getString(R.string.component_dashboard_shipment_card_v3_default_description_text)
                    }
                    ViewBindings.bindImage(binding.image, c20.imageUrl)
                    // Only SHIPPED shows the track button; hiding it in the other case keeps a
                    // recycled view from still showing it from an earlier row.
                    if (c20.status == "SHIPPED") {
                        binding.trackButton.show()
                        binding.trackButton.setOnClickListener {
                            listener.onTrackClicked()
                        }
                    } else {
                      binding.trackButton.hide()
                    }

                    // Details opens from any shipment row, whatever its status.
                    binding.detailsButton.setOnClickListener {
                        listener.onDetailsClicked(c20)
                    }
                }
            }
        }
    }

    class HeaderViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView), BindableViewHolder<DashboardCardsV3Model> {

        private val binding = HeaderCardTitleBinding.bind(itemView)

        /**
         * Shows cardDescription as the title; nothing is set when cardData is null.
         */
        override fun bind(data: DashboardCardsV3Model) {
            data.cardData?.let {
                binding.titleText.setText(it.cardDescription)
            }
        }
    }
}
