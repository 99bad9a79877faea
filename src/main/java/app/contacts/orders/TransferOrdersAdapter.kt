/*
 * Builds a scrolling list of transfer orders that arrive in pages, placing a date header row
 * before each new day's orders. appendOrders flattens each page into the shared items list and
 * counts the orders it adds. When that count equals the server's total, it tells the listener that
 * every order is loaded. Each row's view type is a layout resource id, which onCreateViewHolder
 * maps back to one of three holders. The loading flag adds one spinner row after the items, so the
 * caller sets it before fetching a page and appendOrders clears it.
 */
package app.contacts.orders

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.zalnelor.model.OrderListItem
import app.databinding.BasicItemBinding
import app.navigation.DateFormatter
import app.navigation.CurrencyFormatter
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseRecyclerViewHolder
import com.dravono.bnext.architecture.models.local.ZalneLorCountriesData
import com.dravono.bnext.architecture.models.local.ZalneLorOrderInfoData
import com.dravono.bnext.architecture.models.local.ZalneLorResourcesData
import com.dravono.bnext.architecture.models.local.ZalneLorUserOrdersData
import com.dravono.bnext.ui_toolkit.content.BnextListItem

class TransferOrdersAdapter(
    private val listener: OrdersListener,
    private val resources: ZalneLorResourcesData?,
    private val countries: ZalneLorCountriesData?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds header rows (text only) and order rows (order only) in display order, and only grows.
     */
    private val items = ArrayList<OrderListItem>()
    /**
     * Counts order rows across every page so far, excluding headers, for comparison with the
     * pagination total.
     */
    private var loadedOrderCount = 0
    /**
     * Persists across calls, so a page that starts on the same day as the previous page ended adds
     * no second header.
     */
    private var lastDate: String = ""
    private var loading = false

    fun appendOrders(context: Context, data: ZalneLorUserOrdersData) {
        var last = false
        loading = false
        val ordersList = data.data
        if (ordersList != null) {
            for (ordersData in ordersList) {
                val orderDate = ordersData.date
                if (orderDate != null) {
                    // Parses the raw yyyy-MM-dd value and reformats it as day and short month,
                    // then strips dots so labels from locales with abbreviated months compare
                    // equal.
                    val date = DateFormatter.formatDateLabel(
                        DateFormatter.formatDate(
                            context,
                            DateFormatter.parse(orderDate, "yyyy-MM-dd"),
                            "d MMM"
                        )
                    ).replace(".", "")
                    // A date header is added only when the day changes
                    if (date != lastDate) {
                        lastDate = date
                        items.add(OrderListItem(date, null))
                        notifyItemInserted(items.size - 1)
                    }
                }
                val orders = ordersData.orders
                if (orders != null) {
                    for (order in orders) {
                        items.add(OrderListItem(null, order))
                        loadedOrderCount++
                        notifyItemInserted(items.size - 1)
                    }
                }
            }
        }
        val pagination = data.pagination
        if (pagination != null) {
            val totalItems = pagination.totalItems
            // Only exact equality ends paging: with a total of 25 and pages of 10, 10 and 5, the
            // third call reaches 25 and fires onAllOrdersLoaded.
            if (totalItems != null && totalItems == loadedOrderCount) {
                last = true
            }
        }
        if (last) {
            listener.onAllOrdersLoaded()
        }
    }

    val isLoading: Boolean
        get() = loading

    /**
     * Changes only the flag; getItemCount and getItemViewType read it to add or drop the trailing
     * spinner row.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun getItemCount(): Int {
        return items.size + (if (loading) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // The extra position equal to items.size exists only while loading, so it must be tested
        // before indexing items.
        if (position == items.size && loading) {
            return R.layout.basic_item_loading
        } else if (items[position].order != null) {
            return R.layout.component_bnext_list_item
        }
        return R.layout.basic_item
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The spinner row lies past the end of items and is skipped, so LoadingViewHolder is never
        // bound here.
        if (position < items.size) {
            val orderInfoData = items[position].order
            val text = items[position].text
            // The casts hold because getItemViewType picked the holder from the same order/text
            // split.
            if (orderInfoData != null) {
                (holder as OrderViewHolder).bind(orderInfoData)
            } else if (text != null) {
                (holder as BasicItemViewHolder).bind(text)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.basic_item -> BasicItemViewHolder(parent)
            R.layout.component_bnext_list_item -> OrderViewHolder(
                parent,
                resources,
                countries,
                listener
            )

            else -> LoadingViewHolder(parent)
        }
    }

    class OrderViewHolder(
        parent: ViewGroup,
        private val resources: ZalneLorResourcesData?,
        private val countries: ZalneLorCountriesData?,
        private val listener: OrdersListener
    ) : BaseRecyclerViewHolder<ZalneLorOrderInfoData>(
        parent,
        R.layout.component_bnext_list_item
    ) {
        override fun bind(data: ZalneLorOrderInfoData) {
            var countryFlag: String? = null
            // Linear search for the first country whose code matches the recipient's; it stays
            // null when countries or the match are missing.
            if (countries != null) {
                val countriesData = countries.countriesData
                if (countriesData != null) {
                    for (countryData in countriesData) {
                        if (countryData.code == data.to?.countryCode) {
                            countryFlag = countryData.flag
                            break
                        }
                    }
                }
            }
            var countryInfo: String? = null
            // Peer transfers show the recipient's phone; other types show the type's display name
            // from the resources map plus part of the address.
            if (data.type == "P2P_BNEXT") {
                countryInfo = "${data.to?.phonePrefix} ${data.to?.phoneNumber}"
            } else {
                val transferTypeName: String? = resources?.transferTypesNames?.get(data.type)

                val address = data.to?.address
                // Shows only the tail of the address, without its last character
                val formattedAddress: String? =
                    address?.substring(maxOf(address.length - 9, 0), maxOf(address.length - 1, 0))
                countryInfo = "$transferTypeName: ... $formattedAddress"
            }
            val statusHolder: BnextListItem.RightType.RightStatus.Status
            val status: String? = data.status
            // Any other status, including null, is shown as pending.
            statusHolder = when (status) {
                "COMPLETED" -> BnextListItem.RightType.RightStatus.Status.COMPLETED
                "CANCELLED" -> BnextListItem.RightType.RightStatus.Status.CANCELED
                else -> BnextListItem.RightType.RightStatus.Status.PENDING
            }
            (itemView as BnextListItem).setItem(
                BnextListItem.LeftType.LeftHidden,
                BnextListItem.IconType.IconCombo(
                    imageUrl = data.to?.picture,
                    flagUrl = countryFlag,
                    initials = "${data.to?.name?.get(0)}${data.to?.surname?.get(0)}"
                ),
                BnextListItem.TextType.TextLabelDetailStyled(
                    itemView.context.getString(
                        R.string.crypto_transfer_order_destination,
                        data.to?.name ?: "",
                        data.to?.surname ?: ""
                    ),
                    countryInfo
                ),
                BnextListItem.RightType.RightStatus(
                    CurrencyFormatter.toBnextCurrencyWithNoDecimals(
                        data.from?.totalAmount?.amount ?: 0.0,
                        data.from?.totalAmount?.currency
                    ), statusHolder
                )
            )

            // Reset on every bind so a recycled view reports the order it currently shows.
            itemView.setOnClickListener {
                listener.onOrderClicked(data)
            }
        }
    }

    class LoadingViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<Any?>(parent, R.layout.basic_item_loading) {
        override fun bind(data: Any?) {
            setLoadingVisible(data as Boolean)
        }

        fun setLoadingVisible(visible: Boolean) {
        }
    }

    class BasicItemViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<String>(parent, R.layout.basic_item) {
        private val binding: BasicItemBinding

        init {
            binding = BasicItemBinding.bind(this.itemView)
        }

        override fun bind(data: String) {
            binding.label.text = data
        }
    }

    /**
     * Implemented by the screen hosting the list to open an order and to stop requesting further
     * pages.
     */
    interface OrdersListener {
        fun onOrderClicked(data: ZalneLorOrderInfoData?)
        fun onAllOrdersLoaded()
    }
}
