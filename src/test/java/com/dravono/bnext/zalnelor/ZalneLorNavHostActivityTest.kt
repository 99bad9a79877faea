/*
 * Runs the crypto transfer flow under Robolectric against a fresh stub bank server, with user-1
 * signed in, user-2 registered for crypto transfers and a fake contacts provider returning
 * user-2's number. Tests reach the flow's dashboard from the payments sheet, and helper chains
 * walk through country selection, the contact list and the amount screen, waiting with
 * JobSupport.idleUntil for each next fragment of the nav host. Results are checked in the server's
 * JSON store (orders, balance, registration) and in the shown views, dialogs and started intents.
 */
package com.dravono.bnext.zalnelor

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.injection.base.ContactsListFragment
import app.zalnelor.adapter.ContactsAdapter
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.contexts.webview.InternationalTransferWebViewActivity
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.ui_toolkit.input.BnextInput
import com.dravono.bnext.zalnelor.confirm.ZalneLorConfirmFragment
import com.dravono.bnext.zalnelor.countryselector.ZalneLorCountrySelectorFragment
import com.dravono.bnext.zalnelor.dashboard.ZalneLorDashboardFragment
import com.dravono.bnext.zalnelor.infofragments.ZalneLorInfoSheet
import com.dravono.bnext.zalnelor.infofragments.exchangerateinfo.ZalneLorExchangeRateInfoFragment
import com.dravono.bnext.zalnelor.infofragments.priceinfo.ZalneLorPriceInfoFragment
import com.dravono.bnext.zalnelor.onboarding.ZalneLorOnboardingFragment
import com.dravono.bnext.zalnelor.sendmoney.ZalneLorSendMoneyFragment
import com.dravono.bnext.zalnelor.transactionlist.CrytpoTransferTransactionListFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.BankServer

/**
 * Crypto transfer: from the dashboard's send button and payments sheet to the flow's start (service check, registration check, dashboard) the user picks the country,
 * a phone contact who uses the app, types the amount and confirms; over the sender's maximum the amount is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ZalneLorNavHostActivityTest {

    /** The phone's address book: Bruno's number. */
    class PhoneBook : ContentProvider() {
        /**
         * Returning true marks the provider as started.
         */
        override fun onCreate() = true
        /**
         * Every query returns the same single row whatever the uri, selection or sort;
         * MatrixCursor.addRow needs the two values to match the projection's column count.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf("Bruno", "+34 600 000 002")) }
        /**
         * The provider is read-only: type, insert, delete and update change nothing and return
         * null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        // Bruno uses crypto transfers too, so he is a contact the transfer can go to.
        server.store.userById("user-2").add("cryptoTransfer", JsonParser.parseString("""{"registered": true, "payees": [], "orders": []}"""))
        JobSupport.signIn("600000001", "135790")
        // READ_CONTACTS is granted so the contact list can query PhoneBook without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Registers PhoneBook under the contacts authority, so the app's contact queries reach it.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
    }

    @After
    fun stop() = server.stop()

    /**
     * The last fragment in the nav host's child manager is taken as the shown screen; the !! fails
     * if the host fragment is missing.
     */
    private fun ZalneLorNavHostActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.activity_zalne_lor_nav_host_fragment)!!.childFragmentManager.fragments.last()

    /**
     * The fragment and all its nested child fragments, depth first, each parent before its
     * children.
     */
    private fun Fragment.deep(): Sequence<Fragment> = sequenceOf(this) + childFragmentManager.fragments.asSequence().flatMap { it.deep() }

    /** The flow as the dashboard's send button and the payments sheet's row start it. */
    private fun open() = DashboardSupport.start<ZalneLorNavHostActivity>(
        DashboardSupport.fromPaymentsSheet(R.string.fragment_dashboard_payments_transfers_crypto_transfer_label))

    /** Start screen to the amount screen with Bruno chosen. */
    private fun toAmount(): Pair<ZalneLorNavHostActivity, ZalneLorSendMoneyFragment> {
        val activity = open()
        // The view is awaited too, so the activity's findViewById can find the send button.
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorDashboardFragment && activity.screen().view != null })
        activity.findViewById<BnextButton>(R.id.fragment_crypto_transfer_dashboard_send_button).performClick()
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorCountrySelectorFragment })
        // What a tap on the country's row reports.
        (activity.screen() as ZalneLorCountrySelectorFragment).onCountrySelected("MX")
        var contacts: RecyclerView? = null
        // Polls until a ContactsListFragment nested anywhere under the screen holds a RecyclerView
        // with at least one item.
        assertTrue(JobSupport.idleUntil {
            contacts = activity.screen().deep().filterIsInstance<ContactsListFragment>().firstOrNull()?.view
                ?.let { v -> (v as? android.view.ViewGroup)?.descendants?.filterIsInstance<RecyclerView>()?.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
            contacts != null
        })
        // Not asserted, since the cast below fails anyway if no holder exists for position 0.
        JobSupport.idleUntil { contacts!!.findViewHolderForAdapterPosition(0) != null }
        (contacts!!.findViewHolderForAdapterPosition(0) as ContactsAdapter.ContactViewHolder).binding.listItem.performClick()
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorSendMoneyFragment && activity.screen().view != null })
        return activity to activity.screen() as ZalneLorSendMoneyFragment
    }

    /**
     * The amount field, whose id is note_input.
     */
    private fun ZalneLorSendMoneyFragment.sendInput() = requireView().findViewById<BnextInput>(R.id.note_input)

    /** On to the confirm screen with 100 EUR typed. */
    private fun toConfirm(): Pair<ZalneLorNavHostActivity, Fragment> {
        val (activity, amount) = toAmount()
        // BnextInput wraps the field, so the text goes to its first EditText descendant.
        amount.sendInput().descendants.filterIsInstance<EditText>().first().setText("100")
        // Waits for validation to enable the button without asserting; the confirm-screen wait
        // below fails if the click does nothing.
        JobSupport.idleUntil { amount.requireView().findViewById<BnextButton>(R.id.send_button).isEnabled }
        amount.requireView().findViewById<BnextButton>(R.id.send_button).performClick()
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorConfirmFragment && activity.screen().view != null })
        return activity to activity.screen()
    }

    /**
     * All TextView texts under a view; the cast throws for a view that is not a ViewGroup.
     */
    private fun View.texts() = (this as ViewGroup).descendants.filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun aCryptoTransferToAContactIsConfirmedAndPaidFromTheBalance() {
        val (activity, confirm) = toConfirm()
        val text = confirm.getString(R.string.fragment_crypto_transfer_confirm_button)
        (confirm.requireView() as android.view.ViewGroup).descendants.filterIsInstance<android.widget.TextView>()
            .first { it.text.toString() == text && it.isShown }.performClick()
        val ana = server.store.userById("user-1")
        val orders = ana.getAsJsonObject("cryptoTransfer").getAsJsonArray("orders")
        // The tap must lead the store to mark an order CONFIRMED.
        assertTrue(JobSupport.idleUntil { orders.any { it.asJsonObject.get("status").asString == "CONFIRMED" } })
        // The entry at the end of the orders array is the one checked.
        val order = orders.last().asJsonObject
        assertEquals("user-2", order.getAsJsonObject("to").get("userId").asString)
        // The balance is expected to drop by 101.0 after 100 was typed, 1.0 more than the amount.
        assertEquals(1250.50 - 101.0, server.store.balance(ana), 0.001)
        // After confirming, the flow returns to its dashboard.
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorDashboardFragment })
    }

    @Test
    @Config(qualifiers = "h1000dp") // every row of the confirm table on screen
    fun theFeeAndRateRowsOpenTheirInfoSheets() {
        val (_, confirm) = toConfirm()
        // Taps the list row whose texts include the label, then waits for a child fragment of the
        // given sheet class that shows the expected title.
        fun tap(label: Int, sheet: Class<out ZalneLorInfoSheet>, title: String) {
            val text = confirm.getString(label)
            // Not asserted; first below throws if the label never shows.
            JobSupport.idleUntil { confirm.requireView().texts().contains(text) }
            (confirm.requireView() as ViewGroup).descendants.filterIsInstance<BnextListItem>().first { text in it.texts() }.performClick()
            assertTrue(JobSupport.idleUntil {
                confirm.childFragmentManager.fragments.any { sheet.isInstance(it) && it.view?.texts()?.contains(title) == true }
            })
        }
        tap(R.string.fragment_crypto_transfer_confirm_fee_title, ZalneLorPriceInfoFragment::class.java, "About the fee")
        tap(R.string.fragment_crypto_transfer_detail_table_transfer_exchange_rate_title, ZalneLorExchangeRateInfoFragment::class.java, "About the exchange rate")
    }

    @Test
    fun anAmountOverTheMaximumIsRefused() {
        val (_, amount) = toAmount()
        // 1100 is expected to exceed the sender's maximum.
        amount.sendInput().descendants.filterIsInstance<EditText>().first().setText("1100")
        val message = amount.getString(R.string.fragment_crypto_transfer_send_money_send_input_max_limit_error)
        // The refusal shows as the error text of the BnextInput itself.
        assertTrue(JobSupport.idleUntil { amount.sendInput().error?.toString() == message })
        // A refused amount must also leave the send button disabled.
        assertTrue(!amount.requireView().findViewById<BnextButton>(R.id.send_button).isEnabled)
    }

    @Test
    fun theCountryScreensBannerOpensThePartnersPageEachTimeItIsTapped() {
        val activity = open()
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorDashboardFragment && activity.screen().view != null })
        activity.findViewById<BnextButton>(R.id.fragment_crypto_transfer_dashboard_send_button).performClick()
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorCountrySelectorFragment && activity.screen().view != null })
        val banner = activity.findViewById<View>(R.id.fragment_crypto_transfer_country_selector_banner)
        // Each of the two taps must start the web view activity; nextStartedActivity consumes the
        // intent, so the second wait needs a new start.
        repeat(2) {
            banner.performClick()
            assertTrue(JobSupport.idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == InternationalTransferWebViewActivity::class.java.name })
        }
    }

    @Test
    fun anUnregisteredUserSeesTheOnboardingAndIsRegisteredOnStart() {
        val ana = server.store.userById("user-1")
        // Removing the crypto block leaves user-1 unregistered before the flow opens.
        ana.remove("cryptoTransfer")
        val activity = open()
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorOnboardingFragment && activity.screen().view != null })
        activity.findViewById<BnextButton>(R.id.fragment_crypto_transfer_onboarding_start_button).performClick()
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorDashboardFragment })
        // Tapping start must register the user in the store.
        assertTrue(ana.getAsJsonObject("cryptoTransfer").get("registered").asBoolean)
    }

    @Test
    fun theOrdersListShowsTheNewestOrdersAndAFailedPageLeavesNoLoadingRow() {
        val orders = server.store.userById("user-1").getAsJsonObject("cryptoTransfer").getAsJsonArray("orders")
        // Adds 40 completed orders, ord-1 to ord-40, all with the same date, so the list has more
        // than one page.
        for (i in 1..40) orders.add(JsonParser.parseString(
            """{"id":"ord-$i","type":"P2P_BNEXT","status":"COMPLETED","date":"2026-12-01 10:00:00","to":{"name":"Name$i","surname":"Diaz"}}"""))
        // The oldest order has no date, so the server fails the page that holds it.
        orders[0].asJsonObject.remove("date")
        val activity = open()
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorDashboardFragment && activity.screen().view != null })
        // Dialogs already shown, so only a newly shown dialog counts below.
        val dialogs = ShadowDialog.getShownDialogs().size
        activity.findViewById<View>(R.id.fragment_crypto_transfer_dashboard_see_all).performClick()
        fun list() = (activity.screen() as? CrytpoTransferTransactionListFragment)?.view?.findViewById<RecyclerView>(R.id.fragment_crypto_transfer_transaction_list_recycler)
        // More than one item rules out a list that holds only a loading row.
        assertTrue(JobSupport.idleUntil { (list()?.adapter?.itemCount ?: 0) > 1 })
        val list = list()!!
        // The first page starts with the newest order.
        assertTrue(JobSupport.idleUntil { list.texts().any { it.endsWith("Name40 Diaz") } })
        // Scrolling to the end asks for the next page, which holds the dateless order.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // A newly shown dialog is taken as the error of the failed page.
        assertTrue(JobSupport.idleUntil { ShadowDialog.getShownDialogs().size > dialogs })
        // No item of the basic_item_loading view type may remain once the page has failed.
        assertTrue(JobSupport.idleUntil { (0 until list.adapter!!.itemCount).none { list.adapter!!.getItemViewType(it) == R.layout.basic_item_loading } })
    }
}
