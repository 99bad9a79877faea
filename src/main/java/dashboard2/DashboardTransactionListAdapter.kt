/*
 * Shows a paged list of transactions grouped under date header rows, with an optional loading row
 * at the end. Each page goes through addTransactions, which drops the loading row, adds a header
 * whenever a transaction's day label differs from the previous one, then adds the transaction row,
 * notifying each insertion. The loading row is not stored in items; getItemCount and
 * getItemViewType place it at index items.size while loading is true. View types are layout ids,
 * which onCreateViewHolder maps back to the three holders, and transaction clicks and the end of
 * data are reported through Listener.
 */
package dashboard2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicItemBinding
import app.databinding.ListItemBindingBase
import app.date.ColorResolver
import app.navigation.DateFormatter
import app.extensions.formatDate
import app.extensions.parseDate
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseRecyclerViewHolder
import com.dravono.bnext.architecture.models.local.B3XResources
import com.dravono.bnext.architecture.models.local.B3XTransactions
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import app.navigation.AmountFormatter

class DashboardTransactionListAdapter(
    private val listener: Listener,
    private val resources: B3XResources,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {

        fun onTransactionClick(transaction: B3XTransactions.Transaction)
        fun onAllLoaded()

    }

    /**
     * Header rows carry only a date and transaction rows only an item; getItemViewType and
     * onBindViewHolder tell them apart by which field is non-null.
     */
    private val items = mutableListOf<DashboardTransactionListItem>()

    /**
     * Counts transaction rows added over all calls and is never reset; onAllLoaded fires only when
     * it equals totalSize exactly.
     */
    private var transactionCount = 0
    /**
     * Label of the last header added, kept across calls so a day that continues onto the next page
     * gets no second header.
     */
    private var lastDate = ""
    private var loading = false

    fun isLoading() = loading

    fun setLoading(loading: Boolean) {
        // The loading row comes and goes at items.size, and the list is told of it.
        if (this.loading != loading) {
            this.loading = loading
            if (loading) notifyItemInserted(items.size) else notifyItemRemoved(items.size)
        }
    }

    fun addTransactions(
        context: Context,
        data: B3XTransactions,
    ) {
        // Cleared before the data is added, so the loading row is gone before the new rows follow.
        setLoading(false)
        // A null content adds no rows, but the totalSize check below still runs.
        data.content?.let {
            it.forEach { transaction ->
                val formattedDate = DateFormatter.formatDateLabel(
                    context.formatDate(
                        date = transaction.createdAt.parseDate("yyyy-MM-dd"),
                        patternFormat = "d MMM"
                    )
                ).replace(".", "")
                // Example: labels A, A, B give header A, transaction, transaction, header B,
                // transaction, so five rows for three transactions.
                if (formattedDate != lastDate) {
                    lastDate = formattedDate
                    items.add(
                        items.size,
                        DashboardTransactionListItem(date = formattedDate, item = null)
                    )
                    notifyItemInserted(items.size - 1)
                }
                items.add(
                    items.size,
                    DashboardTransactionListItem(date = null, item = transaction)
                )
                transactionCount++
                notifyItemInserted(items.size - 1)
            }
        }
        if (data.totalSize == transactionCount) {
            listener.onAllLoaded()
        }
    }

    override fun getItemCount() = items.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // The position check comes first because items has no entry at items.size.
        return if (position == items.size && loading) {
            R.layout.basic_item_loading
        } else if (items[position].item != null) {
            R.layout.component_bnext_list_item
        } else {
            R.layout.basic_item
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The loading row sits past the end of items and has nothing to bind.
        if (position < items.size) {
            val item = items[position]
            if (item.item != null) {
                (holder as TransactionViewHolder).bind(item.item)
            } else if (item.date != null) {
                (holder as BasicItemViewHolder).bind(item.date)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when (viewType) {
        // Layout ids double as view types; any other type, in practice the loading layout, gets a
        // LoadingViewHolder.
        R.layout.basic_item -> BasicItemViewHolder(parent)
        R.layout.component_bnext_list_item -> TransactionViewHolder(parent, resources, listener)
        else -> LoadingViewHolder(parent)
    }


    class TransactionViewHolder(
        parent: ViewGroup,
        private val resources: B3XResources,
        private val listener: Listener,
    ) :
        BaseRecyclerViewHolder<B3XTransactions.Transaction>(parent, R.layout.component_bnext_list_item) {

        private val binding = ListItemBindingBase.bind(itemView)

        private fun onItemClick(
            transaction: B3XTransactions.Transaction,
            view: View,
        ) {
            listener.onTransactionClick(transaction)
        }


        override fun bind(item: B3XTransactions.Transaction) {

            // The resource entry whose id matches the operation type supplies signal, icon and
            // description; with no match the signal defaults to +, the label is blank and the icon
            // URL is null.
            val itemResources = resources.transactions.find { it.id == item.operationType }
            val formattedAmount = AmountFormatter.formatAmount(
                signal = itemResources?.signal ?: "+", //default value
                amount = item.amount.amount
            )
            // The color reads the raw signal, so only an entry that declares + gets the success
            // color; a transaction with no entry is formatted with + yet drawn in the content
            // color.
            val formattedAmountColorAttrId = if (itemResources?.signal == "+") {
                R.attr.bnext_ui_toolkit_semantic_success
            } else {
                R.attr.bnext_ui_toolkit_content_1
            }

            with(binding) {

                listItem.setItem(
                    leftType = BnextListItem.LeftType.LeftHidden,
                    iconType = BnextListItem.IconType.IconLarge(
                        null,
                        iconUrl = itemResources?.icon,
                    ),
                    textType = BnextListItem.TextType.TextLabelDetailStyled(
                        label = itemResources?.description ?: "",
                        detail = itemView.context.getString(
                            R.string.dashboard_b3x_balance_header_amount_b3x_text,
                            formattedAmount
                        ),
                    ),
                    rightType = BnextListItem.RightType.RightText(
                        text = AmountFormatter.formatFiatAmount(
                            signal = itemResources?.signal ?: "+", //default value
                            fiatAmount = item.fiatAmount.amount
                        ),
                        color = ColorResolver.getColorFromAttr(
                            itemView.context,
                            formattedAmountColorAttrId
                        ),
                    )
                )

                listItem.setOnClickListener { onItemClick(item, it) }
            }
        }

    }

    class BasicItemViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<String>(parent, R.layout.basic_item) {

        private val binding = BasicItemBinding.bind(itemView)

        override fun bind(item: String) {
            binding.label.setText(item)
        }
    }

    class LoadingViewHolder(parent: ViewGroup) :
        BaseRecyclerViewHolder<Boolean>(parent, R.layout.basic_item_loading) {
        // The loading row shows no data
        override fun bind(item: Boolean) {}

    }
}
