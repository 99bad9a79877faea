/*
 * Drives the crypto transfer flow under Robolectric from the dashboard, through country selection
 * and the recipient screen, to the add-bank-account form, then fills that form and checks the
 * payee list the test server keeps as well as the shared view model. toForm does the navigation
 * once per test and returns a Form that finds the form's views again on every read. Each step
 * waits with JobSupport.idleUntil for the next screen before it touches that screen. start() has
 * to start the server and sign in before any activity is built.
 */
package com.dravono.bnext.zalnelor.addbankcontact

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.input.BnextDropdown
import com.dravono.bnext.ui_toolkit.input.BnextInput
import com.dravono.bnext.zalnelor.ZalneLorNavHostActivity
import com.dravono.bnext.zalnelor.contacts.ZalneLorContactsFragment
import com.dravono.bnext.zalnelor.countryselector.ZalneLorCountrySelectorFragment
import com.dravono.bnext.zalnelor.dashboard.ZalneLorDashboardFragment
import com.dravono.bnext.zalnelor.sendmoney.ZalneLorSendMoneyFragment
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.BankServer
import ui.transfer.viewmodel.ZalneLorViewModel

/**
 * Crypto transfer to a new bank account: from the recipient screen the user adds a payee through the
 * country's form, which the server validates and keeps, and goes on to the amount with it.
 */
@RunWith(RobolectricTestRunner::class)
class ZalneLorAddBankAccountFragmentTest {

    /**
     * Started before each test and stopped after it, so each test reads its own payee store.
     */
    private lateinit var server: BankServer

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
    }

    @After
    fun stop() = server.stop()

    /**
     * The nav host's child fragments are listed in the order they were added, so last() takes the
     * screen on top. The !! and last() throw instead of returning null when the host or its
     * children are missing.
     */
    private fun ZalneLorNavHostActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.activity_zalne_lor_nav_host_fragment)!!.childFragmentManager.fragments.last()

    private class Form(val activity: ZalneLorNavHostActivity, val screen: Fragment) {
        // This is a getter, so every read walks the view tree as it is at that moment, not as it
        // was when the Form was made.
        val views get() = (screen.requireView() as android.view.ViewGroup).descendants
        // Inputs are matched by hint text, and first throws NoSuchElementException when no input
        // has that hint.
        fun input(label: String) = views.filterIsInstance<BnextInput>().first { it.hint == label }
        // single() throws if the form shows no dropdown or more than one, and the button below
        // follows the same rule.
        val type get() = views.filterIsInstance<BnextDropdown>().single()
        val button get() = views.filterIsInstance<BnextButton>().single()
    }

    /** Dashboard, send, the sheet's crypto transfer row; start screen, country, recipient screen, then its add-bank-account action. */
    private fun toForm(): Form {
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so that clicks reach the views.
        val activity = Robolectric.buildActivity(ZalneLorNavHostActivity::class.java,
            DashboardSupport.fromPaymentsSheet(R.string.fragment_dashboard_payments_transfers_crypto_transfer_label)).setup().visible().get()
        // The wait covers the view as well as the fragment type, because findViewById on the next
        // line needs the dashboard's layout to be inflated.
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorDashboardFragment && activity.screen().view != null })
        activity.findViewById<BnextButton>(R.id.fragment_crypto_transfer_dashboard_send_button).performClick()
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorCountrySelectorFragment })
        (activity.screen() as ZalneLorCountrySelectorFragment).onCountrySelected("MX")
        // The wait is for a resumed screen, not just the fragment type, before its view tree is
        // searched.
        assertTrue(JobSupport.idleUntil { activity.screen() is ZalneLorContactsFragment && activity.screen().isResumed })
        // The bank tab's add action.
        activity.screen().requireView().let { it as android.view.ViewGroup }.descendants
            .filterIsInstance<TextView>().first { it.text == "Contacts CLABE tab" }.let { it.parent as android.view.View }.performClick()
        // The predicate below fills this in when the button appears. If the button never appears,
        // assertTrue fails before add is read, so the lateinit is never read uninitialised.
        lateinit var add: BnextButton
        assertTrue(JobSupport.idleUntil {
            activity.screen().requireView().let { it as android.view.ViewGroup }.descendants
                .filterIsInstance<BnextButton>().firstOrNull { it.text == "Add bank account" }?.also { add = it } != null
        })
        add.performClick()
        // The fragment type alone is not enough: its view must also hold at least one BnextInput,
        // since Form.input looks inputs up at once.
        assertTrue(JobSupport.idleUntil {
            (activity.screen() as? ZalneLorAddBankAccountFragment)?.view?.let { v ->
                (v as android.view.ViewGroup).descendants.any { it is BnextInput }
            } == true
        })
        // The screen is captured here, so the Form keeps pointing at this fragment after
        // navigation moves on. The activity is kept for that later navigation check.
        return Form(activity, activity.screen())
    }

    /**
     * Reads the payees array inside user-1's cryptoTransfer object in the server store. Gson's
     * getAsJsonObject returns null for a missing key, and the chained call would then throw.
     */
    private fun payees(): JsonArray = server.store.userById("user-1").getAsJsonObject("cryptoTransfer").getAsJsonArray("payees")

    @Test
    fun aNewClabePayeeIsRegisteredAndTakenToTheAmount() {
        val form = toForm()
        // The count is taken before submitting, so the check below is relative to whatever the
        // store already holds: with saved = 2, the wait ends at 3.
        val saved = payees().size()
        form.input("Name").text = "Luis"
        form.input("Last name").text = "Soto"
        form.type.selectItem("CLABE")
        form.input("Account number").text = "012180000123456782"
        // All four fields must be accepted before the button is enabled, and waiting rather than
        // asserting at once lets that settle on the looper.
        assertTrue(JobSupport.idleUntil { form.button.isEnabled })
        form.button.performClick()
        assertTrue(JobSupport.idleUntil { payees().size() == saved + 1 })
        // last() assumes the server appends the new payee at the end of the array.
        val payee = payees().last().asJsonObject
        assertEquals("012180000123456782", payee.get("clabe").asString)
        assertEquals("Luis", payee.get("name").asString)
        assertTrue(JobSupport.idleUntil { form.activity.screen() is ZalneLorSendMoneyFragment && form.activity.screen().view != null })
        // A ViewModelProvider on the activity returns the instance already held in its
        // ViewModelStore, so this reads the contact the flow selected rather than a fresh model.
        val shared = ViewModelProvider(form.activity)[ZalneLorViewModel::class.java]
        assertEquals(payee.get("id").asString, shared.selectedContact.id)
    }

    @Test
    fun aDebitCardTypeClearsAndRevalidatesTheNumberAndTheServerRefusesABadCard() {
        val form = toForm()
        val saved = payees().size()
        form.input("Name").text = "Luis"
        form.input("Last name").text = "Soto"
        form.type.selectItem("CLABE")
        form.input("Account number").text = "012180000123456782"
        assertTrue(JobSupport.idleUntil { form.button.isEnabled })
        // Another account type: the number is cleared and must now be a 16-digit card number.
        form.type.selectItem("Debit card")
        // The wait's result is not asserted. The assertEquals below does the check and shows the
        // actual text if the number was never cleared.
        JobSupport.idleUntil { form.input("Account number").text.isEmpty() }
        assertEquals("", form.input("Account number").text)
        assertFalse(form.button.isEnabled)
        form.input("Account number").text = "012180000123456782"
        // The error is read right after the text is set, so the input validates synchronously.
        // Under the card type, the same 18-digit value is now refused.
        assertEquals("Check the account number", form.input("Account number").error?.toString())
        assertFalse(form.button.isEnabled)
        // 16 digits but a wrong check digit: the server refuses it and keeps no payee.
        form.input("Account number").text = "4000000000000001"
        // This number only passes the form's own check; the refusal comes from the server after
        // the click.
        assertTrue(JobSupport.idleUntil { form.button.isEnabled })
        form.button.performClick()
        // The error popup (a loading dialog may also have been shown).
        fun popup() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
        // The server's answer arrives asynchronously, so the test waits for the popup.
        assertTrue(JobSupport.idleUntil { popup() != null })
        // If the message view is missing, the null becomes the string "null" and the equality
        // below fails.
        val message = popup()!!.findViewById<TextView>(android.R.id.message)?.text
        assertEquals("The card number is not valid", message.toString())
        // The count is unchanged because the refused card left nothing in the store.
        assertEquals(saved, payees().size())
    }
}
