/*
 * Shows the detail screen for one account movement, taken by position from the cached transactions
 * list or the withheld list, or fetched by statement id through the view model when the cached
 * list lacks that position. onCreate binds the layout, starts collectors on the view model's
 * flows, then reads the intent extras. Both the local path (showTransactionAt) and the remote path
 * (transactionInfo to setTransactionAndCard) end in bindViewState, which shows or hides sections
 * by funding status and category. The activity also listens to the "something wrong" and solution
 * views, routing their actions to top-up, help chat or card blocking; cardBlocked results flow
 * back into the solution view.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.transactions.detail

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.BnextApplication
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.BnextCardData
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.local.WithheldData
import com.dravono.bnext.architecture.presenters.DashboardTransactionsDetailActivityViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.payments.split.SplitPaymentNavHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import com.dravono.bnext.transactiondetail.refundreceipt.RefundReceiptConfirmActivity
import com.dravono.bnext.ui.TransactionSomethingWrongView
import com.dravono.bnext.ui.molecules.TransactionSolutionView
import app.config.AppConstants as Transitions
import app.databinding.TransactionDetailBinding
import dialogs.DialogBuilder
import extensions.putTransition
import app.date.ColorResolver
import utils.convertFormat
import app.navigation.TransactionCategoryChecks.isCategory100
import app.navigation.TransactionCategoryChecks.isCategory205
import app.navigation.TransactionCategoryChecks.isCategoryEightGroup
import app.navigation.TransactionCategoryChecks.isCategorySeven
import app.navigation.TransactionCategoryChecks.isCategorySixGroup
import app.navigation.TransactionCategoryChecks.isCategoryTwoGroup
import app.navigation.TransactionCategoryChecks.isExcludedCategory
import app.navigation.TransactionCategoryChecks.isGroupedCategory
import app.navigation.TransactionCategoryChecks.isSpecialCategory

class DashboardTransactionsDetailActivity :
    TransactionsDetailHiltBaseActivity<DashboardTransactionsDetailActivityViewModel>(),
    TransactionSomethingWrongView.SomethingWrongListener, TransactionSolutionView.SolutionClickListener {

    override val presenter: DashboardTransactionsDetailActivityViewModel by viewModels()

    lateinit var binding: TransactionDetailBinding
    /**
     * Position in the cached list, from the extras; defaults to 0 when the extra is absent.
     */
    private var transactionPos: Int = 0
    private var statementId: Int = 0
    /**
     * Chooses which source list showTransactionAt reads and whether withheld styling is applied.
     */
    private var isWithheld = false
    /**
     * Stays null until a local lookup or the remote fetch succeeds; bindViewState does nothing
     * while it is null.
     */
    private var transaction: TransactionsData.SingleTransaction? = null
    /**
     * May stay null when no card matches; card actions then do nothing.
     */
    private var card: BnextCardData.BnextCard? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_dashboard_transactions_detail
        )
        setBinding(binding)
        // Collectors are registered before the extras are read, so they are in place when
        // readIntentExtras may call presenter.getTransactionInfo.
        setCollectors()
        displayHomeButton()
        // Empty toolbar title; for withheld items binding.title is set later to the due date
        // instead.
        title = ""
        setTransparent()
        readIntentExtras()
        setupClickListeners()
    }

    private fun setCollectors() {
        lifecycleScope.launchWhenCreated {
            // A null emission, or a pair whose first element is null, is ignored; the card
            // (second) may be null and is passed on as is.
            presenter.transactionInfo.collect { data ->
                if (data != null) {
                    data.first?.let { setTransactionAndCard(it, data.second) }
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            presenter.errorText.collect { error ->
                if (error != null) {
                    // An empty message means no detail is known, so a generic dialog is shown; any
                    // other text is shown verbatim.
                    if (error.isEmpty()) showGenericErrorDialog() else displayErrorPopup(error)
                }
            }
        }
        lifecycleScope.launchWhenCreated {
            presenter.cardBlocked.collect { isBlocked ->
                if (isBlocked != null) {
                    binding.solutionView.setCardBlocked(isBlocked)
                }
            }
        }
    }

    private fun showGenericErrorDialog() {
        DialogBuilder.GenericError(this)
    }

    private fun setupClickListeners() {
        binding.actionsView.setOnClickListener {
            openSplitPayment()
        }
    }

    private fun readIntentExtras() {
        // With no extras nothing is loaded and the screen keeps its default binding.
        intent.extras?.apply {
            transactionPos = getInt("DASHBOARD_TRANSACTION_DETAIL_SCREEN_BUNDLE_TRANSACTION_POS_TAG", 0)
            statementId = getInt("DASHBOARD_TRANSACTION_DETAIL_SCREEN_BUNDLE_STATEMENT_ID_TAG", 0)
            isWithheld = getBoolean("DASHBOARD_TRANSACTION_DETAIL_SCREEN_BUNDLE_IS_WITHHELD_TAG", false)

            loadTransaction(transactionPos, statementId)
        }
    }

    private fun loadTransaction(position: Int, statementId: Int) {
        // Withheld items are never fetched remotely, only looked up locally.
        if (isWithheld) {
            showTransactionAt(position)
        } else {
            val transactions = TransactionsData.INSTANCE.transactions
            // Example: with 5 cached transactions, position 5 is out of range, so the movement is
            // fetched by statement id instead.
            if (transactions.size > position && transactions[position] != null) {
                showTransactionAt(position)
            } else {
                // The result arrives later through the transactionInfo collector, which calls
                // setTransactionAndCard.
                presenter.getTransactionInfo(statementId)
            }
        }
    }

    private fun showTransactionAt(position: Int) {
        // Withheld entries are converted to SingleTransaction so the same binding and
        // bindViewState logic apply; the due date is reformatted from "yyyy-MM-dd HH:mm:ss" to "dd
        // MMM yyyy" for the title.
        if (isWithheld && WithheldData.INSTANCE.list.size > position) {
            transaction = WithheldData.INSTANCE.list[position].toSingleTransaction()
            val date = WithheldData.INSTANCE.list[position].dueDate
                .convertFormat("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")
            binding.title = date
        } else if (TransactionsData.INSTANCE.transactions.size > position) {
            transaction = TransactionsData.INSTANCE.transactions[position]
        }

        if (transaction != null) {
            binding.transaction = transaction
            // The note is only ever made visible here, never hidden again.
            if ("PECUNIA" == transaction!!.data.provider) {
                binding.textNote.visibility = View.VISIBLE
            }
            // Card update
            card = presenter.findCardForTransaction(transaction!!.data)
            binding.card = card
        }

        // Called even when no transaction was found; bindViewState then returns at once.
        bindViewState()
    }

    /**
     * Remote path: the view model supplies both the transaction and its matched card.
     */
    private fun setTransactionAndCard(transaction: TransactionsData.SingleTransaction, card: BnextCardData.BnextCard?) {
        this.transaction = transaction
        this.card = card
        binding.transaction = transaction
        binding.card = card
        bindViewState()
    }

    private fun bindViewState() {
        // A non-null local copy, so the click lambda below keeps the transaction it was bound
        // with.
        val currentTransaction = transaction ?: return
        val bindingRef = binding

        // A blocked funding status shows the payment details section and greys the amount.
        if (currentTransaction.data.mcStatusFund == "BLOCKED") {
            bindingRef.paymentDetailsView.visibility = View.VISIBLE
            setBlockedColor()
        } else {
            bindingRef.paymentDetailsView.visibility = View.GONE
        }

        // Amount styling and extra actions depend on the transaction category
        if (isGroupedCategory(currentTransaction.data.bnextCategory)) {
            // Only the first matching branch of this chain runs; grouped categories get the
            // positive style only when isExcludedCategory also holds for the category and amount.
            if (isExcludedCategory(
                    currentTransaction.data.bnextCategory,
                    currentTransaction.data.amount
                )
            ) {
                showPositiveAmount()
            }
            // The category view needs both an eight-group category and a non-empty categorization.
            if (isCategoryEightGroup(currentTransaction.data.bnextCategory) &&
                !currentTransaction.data.categorization.isNullOrEmpty()
            ) {
                bindingRef.categoryView.visibility = View.VISIBLE
            }
        } else if (isCategorySixGroup(currentTransaction.data.bnextCategory) || isCategory205(
                currentTransaction.data.bnextCategory
            )
        ) {
            if (isExcludedCategory(
                    currentTransaction.data.bnextCategory,
                    currentTransaction.data.amount
                )
            ) {
                showPositiveAmount()
            }
        } else if (isCategoryTwoGroup(currentTransaction.data.bnextCategory) || isCategorySeven(
                currentTransaction.data.bnextCategory
            )
        ) {
            // Two-group and category seven always show the amount as positive, with no amount
            // check.
            showPositiveAmount()
        } else if (isSpecialCategory(currentTransaction.data.bnextCategory)) {
            // The solution view shows the blocked state of the card matched to this transaction.
            updateCardBlockedState()
            // Strikes through the amount text by adding the flag to the existing paint flags.
            with(bindingRef.textStatus) {
                paintFlags = paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
            }
            bindingRef.statusLabel.visibility = View.VISIBLE
            bindingRef.solutionView.apply {
                visibility = View.VISIBLE
                setSolutionClickedListener(this@DashboardTransactionsDetailActivity)
                updateOptionsVisibility()
            }
        }

        // Runs regardless of the branch taken above; the actions view opens split payment through
        // setupClickListeners.
        if (isCategoryEightGroup(currentTransaction.data.bnextCategory)) {
            bindingRef.actionsView.visibility = View.VISIBLE
        }

        // Category 100 offers a refund receipt; the listener passes the operation uuid, amount and
        // emitter name to the confirm screen.
        if (isCategory100(currentTransaction.data.bnextCategory)) {
            bindingRef.receiptView.apply {
                visibility = View.VISIBLE
                setButtonListener {
                    Intent(
                        this@DashboardTransactionsDetailActivity,
                        RefundReceiptConfirmActivity::class.java
                    ).apply {
                        putExtra("OPERATION_UUID_EXTRA", currentTransaction.data.operationUuid)
                        putExtra("AMOUNT_EXTRA", currentTransaction.data.amount)
                        putExtra("EMITTER_EXTRA", currentTransaction.data.name)
                        putTransition(
                            Transitions.TransitionArgName.TRANSITION_ANIMATION.value,
                            Transitions.TransitionType.TRANSITION_HORIZONTAL_VALUE
                        )
                        startActivity(this)
                    }
                }
            }
        }

        bindingRef.somethingWrongView.setOnSomethingWrongClickListener(this)

        // The date/address section is hidden when the description is null or empty.
        if (currentTransaction.data.description.isNullOrEmpty()) {
            bindingRef.dateAddressView.visibility = View.GONE
        }

        if (isWithheld) {
            // Runs after the category styling, so its grey text colour replaces any green set by
            // showPositiveAmount.
            showWithheldStyle()
        }

        if (!currentTransaction.data.voiceMemoUrl.isNullOrEmpty()) {
            bindingRef.voiceMemoView.apply {
                setPlayer(currentTransaction.data.voiceMemoUrl)
                visibility = View.VISIBLE
            }
        }

        when {
            // The rewards badge wins when both a redemption cost and a voice memo exist; with
            // neither, the secondary icon is left unchanged.
            currentTransaction.data.redemptionCost != 0
            -> bindingRef.iconSecondary.setImageResource(
                R.drawable.ic_component_transaction_item_badge_rewards
            )

            !currentTransaction.data.voiceMemoUrl.isNullOrEmpty()
            -> bindingRef.iconSecondary.setImageResource(
                R.drawable.ic_component_transaction_item_badge_microphone
            )
        }
    }

    private fun showWithheldStyle() {
        binding.apply {
            textStatus.setTextColor(ContextCompat.getColor(this@DashboardTransactionsDetailActivity, R.color.grey_for_withheld))
            textSubtitle.setTextColor(ContextCompat.getColor(this@DashboardTransactionsDetailActivity, R.color.grey_for_withheld))
            statusLabelSecondary.visibility = View.VISIBLE
        }
    }

    private fun showPositiveAmount() {
        binding.textStatus.apply {
            // The text is read inside post, so the value wrapped by the placeholder is whatever
            // textStatus holds when the runnable runs, after pending binding work; the colour is
            // set at once.
            post { text = resources.getString(R.string.activity_dashboard_transactions_detail_transition_postive_amount_placeholder, text) }
            setTextColor(ContextCompat.getColor(context, R.color.ok))
        }
    }

    private fun setBlockedColor() {
        // The theme attribute is first resolved to a colour resource id, which is then read
        // through the application context.
        binding.textStatus.setTextColor(
            ContextCompat.getColor(
                BnextApplication.context,
                ColorResolver.resolve(
                    this,
                    R.attr.bnext_ui_toolkit_content_disabled
                )
            )
        )
    }

    private fun updateCardBlockedState() {
        // No matched card counts as not blocked.
        binding.solutionView.setCardBlocked(card?.blocked ?: false)
    }

    override fun onFourthActionClick() {
    }

    /**
     * The first solution action opens top-up with the TOPUP screen type.
     */
    override fun onFirstActionClick() {
        openTopupTransfer()
    }

    override fun onHelpClicked() {
        HelpChatActivity.start(this@DashboardTransactionsDetailActivity, "movements-errors")
    }

    /**
     * Same help chat topic as onHelpClicked.
     */
    override fun onThirdActionClick() {
        HelpChatActivity.start(this@DashboardTransactionsDetailActivity, "movements-errors")
    }

    override fun onSecondActionClick() {
        // Without a matched card no request is sent; the new blocked state comes back through the
        // cardBlocked collector.
        card?.let {
            presenter.toggleBlockCard(UserData.INSTANCE.idApi, it.cardNumber)
        }
    }

    private fun openTopupTransfer() {
        Intent(this, TopupTransferActivity::class.java).apply {
            putExtra(
                "TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG",
                TopupTransferScreenType.TOPUP as Parcelable
            )
            startActivity(this)
        }
    }

    private fun openSplitPayment() {
        Intent(this, SplitPaymentNavHostActivity::class.java).apply {
            // transaction can be null here, but the actions view is made visible only in
            // bindViewState after a transaction is set.
            putExtra("SPLIT_PAYMENT_BUNDLE_STATEMENT", transaction)
            startActivity(this)
        }
    }

    /**
     * Used by the errorText collector for non-empty messages.
     */
    override fun displayErrorPopup(error: String?) {
        DialogBuilder.ErrorPopup(this@DashboardTransactionsDetailActivity, error)
    }

    companion object
}
