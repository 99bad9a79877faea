/*
 * Feeds a RecyclerView with a dashboard list of transactions, where each row's bnextCategory also
 * serves as its view type. Callers load rows through resetTransactions, replaceTransactions or
 * addTransactions, and these run insertSeparatorsAndPadding. That step adds request and movements
 * title rows once per reset and pads short lists with empty placeholder rows. onCreateViewHolder
 * picks a holder for each category, and onBindViewHolder fills it, adding type-specific styling on
 * top of the common transaction binding. Row clicks are debounced and passed to the
 * ElementClickedListener, while the auth banner's button calls the reload listener.
 */
package dashboard.transactions

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.ralmetec.transactions.DashboardTransactionsPlaceholder2Fragment
import com.dravono.bnext.ui.molecules.TransactionItemView
import app.databinding.BannerBindingBase
import app.databinding.ConstraintTitleBindingBase
import app.databinding.DateSeparatorItemBinding
import app.databinding.FragmentDashboardTransactionsNoMovesItemBinding
import app.databinding.FragmentDashboardTransactionsNoRecentMovesItemBinding
import databinding.FragmentDashboardTransactionsPlaceholderMovementsTitleBinding
import app.databinding.ImageOverlayBinding
import app.databinding.TransactionPlaceholderBindingBase
import listeners.ElementClickedListener
import utils.StringUtils2
import text.TextFormatter
import app.date.ColorResolver
import app.navigation.DateFormatter
import app.navigation.PreferencesHelper

/**
 * When elementClickedListener is null, row clicks do nothing; scaElementListener is called only
 * from the auth rating banner's button.
 */
class TransactionsAdapter(
    private val elementClickedListener: ElementClickedListener?,
    private val scaElementListener: DashboardTransactionsPlaceholder2Fragment.ReloadListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order, mixing real transactions with synthetic title, separator and
     * placeholder rows; entries are nullable in type, but getItemViewType and onBindViewHolder
     * dereference them with !!, so a null at a bound position throws.
     */
    private val transactions: MutableList<TransactionsData.SingleTransaction?> = ArrayList()
    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click through.
     */
    private var lastClickTimestamp = 0L
    /**
     * Snapshot of the preference read in replaceTransactions; addTransactions keeps whatever value
     * the last replace loaded.
     */
    private var displayAfterBalance = false
    /**
     * Set once a title row is inserted, so later passes, such as addTransactions appending a page,
     * do not add a second one; only resetTransactions clears these two flags.
     */
    private var movementsTitleAdded = false
    private var requestTitleAdded = false

    /**
     * Builds a synthetic row whose only meaningful field is its category; the flag is set first so
     * the loop in insertSeparatorsAndPadding stops requesting another title.
     */
    private fun insertMovementsTitle(pos: Int) {
        movementsTitleAdded = true
        val movementsTitle = TransactionsData.SingleTransaction()
        movementsTitle.dateTimestamp = 0

        movementsTitle.data.amount = null
        movementsTitle.data.name = ""
        movementsTitle.data.description = ""
        movementsTitle.data.logo = ""
        movementsTitle.data.bnextCategory = TYPE_MOVEMENTS_TITLE

        transactions.add(pos, movementsTitle)
    }

    /**
     * Always inserts at position 0, which shifts every existing row down by one, including a
     * movements title inserted just before.
     */
    private fun insertRequestTitle() {
        requestTitleAdded = true
        val requestTitle = TransactionsData.SingleTransaction()
        requestTitle.dateTimestamp = 0

        requestTitle.data.amount = null
        requestTitle.data.name = ""
        requestTitle.data.description = ""
        requestTitle.data.logo = ""
        requestTitle.data.bnextCategory = TYPE_REQUEST_TITLE

        transactions.add(0, requestTitle)
    }

    /**
     * Walks the rows once to place the title rows and count real rows, then appends padding. The
     * indices range is fixed when the loop starts, so the loop covers the row count from before
     * any title was inserted, and an insertion at position 0 shifts which row sits at the current
     * index.
     */
    private fun insertSeparatorsAndPadding() {
        var pendingTransfers = false
        var addEmptyPlaceholders = true
        // Counts down from MAX_PLACEHOLDERS for each row that is not a date separator; whatever
        // remains when the loop ends is the number of padding rows appended.
        var placeholdersCount = MAX_PLACEHOLDERS

        // Add the title separators
        for (i in transactions.indices) {
            // Reset on every pass, so only a break on the auth rating row leaves it false.
            addEmptyPlaceholders = true

            if (transactions[i]!!.data.bnextCategory == TYPE_MONEY_REQUEST
                || transactions[i]!!.data.bnextCategory == TYPE_PENDING_TRANSFER) {
                // Only these two categories trigger the titles; a TYPE_PENDING_TRANSFER_TO_BE_SENT
                // row alone does not, though it still counts when placing the movements title.
                pendingTransfers = true
            }

            if (pendingTransfers && !movementsTitleAdded) {
                // lastOrNull finds the last matching row and lastIndexOf turns it back into a
                // position; with no match and no null entries this gives -1, and the larger
                // position wins. Example: rows [request, request, pending, tx, tx] give 1 and 2,
                // so the title goes in at 3; the request title then lands at 0 and pushes it to 4,
                // still right after the pending row.
                val previousRequestPosition = transactions.lastIndexOf(transactions
                    .lastOrNull { it?.data?.bnextCategory == TYPE_MONEY_REQUEST })
                val previousTransferPosition = transactions.lastIndexOf(transactions
                    .lastOrNull { it?.data?.bnextCategory == TYPE_PENDING_TRANSFER
                        || it?.data?.bnextCategory == TYPE_PENDING_TRANSFER_TO_BE_SENT })

                val maxPreviousPosition = maxOf(previousRequestPosition, previousTransferPosition)
                insertMovementsTitle(maxPreviousPosition + 1)
            }

            // Runs after the movements title, so that title's position is computed before the
            // shift caused by inserting at 0.
            if (pendingTransfers && !requestTitleAdded) {
                insertRequestTitle()
            }

            // An auth rating row ends the scan and suppresses all padding.
            if (transactions[i]!!.data.bnextCategory == TYPE_AUTH_BASED_RATING) {
                addEmptyPlaceholders = false
                break
            }

            if (transactions[i]!!.data.bnextCategory != TYPE_DATE_SEPARATOR) {
                placeholdersCount--
            }

            // Once two non-separator rows are seen, no padding is needed. Example: [date
            // separator, tx] leaves the count at 1, so one placeholder is appended; an empty list
            // skips the loop and gets two.
            if (placeholdersCount <= 0) {
                break
            }
        }

        // Add transaction placeholders if needed
        if (addEmptyPlaceholders) {
            // Appended at the end of the list; addTransactions strips them again before adding
            // more rows.
            for (i in 0 until placeholdersCount) {
                val emptyTransaction = TransactionsData.SingleTransaction()
                emptyTransaction.data.bnextCategory = TYPE_EMPTY_PLACEHOLDER
                transactions.add(emptyTransaction)
            }
        }
    }

    /**
     * Ignores clicks within NAVIGATION_TIMEOUT of the last accepted one, and an ignored click does
     * not move the timestamp. With clicks at 1000, 2000 and 2600 ms, the second is dropped and the
     * third passes, since 1600 ms have passed since the first.
     */
    private fun handleItemClick(holder: TransactionViewHolder) {
        // Check if the click should be ignored because of the last click
        if (System.currentTimeMillis() - lastClickTimestamp < NAVIGATION_TIMEOUT) {
            return
        }

        lastClickTimestamp = System.currentTimeMillis()
        dispatchItemClick(holder)
    }

    /**
     * Routes by the item view's type, which onBindViewHolder sets to TYPE_PROMO_TRANSACTION for
     * promo placeholder rows; every other type reports the row's id together with its logo,
     * overlay, title, description and amount views.
     */
    private fun dispatchItemClick(holder: TransactionViewHolder) {
        if (elementClickedListener == null) {
            return
        }

        val logoImageView = holder.binding.transactionItemView.logoImageview
        val logoOverlayImageView = holder.binding.transactionItemView.logoOverlayImageview
        val titleTextView = holder.binding.transactionItemView.titleTextView
        val descriptionTextView = holder.binding.transactionItemView.descriptionTextView
        val amountTextView = holder.binding.transactionItemView.amountTextView

        when (holder.binding.transactionItemView.type) {
            TransactionItemView.ItemType.TYPE_PROMO_TRANSACTION -> elementClickedListener.onPromoClicked()

            else -> elementClickedListener.onElementClicked(
                holder.transactionId,
                logoImageView,
                logoOverlayImageView,
                descriptionTextView,
                amountTextView,
                titleTextView
            )
        }
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    /**
     * The category value is the view type, so onCreateViewHolder receives it directly; a null row
     * throws here.
     */
    override fun getItemViewType(position: Int): Int {
        return transactions[position]!!.data.bnextCategory
    }

    /**
     * Appends rows to the current list and recomputes padding over the whole list; because the
     * title flags persist, titles from an earlier pass are kept and not inserted again.
     */
    fun addTransactions(newTransactions: List<TransactionsData.SingleTransaction?>) {
        // Drop the padding rows of the previous pass so new rows follow the real ones
        transactions.removeAll { it?.data?.bnextCategory == TYPE_EMPTY_PLACEHOLDER }

        // Add the actual transactions to the adapter
        transactions.addAll(newTransactions)

        // Insert placeholders if needed
        insertSeparatorsAndPadding()

        // A full refresh is used because titles and padding can change at any position.
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing for positions outside the list.
     */
    fun getTransactionAt(position: Int): TransactionsData.SingleTransaction? {
        return if (position < transactions.size && position >= 0) {
            transactions[position]
        } else {
            null
        }
    }

    /**
     * Returns the first row with a matching id, or null; synthetic rows are checked too, since the
     * search covers the whole list.
     */
    fun findTransactionById(transactionId: String): TransactionsData.SingleTransaction? {
        return transactions.find { it?.id == transactionId }
    }

    /**
     * Binds by category: blocked rows return early with their own styling, static and title rows
     * get nothing, and every other row gets the common transaction binding followed by the
     * type-specific blocks at the end, which override parts of it. Each cast assumes
     * onCreateViewHolder built the matching holder for that category.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val transactionItem = transactions[position]
        val transactionId = transactionItem!!.id
        val name = transactionItem.data.name
        val description = transactionItem.data.description
        val logo = transactionItem.data.logo
        val amount = transactionItem.data.amount
        val type = transactionItem.data.bnextCategory
        val balanceAfter = transactionItem.data.balance
        // A nonzero redemption cost or a non-empty voice memo URL decides the logo badge below.
        val hasRedemption = transactionItem.data.redemptionCost != 0
        val hasVoiceMemo = StringUtils2.isNotEmpty(transactionItem.data.voiceMemoUrl)
        // Blocked rows are matched by this exact string; because of the early return below, none
        // of the type-specific styling further down applies to them.
        val isLocked = "BLOCKED" == transactionItem.data.mcStatusFund

        // Handle blocked mc transactions
        if (isLocked) {
            val transactionViewHolder = holder as TransactionViewHolder
            transactionViewHolder.transactionId = transactionId
            transactionViewHolder.binding.transactionItemView.setTitle(name)
            transactionViewHolder.binding.transactionItemView.setLogo(logo)

            if (description.isEmpty()) {
                transactionViewHolder.binding.transactionItemView.hideDescription()
            } else {
                transactionViewHolder.binding.transactionItemView.setDescription(description)
            }

            // Blocked amounts keep their value but use the theme's disabled content colour.
            transactionViewHolder.binding.transactionItemView.setAmount(type, amount)
            val color = ColorResolver.resolve(holder.itemView.context, R.attr.bnext_ui_toolkit_content_disabled)
            transactionViewHolder.binding.transactionItemView.setAmountTextColor(color)
            transactionViewHolder.binding.transactionItemView.showStatus()
            holder.binding.root.setOnClickListener {
                handleItemClick(transactionViewHolder)
            }

            return
        }

        if (type == TYPE_MONEY_REQUEST_EMPTY || type == TYPE_NON_RECENT_TRANSACTIONS_SPACER) {
            // Static items, nothing to bind
        } else if (type == TYPE_AUTH_BASED_RATING) {
            val buttonViewHolder = holder as ButtonViewHolder
            buttonViewHolder.binding.bannerView.setButtonListener { scaElementListener.onReload() }
        } else if (type == TYPE_DATE_SEPARATOR) {
            val separatorViewHolder = holder as DateSeparatorViewHolder
            // The timestamp is formatted with the day and full month pattern, then passed through
            // TextFormatter before display.
            separatorViewHolder.binding.titleText.text =
                TextFormatter.format(DateFormatter.format(transactions[position]!!.dateTimestamp, DATE_PATTERN_DAY_MONTH, false))
        } else if (type == TYPE_EMPTY_PLACEHOLDER) {
            // Do nothing
        } else if (type == TYPE_MOVEMENTS_TITLE) {
            // Do nothing but do not hit the else block
        } else if (type == TYPE_REQUEST_TITLE) {
            // Do nothing but do not hit the else block
        } else {
            val transactionViewHolder = holder as TransactionViewHolder
            transactionViewHolder.binding.transactionItemView.applyCompactLayout()
            // Stored so handleItemClick can report which row was tapped.
            transactionViewHolder.transactionId = transactionId

            // Money requests also mark the item view's type, which dispatchItemClick reads, and
            // show a waiting status.
            if (type == TYPE_MONEY_REQUEST) {
                transactionViewHolder.binding.transactionItemView.type = TransactionItemView.ItemType.TYPE_MONEY_REQUEST
                transactionViewHolder.binding.transactionItemView.setStatus(holder.itemView.context.getString(R.string.prompt_request_title), R.drawable.ic_time_wait)
            }

            transactionViewHolder.binding.transactionItemView.setAmount(type, amount)

            // Title and description depend on which of name and description are present: with
            // both, both are shown; with name only, the description is hidden; with description
            // only, it becomes the title. When both are empty, none of the three branches runs.
            if (StringUtils2.isNotEmpty(name) && StringUtils2.isNotEmpty(description)) {
                transactionViewHolder.binding.transactionItemView.setTitle(name)
                transactionViewHolder.binding.transactionItemView.setDescription(description)
            }

            if (StringUtils2.isNotEmpty(name) && StringUtils2.isEmpty(description)) {
                transactionViewHolder.binding.transactionItemView.setTitle(name)
                transactionViewHolder.binding.transactionItemView.setDescription(description)
                transactionViewHolder.binding.transactionItemView.hideDescription()
            }

            if (StringUtils2.isEmpty(name) && StringUtils2.isNotEmpty(description)) {
                transactionViewHolder.binding.transactionItemView.setTitle(description)
                transactionViewHolder.binding.transactionItemView.setDescription("")
                transactionViewHolder.binding.transactionItemView.hideDescription()
            }

            // Without a logo URL, the item view builds its logo from the name.
            if (logo.isNotEmpty()) {
                transactionViewHolder.binding.transactionItemView.setLogo(logo)
            } else {
                transactionViewHolder.binding.transactionItemView.setLogoWithName(name)
            }

            // A voice memo badge takes precedence over the rewards badge; the final branch removes
            // any badge left from a previous bind of this recycled view.
            if (hasVoiceMemo) {
                transactionViewHolder.binding.transactionItemView.setLogoOverlay(R.drawable.ic_component_transaction_item_badge_microphone)
            } else if (hasRedemption) {
                transactionViewHolder.binding.transactionItemView.setLogoOverlay(R.drawable.ic_component_transaction_item_badge_rewards)
            } else {
                transactionViewHolder.binding.transactionItemView.clearLogoOverlay()
            }

            // The running balance is shown only when the preference loaded in replaceTransactions
            // is on, and never for due-fee rows.
            if (displayAfterBalance && type != TYPE_DUE_FEES) {
                transactionViewHolder.binding.transactionItemView.setBalanceAfter(balanceAfter)
            } else {
                transactionViewHolder.binding.transactionItemView.hideBalanceAfter()
            }

            transactionViewHolder.binding.root.setOnClickListener {
                handleItemClick(transactionViewHolder)
            }
        }

        // These blocks run after the else branch above has already bound these rows, so they only
        // override parts of it. Promo placeholders are dimmed and tagged so a tap calls
        // onPromoClicked.
        if (type == TYPE_PROMO_PLACEHOLDER) {
            val transactionViewHolder = holder as TransactionViewHolder
            transactionViewHolder.binding.transactionItemView.applyCompactLayout()
            transactionViewHolder.binding.itemContainer.alpha = 0.6f
            transactionViewHolder.binding.transactionItemView.type = TransactionItemView.ItemType.TYPE_PROMO_TRANSACTION
        }

        if (type == TYPE_FAKE_STATEMENT_PROMO) {
            val transactionViewHolder = holder as TransactionViewHolder
            transactionViewHolder.binding.transactionItemView.applyCompactLayout()
            transactionViewHolder.binding.transactionItemView.setTitleTextColor(R.color.statement_categorization_fake_statements_text)
            transactionViewHolder.binding.transactionItemView.setTitleFontTypeface(Typeface.NORMAL)
            transactionViewHolder.binding.transactionItemView.setAmountTextColor(R.color.statement_categorization_fake_statements_text)
            transactionViewHolder.binding.transactionItemView.setDescriptionTextColor(R.color.statement_categorization_fake_statements_text)
        }

        // Pending transfers replace the logo set above with a fixed resource and show a pending
        // status with a disabled amount colour.
        if (type == TYPE_PENDING_TRANSFER_TO_BE_SENT || type == TYPE_PENDING_TRANSFER) {
            val color = ColorResolver.resolve(holder.itemView.context, R.attr.bnext_ui_toolkit_content_disabled)
            val transactionViewHolder = holder as TransactionViewHolder
            transactionViewHolder.binding.transactionItemView.setAmountTextColor(color)
            transactionViewHolder.binding.transactionItemView.setLogoImgRes(R.drawable.ic_dashboard_bnext_cash)
            transactionViewHolder.binding.transactionItemView.setStatus(holder.itemView.context.getString(R.string.prompt_pending_transfer), R.drawable.ic_time_wait)
        }

        // Due fees get the semantic highlight colour on the description; their balance was already
        // hidden above.
        if (type == TYPE_DUE_FEES) {
            val transactionViewHolder = holder as TransactionViewHolder
            transactionViewHolder.binding.transactionItemView.applyCompactLayout()
            transactionViewHolder.binding.transactionItemView.setDescriptionTextColor(ColorResolver.resolve(holder.itemView.context, R.attr.bnext_ui_toolkit_semantic_highlight))
        }
    }

    /**
     * Maps each special category to its own layout and holder; every other category, including
     * ordinary transactions, promos, pending transfers and due fees, shares the transaction item
     * layout and TransactionViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The empty placeholder, date separator, title and fallback layouts are inflated
            // through DataBindingUtil with an explicit layout id, while the others use their
            // binding's generated inflate.
            TYPE_EMPTY_PLACEHOLDER -> {
                val itemBinding: ImageOverlayBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_dashboard_transactions_placeholder_empty_item,
                    parent,
                    false
                )
                EmptyStateViewHolder(itemBinding)
            }
            TYPE_AUTH_BASED_RATING -> {
                val itemBinding = BannerBindingBase.inflate(
                    inflater,
                    parent,
                    false
                )
                ButtonViewHolder(itemBinding)
            }
            TYPE_DATE_SEPARATOR -> {
                val itemBinding: DateSeparatorItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_dashboard_transactions_placeholder_date_separator_item,
                    parent,
                    false
                )
                DateSeparatorViewHolder(itemBinding)
            }
            TYPE_MONEY_REQUEST_EMPTY -> {
                val itemBinding = FragmentDashboardTransactionsNoMovesItemBinding
                    .inflate(inflater, parent, false)
                PlaceholderViewHolder(itemBinding)
            }
            TYPE_NON_RECENT_TRANSACTIONS_SPACER -> {
                val itemBinding = FragmentDashboardTransactionsNoRecentMovesItemBinding
                    .inflate(inflater, parent, false)
                SpacerViewHolder(itemBinding)
            }
            TYPE_MOVEMENTS_TITLE -> {
                val itemBinding: FragmentDashboardTransactionsPlaceholderMovementsTitleBinding
                        = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_dashboard_transactions_placeholder_movements_title,
                    parent,
                    false
                )
                MovementsTitleViewHolder(itemBinding)
            }
            TYPE_REQUEST_TITLE -> {
                val itemBinding: ConstraintTitleBindingBase = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_dashboard_transactions_placeholder_request_title,
                    parent,
                    false
                )
                RequestTitleViewHolder(itemBinding)
            }
            else -> {
                val itemBinding: TransactionPlaceholderBindingBase = DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_dashboard_transactions_placeholder_item,
                    parent,
                    false
                )
                TransactionViewHolder(itemBinding)
            }
        }
    }

    /**
     * Positions at or past the end are ignored; notifyItemRemoved updates just this row instead of
     * redrawing the whole list.
     */
    fun removeTransactionAt(position: Int) {
        if (position < transactions.size) {
            transactions.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Clears both title flags so the following replace can insert titles again, and always
     * requests titles and padding.
     */
    fun resetTransactions(newTransactions: List<TransactionsData.SingleTransaction?>?) {
        movementsTitleAdded = false
        requestTitleAdded = false
        replaceTransactions(newTransactions, true)
    }

    /**
     * Replaces all rows; the list must not be null because of the !! below. The title flags are
     * not reset here, so titles are inserted only if no pass since the last resetTransactions
     * added them, and passing false skips titles and padding altogether.
     */
    fun replaceTransactions(newTransactions: List<TransactionsData.SingleTransaction?>?, withTitlePlaceholders: Boolean) {
        // Reload the balance display flag on every replace
        displayAfterBalance = PreferencesHelper
            .getBoolean(BNEXT_PREF_TAGS_DISPLAY_AFTER_BALANCE_IN_DASHBOARD_TAG, false)

        // Clear the adapter content
        transactions.clear()

        // Add the actual transactions to the adapter
        transactions.addAll(newTransactions!!)

        // Insert placeholders if needed
        if (withTitlePlaceholders) {
            insertSeparatorsAndPadding()
        }

        notifyDataSetChanged()
    }

    /**
     * transactionId is written in onBindViewHolder and read when the row is clicked.
     */
    inner class TransactionViewHolder(val binding: TransactionPlaceholderBindingBase) : RecyclerView.ViewHolder(binding.root) {
        var transactionId: String = ""
    }

    inner class EmptyStateViewHolder(binding: ImageOverlayBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ButtonViewHolder(val binding: BannerBindingBase) : RecyclerView.ViewHolder(binding.root)

    inner class DateSeparatorViewHolder(val binding: DateSeparatorItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PlaceholderViewHolder(private val binding: FragmentDashboardTransactionsNoMovesItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    inner class SpacerViewHolder(private val binding: FragmentDashboardTransactionsNoRecentMovesItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    inner class MovementsTitleViewHolder(binding: FragmentDashboardTransactionsPlaceholderMovementsTitleBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RequestTitleViewHolder(binding: ConstraintTitleBindingBase) : RecyclerView.ViewHolder(binding.root)

    companion object {

        /**
         * The largest number of padding rows; lists with at least this many non-separator rows get
         * none.
         */
        private const val MAX_PLACEHOLDERS = 2
        /**
         * Milliseconds during which a further row click is ignored.
         */
        private const val NAVIGATION_TIMEOUT = 1500L
        private const val DATE_PATTERN_DAY_MONTH = "d MMMM"
        private const val BNEXT_PREF_TAGS_DISPLAY_AFTER_BALANCE_IN_DASHBOARD_TAG =
            "BNEXT_PREF_TAGS_DISPLAY_AFTER_BALANCE_IN_DASHBOARD_TAG"

        // Item view types, stored in bnextCategory
        private const val TYPE_DUE_FEES = 333
        private const val TYPE_DATE_SEPARATOR = -1000
        private const val TYPE_MONEY_REQUEST = -1001
        private const val TYPE_PROMO_PLACEHOLDER = -1002
        private const val TYPE_FAKE_STATEMENT_PROMO = -1004
        /**
         * Rows of this category are padding only; addTransactions strips them before appending.
         */
        private const val TYPE_EMPTY_PLACEHOLDER = -2000
        private const val TYPE_AUTH_BASED_RATING = -3000
        private const val TYPE_PENDING_TRANSFER = -4000
        private const val TYPE_PENDING_TRANSFER_TO_BE_SENT = -4001
        private const val TYPE_MONEY_REQUEST_EMPTY = -5000
        private const val TYPE_NON_RECENT_TRANSACTIONS_SPACER = -6000
        private const val TYPE_MOVEMENTS_TITLE = -7000
        private const val TYPE_REQUEST_TITLE = -8000
    }
}
