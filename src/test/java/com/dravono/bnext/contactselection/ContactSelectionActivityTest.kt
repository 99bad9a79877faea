package com.dravono.bnext.contactselection

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dravono.bnext.DashboardSupport
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.common.contactspermission.ValidateContactsPermissionsHostActivity
import com.dravono.bnext.architecture.views.fragments.common.contactspermission.ContactsPermissionsContainerFragment
import com.dravono.bnext.architecture.views.fragments.common.contactspermission.ContactsPermissionsDeniedContainerFragment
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

/** Before money is sent to a contact, the contact list asks for READ_CONTACTS through the permission screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactSelectionActivityTest {

    private lateinit var server: BankServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = JobSupport.startServer()
        JobSupport.signIn("600000001", "135790")
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
    }

    @After
    fun stop() = server.stop()

    private fun current(host: ValidateContactsPermissionsHostActivity): Fragment? =
        (host.supportFragmentManager.findFragmentById(R.id.activity_validate_contacts_permissions_nav_graph_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Opens the contact list for sending money (dashboard, send, the sheet's row) and follows it to the permission screen it starts. */
    private fun openPermissionScreen(): Pair<ContactSelectionActivity, ValidateContactsPermissionsHostActivity> {
        val selection = DashboardSupport.start<ContactSelectionActivity>(
            DashboardSupport.fromPaymentsSheet(R.string.fragment_dashboard_payments_transfers_send_money_label))
        val started = shadowOf(selection).nextStartedActivity
        assertEquals(ValidateContactsPermissionsHostActivity::class.java.name, started.component?.className)
        assertEquals(selection.getString(R.string.activity_contact_selection_send_title), started.getStringExtra("FLOW_NAME"))
        val host = Robolectric.buildActivity(ValidateContactsPermissionsHostActivity::class.java, started).setup().get()
        assertTrue(JobSupport.idleUntil { current(host) is ContactsPermissionsContainerFragment })
        return selection to host
    }

    @Test
    fun grantingTheContactsPermissionReturnsToTheContactList() {
        val (selection, host) = openPermissionScreen()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        current(host)!!.requireView().findViewById<View>(R.id.permissions_button).performClick()
        assertTrue(JobSupport.idleUntil { host.isFinishing })
        assertFalse(selection.isFinishing)
    }

    @Test
    fun refusingThePermissionLeadsToTheSettingsStepAndLeavingItClosesTheContactList() {
        val (selection, host) = openPermissionScreen()
        current(host)!!.requireView().findViewById<View>(R.id.permissions_button).performClick()
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(JobSupport.idleUntil { current(host) is ContactsPermissionsDeniedContainerFragment })

        current(host)!!.requireView().findViewById<View>(R.id.permissions_secondary_button).performClick()
        assertTrue(JobSupport.idleUntil { host.isFinishing && selection.isFinishing })
    }
}
