package com.dravono.bnext.newregister.cybelor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.activities.common.ScanDocumentPermissionsDeniedActivity
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.norsavio.NewRegisterNorsaVioActivity
import com.dravono.bnext.norsavio.error.NewRegisterNorsaVioErrorFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
 * The document step of a new user: the requirements, the confirmation, the KYC permission, then the scan screen of the
 * document SDK. The licence server refuses the SDK's licence: the scan screen shows its error screen, whose retry
 * returns to the document step with no scan sent. The document step's begin asks for the camera; refused, the screen
 * that leads to the app's settings opens instead of the scan.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewRegisterCybeLorFragmentTest {

    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    @Test
    fun scanScreenStartsAndItsLicenceRefusalEndsInTheScanError() {
        val phone = "611000006"
        val userId = RegisterSupport.registerNewUser(server, phone)
        val activity = RegisterSupport.start(phone, null, "LAUNCH_KYC_ARG" to true)

        val document = RegisterSupport.toDocumentStep(activity)
        // The camera is granted: begin opens the scan screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        document.requireView().findViewById<android.view.View>(R.id.fragment_new_register_step_button).performClick()
        JobSupport.idleUntil(1000) { false }

        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(NewRegisterNorsaVioActivity::class.java.name, scan.intent.component!!.className)
        assertEquals("NATIONAL_ID", scan.intent.getStringExtra("BUNDLE_BNEXT_DOCUMENT_TYPE_ARG"))

        // The scan screen gets the SDK's credentials, the SDK asks the licence server, which refuses.
        val scanController = Robolectric.buildActivity(NewRegisterNorsaVioActivity::class.java, scan.intent).setup()
        val scanActivity = scanController.get()
        assertTrue(JobSupport.idleUntil(30000) {
            scanActivity.supportFragmentManager.findFragmentById(R.id.activity_new_register_norsavio_container) is NewRegisterNorsaVioErrorFragment
        })

        // Its retry cancels the scan; the registration stays on the document step and the server got no scan.
        val error = scanActivity.supportFragmentManager.findFragmentById(R.id.activity_new_register_norsavio_container)!!
        RegisterSupport.all<com.dravono.bnext.ui_toolkit.actions.BnextButton>(error.requireView()).first { it.isShown }.performClick()
        assertTrue(scanActivity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanActivity).resultCode)
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, Intent())
        JobSupport.idleUntil(1000) { false }
        assertTrue(RegisterSupport.current(activity) is NewRegisterCybeLorFragment)
        assertFalse(server.store.userById(userId).has("identity"))
    }

    @Test
    fun aRefusedCameraOpensTheScreenThatLeadsToTheAppSettings() {
        RegisterSupport.registerNewUser(server, "611000008")
        val activity = RegisterSupport.start("611000008", null, "LAUNCH_KYC_ARG" to true)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        RegisterSupport.toDocumentStep(activity).requireView().findViewById<View>(R.id.fragment_new_register_step_button).performClick()

        // The system asks for the camera and the user refuses: the screen leading to the app's settings opens.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(ScanDocumentPermissionsDeniedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun userWhoseIdentityIsValidatedMayNotStartTheCheckAgain() {
        val phone = "611000007"
        val userId = RegisterSupport.registerNewUser(server, phone)
        server.store.userById(userId).add("identity", com.google.gson.JsonObject().apply { addProperty("status", "VALIDATED") })
        val activity = RegisterSupport.start(phone, null, "LAUNCH_KYC_ARG" to true)
        val requirements = RegisterSupport.waitFor<com.dravono.bnext.newregister.cybelor.requirements.NewRegisterCybeLorRequirementsFragment>(activity)
        requirements.requireView().findViewById<android.view.View>(R.id.next_button).performClick()
        check(JobSupport.idleUntil { requirements.childFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment } })
        val dialog = requirements.childFragmentManager.fragments.first { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment
        RegisterSupport.clickText(dialog.dialog!!.window!!.decorView, activity.getString(R.string.button_caption_begin))
        val ready = RegisterSupport.waitFor<com.dravono.bnext.newregister.cybelor.ready.NewRegisterCybeLorReadyFragment>(activity)
        ready.requireView().findViewById<android.view.View>(R.id.fragment_new_register_step_button).performClick()

        // The server refuses a new check: the user data is read again and the register status screen opens.
        assertTrue(JobSupport.idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(com.dravono.bnext.newregister.error.NewRegisterErrorActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
