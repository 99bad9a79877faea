package com.dravono.bnext.newregister.verification

import android.app.Activity
import android.content.Intent
import com.dravono.bnext.JobSupport
import com.dravono.bnext.R
import com.dravono.bnext.newregister.RegisterSupport
import com.dravono.bnext.newregister.peldato.NewRegisterPeldaToFragment
import com.dravono.bnext.newregister.verifyaddress.alert.NewRegisterVerifyAlertFragment
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.BankServer

/**
 * A new user's document scan returns its scan id to the registration; the server reads the document; the data
 * review shows what it read and the user confirms it: the server holds the identity as validated and the card
 * choice follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewRegisterVerificationFragmentTest {

    // Spanish ID card (TD1): CARMEN ESPANOLA GARCIA, DNI 12345678Z, born 1980-01-01, expires 2030-01-01.
    private val mrz = "IDESPCAA123456912345678Z<<<<<<" + "8001014F3001019ESP<<<<<<<<<<<3" + "ESPANOLA<GARCIA<<CARMEN<<<<<<<"

    private lateinit var server: BankServer

    @Before
    fun start() { server = JobSupport.startServer() }

    @After
    fun stop() = server.stop()

    /** A new user at the document step whose scan of the document with this MRZ returns to the registration. */
    private fun scanned(phone: String, mrz: String): Pair<String, com.dravono.bnext.newregister.NewRegisterNavHostActivity> {
        val userId = RegisterSupport.registerNewUser(server, phone)
        val activity = RegisterSupport.start(phone, null, "LAUNCH_KYC_ARG" to true)
        val document = RegisterSupport.toDocumentStep(activity)
        document.requireView().findViewById<android.view.View>(R.id.fragment_new_register_step_button).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult

        // The scan the document SDK sends to its scan server, and the scan id its screen returns.
        val scanId = "scan-$phone"
        val form = FormBody.Builder().add("licenseId", "license-$userId").add("scanId", scanId)
            .add("documentType", "ESP").add("back", mrz.chunked(30).joinToString("\n")).build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "scan.json").post(form).build()).execute().use { check(it.isSuccessful) { it.body!!.string() } }
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("BUNDLE_SCAN_ID_TAG", scanId))
        return userId to activity
    }

    @Test
    fun scannedDataIsReviewedAndConfirmed() {
        val phone = "611000014"
        val (userId, activity) = scanned(phone, mrz)
        val scanId = "scan-$phone"
        val review = RegisterSupport.waitFor<NewRegisterVerificationFragment>(activity)
        assertEquals(scanId, server.store.userById(userId).getAsJsonObject("identity").get("scanId").asString)
        assertTrue(JobSupport.idleUntil { RegisterSupport.shows(review.requireView(), "CARMEN ESPANOLA GARCIA") })
        assertTrue(RegisterSupport.shows(review.requireView(), "12345678Z"))

        RegisterSupport.clickPrimary(RegisterSupport.all<BnextButtonDocked>(review.requireView()).single())
        RegisterSupport.waitFor<NewRegisterPeldaToFragment>(activity)
        assertEquals("VALIDATED", server.store.userById(userId).getAsJsonObject("identity").get("status").asString)
    }

    @Test
    fun expiredDocumentIsNotConfirmed() {
        // The same card, expired on 2020-01-01.
        val (userId, activity) = scanned("611000015", mrz.replace("3001019ESP", "2001012ESP"))
        val review = RegisterSupport.waitFor<NewRegisterVerificationFragment>(activity)
        assertTrue(JobSupport.idleUntil { RegisterSupport.shows(review.requireView(), "12345678Z") })
        RegisterSupport.clickPrimary(RegisterSupport.all<BnextButtonDocked>(review.requireView()).single())

        // The sheet asking to complete the data opens over the review.
        assertTrue(JobSupport.idleUntil { RegisterSupport.fragments(activity).any { it is NewRegisterVerifyAlertFragment } })
        assertEquals("PENDING", server.store.userById(userId).getAsJsonObject("identity").get("status").asString)
    }
}
