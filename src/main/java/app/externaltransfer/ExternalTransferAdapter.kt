/*
 * Flattens two lists into one row list for a RecyclerView. Each setter stores its list and
 * rebuilds all rows, keeping the other section's last list. Rows are either Int string ids, drawn
 * as headers, or data objects, drawn as BnextListItem rows that forward clicks to the listener.
 * The view type is the row's layout id, so getItemViewType and onCreateViewHolder must agree on
 * the Int test.
 */
package app.externaltransfer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BasicItemBinding
import app.navigation.CurrencyFormatter
import com.dravono.bnext.R
import com.dravono.bnext.adapters.common.BaseRecyclerViewHolder
import com.dravono.bnext.architecture.models.local.ExternalTransferFavoriteAccountData
import com.dravono.bnext.architecture.models.local.ExternalTransferOuterTransferData
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import reference.ReferenceValidator

/**
 * The bank-transfer dashboard list: the saved (favourite) accounts under their header, then the
 * past transfers under theirs. A section without rows is left out.
 */
class ExternalTransferAdapter(private val listener: ExternalTransferListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var favoriteAccounts: List<ExternalTransferFavoriteAccountData> = emptyList()
    private var outerTransfers: List<ExternalTransferOuterTransferData> = emptyList()

    /** Header rows hold a string resource id, the others their account or transfer. */
    private var rows: List<Any> = emptyList()

    fun setFavoriteAccounts(favoriteAccounts: List<ExternalTransferFavoriteAccountData>) {
        this.favoriteAccounts = favoriteAccounts
        rebuild()
    }

    fun setOuterTransfers(outerTransfers: List<ExternalTransferOuterTransferData>) {
        this.outerTransfers = outerTransfers
        rebuild()
    }

    /**
     * For example, two favourites and no transfers give three rows: the favourites header, then
     * the two accounts. Both lists empty give no rows.
     */
    private fun rebuild() {
        rows = buildList {
            if (favoriteAccounts.isNotEmpty()) {
                add(R.string.external_transfer_list_favorite_accounts_header)
                addAll(favoriteAccounts)
            }
            if (outerTransfers.isNotEmpty()) {
                add(R.string.external_transfer_list_outer_transfers_header)
                addAll(outerTransfers)
            }
        }
        // The whole list is redrawn because a section appearing or disappearing shifts every later
        // position.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Only header rows are Ints, so the type alone tells headers from data rows.
     */
    override fun getItemViewType(position: Int): Int =
        if (rows[position] is Int) R.layout.basic_item else R.layout.component_bnext_list_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == R.layout.basic_item) HeaderViewHolder(parent) else RowViewHolder(parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast to Int holds because only rows that are Int get a HeaderViewHolder.
        when (holder) {
            is HeaderViewHolder -> holder.bind(rows[position] as Int)
            is RowViewHolder -> holder.bind(rows[position])
        }
    }

    class HeaderViewHolder(parent: ViewGroup) : BaseRecyclerViewHolder<Int>(parent, R.layout.basic_item) {
        private val binding = BasicItemBinding.bind(itemView)

        override fun bind(data: Int) {
            binding.label.setText(data)
        }
    }

    class RowViewHolder(parent: ViewGroup, private val listener: ExternalTransferListener) :
        BaseRecyclerViewHolder<Any>(parent, R.layout.component_bnext_list_item) {

        override fun bind(data: Any) {
            // The row layout's root view is a BnextListItem, which this cast relies on.
            val item = itemView as BnextListItem
            when (data) {
                is ExternalTransferFavoriteAccountData -> {
                    // Favourites show the name and the formatted destination account, with nothing
                    // on the right; the trim drops the space left by an empty lastname.
                    item.setItem(
                        BnextListItem.LeftType.LeftHidden,
                        BnextListItem.IconType.IconCombo(initials = initials(data.name, data.lastname)),
                        BnextListItem.TextType.TextLabelDetailStyled(
                            "${data.name} ${data.lastname}".trim(),
                            ReferenceValidator.format(data.destinationAccount)
                        ),
                        BnextListItem.RightType.RightNone
                    )
                    itemView.setOnClickListener { listener.onFavoriteAccountClick(data) }
                    // Returning true consumes the long press, so no click follows it.
                    itemView.setOnLongClickListener {
                        listener.onFavoriteAccountLongClick(data)
                        true
                    }
                }
                is ExternalTransferOuterTransferData -> {
                    // Transfers add the formatted amount on the right; a null formatting result
                    // shows nothing.
                    item.setItem(
                        BnextListItem.LeftType.LeftHidden,
                        BnextListItem.IconType.IconCombo(initials = initials(data.name, data.lastname)),
                        BnextListItem.TextType.TextLabelDetailStyled(
                            "${data.name} ${data.lastname}".trim(),
                            ReferenceValidator.format(data.destinationAccount)
                        ),
                        BnextListItem.RightType.RightText(
                            CurrencyFormatter.formatCurrency(data.amount.amount, data.amount.currency).orEmpty()
                        )
                    )
                    itemView.setOnClickListener { listener.onOuterTransferClick(data) }
                    // Holders are recycled across both kinds of row, so the long-press handler a
                    // favourite left behind is removed here.
                    itemView.setOnLongClickListener(null)
                }
            }
        }

        /**
         * Takes the first letter of each part, upper-cased: "ana" and "lópez" give "AL", and an
         * empty lastname gives just "A".
         */
        private fun initials(name: String, lastname: String) =
            listOf(name, lastname).mapNotNull { it.firstOrNull()?.uppercaseChar() }.joinToString("")
    }
}
