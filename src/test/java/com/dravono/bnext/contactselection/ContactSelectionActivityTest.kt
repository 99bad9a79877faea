/*
 * Exercises the contact list used to send and request money, with the test PhoneBook provider
 * installed as the device's contacts and READ_CONTACTS granted before each test. Money tests pick
 * a contact by name, fill the transfer screen, then read balances or payment requests from the
 * stub server's store. Permission tests first call openPermissionScreen, which revokes the
 * permission so the list starts the permission host. It returns both activities, and the test
 * drives the host's navigation fragments through current.
 */
package com.dravono.bnext.contactselection

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.common.contactspermission.ValidateContactsPermissionsHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import com.dravono.bnext.architecture.views.fragments.common.contactspermission.ContactsPermissionsContainerFragment
import com.dravono.bnext.architecture.views.fragments.common.contactspermission.ContactsPermissionsDeniedContainerFragment
import com.dravono.bnext.ui_toolkit.input.BnextInputSearch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/**
 * Money sent to and requested from a phone-book contact who is a user, picked on the contact list; before that, the
 * list asks for READ_CONTACTS through the permission screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactSelectionActivityTest {

    private lateinit var server: BankServer
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
        // Registers the fixed phone book under the contacts authority; with the permission granted
        // next, the list can read it.
        PhoneBook.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @After
    fun stop() = server.stop()

    /**
     * The fragment the nav host is showing. The cast fails if the container holds anything but a
     * NavHostFragment, and the result is null before a destination is set.
     */
    private fun current(host: ValidateContactsPermissionsHostActivity): Fragment? =
        (host.supportFragmentManager.findFragmentById(R.id.activity_validate_contacts_permissions_nav_graph_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Opens the contact list for sending money (dashboard, send, the sheet's row) and follows it to the permission screen it starts. */
    private fun openPermissionScreen(): Pair<ContactSelectionActivity, ValidateContactsPermissionsHostActivity> {
        // Revoked here so that the list starts the permission host instead of reading contacts.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
        val selection = DashboardSupport.start<ContactSelectionActivity>(
            DashboardSupport.fromPaymentsSheet(R.string.fragment_dashboard_payments_transfers_send_money_label))
        // Robolectric does not launch started activities, so the intent is read back and the host
        // is built from it by hand below.
        val started = shadowOf(selection).nextStartedActivity
        assertEquals(ValidateContactsPermissionsHostActivity::class.java.name, started.component?.className)
        // The flow name handed to the permission screen must be the send title.
        assertEquals(selection.getString(R.string.activity_contact_selection_send_title), started.getStringExtra("FLOW_NAME"))
        val host = Robolectric.buildActivity(ValidateContactsPermissionsHostActivity::class.java, started).setup().get()
        assertTrue(JobSupport.idleUntil { current(host) is ContactsPermissionsContainerFragment })
        return selection to host
    }

    /**
     * Balance of the stored user with that phone number, as the server keeps it.
     */
    private fun balance(phone: String) = server.store.balance(server.store.userByPhone(phone))

    /**
     * Taps Carla's row (by her phone-book name) on the list; on the transfer screen it opens, types the amount key by
     * key and the concept, if any, then taps the button.
     */
    private fun toCarla(selection: ContactSelectionActivity, amount: String, concept: String? = null) {
        // start builds the activity the tap launched; the transfer button only enables once the
        // amount is accepted, hence the poll below.
        val transfer = DashboardSupport.start<TopupTransferActivity>(DashboardSupport.tapText(selection, "Carla From The Gym"))
        // Typed key by key so the field sees every keystroke; 7,25 uses a comma as the decimal
        // separator.
        JobSupport.type(transfer.binding.activityTopupTransferAmountInput.editText!!, amount)
        concept?.let { transfer.binding.activityTopupTransferConceptInput.editText!!.setText(it) }
        assertTrue(JobSupport.idleUntil { transfer.binding.activityTopupTransferButton.isEnabled })
        transfer.binding.activityTopupTransferButton.performClick()
        JobSupport.started(transfer, DashboardActivity::class.java)
    }

    @Test
    fun sendingMoneyToAPhoneBookContactMovesItFromOneBalanceToTheOther() {
        val list = DashboardSupport.start<ContactSelectionActivity>(
            DashboardSupport.fromPaymentsSheet(R.string.fragment_dashboard_payments_transfers_send_money_label))
        // Bruno's phone-book number belongs to a user, so he is listed; the Plumber's belongs to
        // none and must be left out.
        assertTrue(JobSupport.idleUntil { JobSupport.shows(list.window.decorView, "Bruno B.") })
        assertFalse(JobSupport.shows(list.window.decorView, "Plumber"))
        toCarla(list, "7,25")
        // Sending 7.25 takes the sender's 1250.50, the starting balance the other tests here use,
        // down to 1243.25; Carla ends at exactly 7.25, so she starts at zero.
        assertEquals(1243.25, balance("600000001"), 0.001)
        assertEquals(7.25, balance("600000003"), 0.001)
    }

    @Test
    fun aContactPickedFromASearchLeavesTheWholeListBehindWithAnEmptySearchBox() {
        val list = DashboardSupport.start<ContactSelectionActivity>(
            DashboardSupport.fromPaymentsSheet(R.string.fragment_dashboard_payments_transfers_send_money_label))
        assertTrue(JobSupport.idleUntil { JobSupport.shows(list.window.decorView, "Bruno B.") })
        // single() throws unless the screen has exactly one search input holding exactly one
        // EditText.
        fun search() = JobSupport.views(list.window.decorView).filterIsInstance<BnextInputSearch>().single()
            .let { JobSupport.views(it).filterIsInstance<EditText>().single() }
        JobSupport.type(search(), "carla")
        // Filtering is not immediate, so the list is polled until Bruno drops out.
        assertTrue(JobSupport.idleUntil { !JobSupport.shows(list.window.decorView, "Bruno B.") })

        DashboardSupport.start<TopupTransferActivity>(DashboardSupport.tapText(list, "Carla From The Gym"))
        // Back from the transfer, the list shows every contact again and the search box must be
        // empty.
        assertTrue(JobSupport.idleUntil { JobSupport.shows(list.window.decorView, "Bruno B.") })
        assertEquals("", search().text.toString())
    }

    @Test
    fun requestingMoneyFromAPhoneBookContactReachesThem() {
        // The request-money link opens the same contact list, so the send helper serves here too,
        // this time with a concept.
        toCarla(DashboardSupport.fromLink("bnext://request_money"), "7,25", "Gym fee")
        // last() takes the newest entry; the request made here is expected to be the one appended
        // last.
        val request = server.store.seed.getAsJsonArray("paymentRequests").map { it.asJsonObject }.last()
        // Sender id, receiver id and state are compared as one list, so a mismatch shows all
        // three.
        assertEquals(listOf("user-1", "user-3", "SENT"), listOf("fromUserId", "toUserId", "state").map { request.get(it).asString })
        assertEquals(7.25, request.getAsJsonObject("amount").get("amount").asDouble, 0.001)
        assertEquals("Gym fee", request.get("concept").asString)
    }

    @Test
    fun grantingTheContactsPermissionReturnsToTheContactList() {
        val (selection, host) = openPermissionScreen()
        // Granted before the tap, so the host finds the permission already held when the button is
        // pressed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        current(host)!!.requireView().findViewById<View>(R.id.permissions_button).performClick()
        // The host finishing while the list stays alive means the flow returns to the contact
        // list.
        assertTrue(JobSupport.idleUntil { host.isFinishing })
        assertFalse(selection.isFinishing)
    }

    @Test
    fun refusingThePermissionLeadsToTheSettingsStepAndLeavingItClosesTheContactList() {
        val (selection, host) = openPermissionScreen()
        current(host)!!.requireView().findViewById<View>(R.id.permissions_button).performClick()
        // With the permission still denied, the button makes the host request it; Robolectric
        // records the request instead of showing a dialog.
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(JobSupport.idleUntil { current(host) is ContactsPermissionsDeniedContainerFragment })

        // Leaving the settings step must close both the host and the contact list.
        current(host)!!.requireView().findViewById<View>(R.id.permissions_secondary_button).performClick()
        assertTrue(JobSupport.idleUntil { host.isFinishing && selection.isFinishing })
    }
}
