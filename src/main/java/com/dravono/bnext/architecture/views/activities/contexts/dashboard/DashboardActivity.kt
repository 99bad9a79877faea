/*
 * Runs the main dashboard, where a bottom navigation bar switches between five tabs: transactions,
 * offers, B3X, crypto and marketplace. initFragmentMap fills fragmentMap under the same menu ids
 * that the navigation listener passes, through Destination, to showTab, so each menu item resolves
 * to its fragment. onCreate reads intent flags to show a single success dialog or snackbar.
 * onResume may then move the selection to another tab. The transaction dialog is shown and hidden
 * through a shared fragment tag.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard

import android.os.Bundle

import androidx.lifecycle.ViewModelLazy

import app.config.DismissableCardDialog
import app.config.NewCardSuccessDialog
import app.loyalty.LoyaltyDashboardFragment
import app.navigation.CurrencyFormatter
import app.navigation.PreferencesHelper

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.crypto.JalmeViaFragment

import app.marketplace.dashboard.DashboardMarketplaceFragment

import b3x.B3xFragments

import transactions.TransactionFragments

import strings.StringUtils

import dialogs.TransactionsDialogFragment
import events.RefreshEvent
import org.greenrobot.eventbus.EventBus

class DashboardActivity : BaseNavigationActivity() {
    /**
     * The view model is built on first access of presenter and kept in this activity's
     * viewModelStore, so it is reused while that store lives.
     */
    private val viewModel: Lazy<EmptyInjectableViewModel> =
        ViewModelLazy(EmptyInjectableViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })

    override val presenter: EmptyInjectableViewModel get() {
        return viewModel.value
    }

    override fun getDefaultFragmentId(): Int? {
        return R.id.activity_dashboard_navigation_transactions
    }

    override fun createNavigationListener(): BottomNavigationView.OnNavigationItemSelectedListener {
        // Item ids outside the five listed cases show nothing, but the listener still returns
        // true, so the bar marks the item as selected anyway.
        return BottomNavigationView.OnNavigationItemSelectedListener {
            item ->
                when (item.itemId) {
                    R.id.activity_dashboard_navigation_B3X -> {
                        showTab(Destination.B3X.id)
                    }
                    R.id.activity_dashboard_navigation_crypto -> {
                        showTab(Destination.CRYPTO.id)
                    }
                    R.id.activity_dashboard_navigation_marketplace -> {
                        showTab(Destination.MARKETPLACE.id)
                    }
                    R.id.activity_dashboard_navigation_offers -> {
                        showTab(Destination.LOYALTY.id)
                    }
                    R.id.activity_dashboard_navigation_transactions -> {
                        showTab(Destination.TRANSACTIONS.id)
                    }
                }
                return@OnNavigationItemSelectedListener true
        }
    }

    override fun initFragmentMap(dataId: Int, code: Int) {
        // A fragment that findFragment finds and that is a BaseFragment is reused; otherwise a new
        // one is made. isDetailsShown is set only on the creation path, so code equal to DETAILS
        // has no effect when the transactions fragment already exists.
        val existingTransactionsFragment = findFragment(R.id.activity_dashboard_navigation_transactions) as? BaseFragment<*> ?: run {
            if (code == Destination.DETAILS.id) {
                isDetailsShown = true
            }

            TransactionFragments.instance.create()
        }
        fragmentMap.put(R.id.activity_dashboard_navigation_transactions, existingTransactionsFragment)

        // Each remaining tab follows the same pattern: reuse a found BaseFragment, else create
        // one, then store it under its menu id.
        val existingOKBFragment = findFragment(R.id.activity_dashboard_navigation_offers) as? BaseFragment<*> ?: LoyaltyDashboardFragment()
        fragmentMap.put(R.id.activity_dashboard_navigation_offers, existingOKBFragment)

        val existingB3XFragment = findFragment(R.id.activity_dashboard_navigation_B3X) as? BaseFragment<*> ?: B3xFragments.instance.create()
        fragmentMap.put(R.id.activity_dashboard_navigation_B3X, existingB3XFragment)

        val existingCryptoFragment = findFragment(R.id.activity_dashboard_navigation_crypto) as? BaseFragment<*> ?: JalmeViaFragment.create()
        fragmentMap.put(R.id.activity_dashboard_navigation_crypto, existingCryptoFragment)

        val existingMarketplaceFragment = findFragment(R.id.activity_dashboard_navigation_marketplace) as? BaseFragment<*> ?: DashboardMarketplaceFragment()
        fragmentMap.put(R.id.activity_dashboard_navigation_marketplace, existingMarketplaceFragment)
    }

    fun getBottomNavigation(): BottomNavigationView {
        return binding.bottomNavigation
    }

    /** Shows a transaction waiting for the user; the listener carries out the user's choice. */
    fun showTransactionDialog(
        id: String?,
        logo: String?,
        name: String?,
        date: String?,
        description: String?,
        amount: String?,
        voiceMemoUrl: String?,
        listener: TransactionsDialogFragment.TransactionsDialogListener?
    ) {
        // A new dialog is created on every call; it goes under TRANSACTION_DIALOG_TAG so
        // hideTransactionDialog can find it.
        val dialog = TransactionsDialogFragment.create(id, logo, name, date, description, amount, voiceMemoUrl)
        dialog.setListener(listener)
        dialog.show(supportFragmentManager, TRANSACTION_DIALOG_TAG)
    }

    /**
     * Does nothing when no dialog with the tag is present; dismissAllowingStateLoss lets it run
     * even after the activity state has been saved.
     */
    fun hideTransactionDialog() {
        (supportFragmentManager.findFragmentByTag(TRANSACTION_DIALOG_TAG) as? TransactionsDialogFragment)?.dismissAllowingStateLoss()
    }

    /** The movements lists load again (they listen for the sticky refresh event). */
    fun reloadTransactions() {
        // Because the event is sticky, EventBus keeps the last one and also hands it to
        // subscribers that register after the post.
        EventBus.getDefault().postSticky(RefreshEvent(true, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flags form an else-if chain, so only the first true one is handled; with
        // TOPUP_SUCCESS and SEND_MONEY_SUCCESS both true, only the card dialog appears.
        if (intent.getBooleanExtra("TOPUP_SUCCESS", false)) {
            DismissableCardDialog.Factory.show(supportFragmentManager, null)
        } else if (intent.getBooleanExtra("REQUEST_MONEY_SUCCESS", false)) {
            val amount = intent.getDoubleExtra("TRANSACTION_AMOUNT", 0.0)
            val recipientName = intent.getStringExtra("RECIPIENT_NAME")

            // A missing amount reads as 0.0, so no snackbar shows unless both an amount and a
            // non-empty name were passed; for example, 25.0 and a name give a message with 25.0
            // formatted as EUR.
            if (amount != 0.0 && !recipientName.isNullOrEmpty()) {
                val message = getString(
                    R.string.activity_topup_transfer_transfer_receive_success_screen_title_text,
                    CurrencyFormatter.format(amount, "EUR"),
                    recipientName
                )
                Snackbar.make(binding.rootView, message, Snackbar.LENGTH_LONG).show()
            }
        } else if (intent.getBooleanExtra("SEND_MONEY_SUCCESS", false)) {
            val amount = intent.getDoubleExtra("TRANSACTION_AMOUNT", 0.0)
            val recipientName = intent.getStringExtra("RECIPIENT_NAME")

            if (amount != 0.0 && !recipientName.isNullOrEmpty()) {
                val message = getString(
                    R.string.activity_topup_transfer_transfer_send_success_screen_title_text,
                    CurrencyFormatter.format(amount, "EUR"),
                    recipientName
                )
                Snackbar.make(binding.rootView, message, Snackbar.LENGTH_LONG).show()
            }
        } else if (intent.getBooleanExtra("REQUEST_PHYSICAL_CARD_SUCCESS", false)) {
            NewCardSuccessDialog.Factory.show(supportFragmentManager, null)
        } else if (intent.getBooleanExtra("REQUEST_VIRTUAL_CARD_SUCCESS", false)) {
            val virtualCardDescription = intent.getStringExtra("REQUEST_VIRTUAL_CARD_NAME")
            val message = getString(R.string.activity_dashboard_virtual_card_created_snackbar_text, virtualCardDescription)
            // Anchoring to the bottom navigation places the snackbar above the bar rather than
            // over it.
            Snackbar.make(binding.rootView, message, Snackbar.LENGTH_LONG)
                .setAnchorView(binding.bottomNavigation)
                .show()
        }
    }

    override fun onResume() {
        super.onResume()

        // For these three statuses the CARDS destination is selected; its id is the transactions
        // menu id.
        if (StringUtils.isEqual("WALLET", UserData.INSTANCE.status) ||
            StringUtils.isEqual("PENDING_SHIPMENT", UserData.INSTANCE.status) ||
            StringUtils.isEqual("SHIPPED", UserData.INSTANCE.status)
        ) {
            selectTab(binding.bottomNavigation, Destination.CARDS.id)
        }

        // Until the preference becomes true, every resume selects the loyalty tab. This check runs
        // after the status check, so when both apply the loyalty tab is the one that ends up
        // selected.
        val okbTabClicked = PreferencesHelper.getBoolean("DASHBOARD_SCREEN_LOYALTY_TAB_CLICKED_TAG", false)
        if (!okbTabClicked) {
            selectTab(binding.bottomNavigation, Destination.LOYALTY.id)
        }
    }

    /**
     * CARDS and TRANSACTIONS share one menu id. DETAILS is not a menu id; it is only compared
     * against the code passed to initFragmentMap.
     */
    enum class Destination(val id: Int) {
        TRANSACTIONS(R.id.activity_dashboard_navigation_transactions),
        CARDS(R.id.activity_dashboard_navigation_transactions),
        LOYALTY(R.id.activity_dashboard_navigation_offers),
        B3X(R.id.activity_dashboard_navigation_B3X),
        CRYPTO(R.id.activity_dashboard_navigation_crypto),
        MARKETPLACE(R.id.activity_dashboard_navigation_marketplace),
        DETAILS(-11)
    }

    companion object {
        /**
         * Shared by showTransactionDialog and hideTransactionDialog to find the same dialog
         * instance.
         */
        private const val TRANSACTION_DIALOG_TAG = "DashboardActivity_transaction_dialog"
    }
}
