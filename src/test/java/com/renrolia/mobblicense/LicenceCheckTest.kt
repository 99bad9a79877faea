/*
 * Checks how NorsaVioAPI behaves when the licence check fails: initAPI reports a result that is
 * not accepting and leaves the API uninitialised. After that, the scan and capture calls tried
 * here, including startScan and the camera screen, refuse with API_NOT_INITIALIZED_ERROR instead
 * of doing work. NorsaVioAPI.getInstance() returns a shared instance, so the second test first
 * asserts that initialisation is not done. Results are gathered through callback lambdas into
 * locals and compared after the calls return.
 */
package com.renrolia.mobblicense

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.dravono.bnext.JobSupport
import com.renrolia.norsavio.api.NorsaVioAPI
import com.renrolia.norsavio.api.NorsaVioAPIErrorCode
import com.renrolia.norsavio.api.NorsaVioDocumentSide
import com.renrolia.norsavio.api.NorsaVioDocumentType
import com.renrolia.norsavio.api.ScanOperationMRZ
import com.renrolia.norsavio.api.face.NorsaVioFaceValidationMode
import com.renrolia.norsavio.api.result.NorsaVioDetectionResult
import com.renrolia.norsavio.api.ui.NorsaVioCameraActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BankServer

/** The licence check against the licence server stand-in, which refuses every licence. */
@RunWith(RobolectricTestRunner::class)
class LicenceCheckTest {

    private lateinit var server: BankServer

    @Before
    fun startServer() {
        server = JobSupport.startServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun aScanStartedFromAScreenIsRefusedWhenTheLicenceServerRefusesTheLicence() {
        val results = mutableListOf<MobbLicenseResult>()
        val api = NorsaVioAPI.getInstance()
        // The callback's second argument is the licence result; the first is ignored.
        api.initAPI(RuntimeEnvironment.getApplication(), "license-1", server.baseUrl(), null) { _, result ->
            results += result
        }
        // The longer limit is passed to idleUntil because the check goes over HTTP to the test
        // server.
        JobSupport.idleUntil(30_000) { results.isNotEmpty() }
        // Exactly one callback is expected, so a second report for the same init fails here.
        assertEquals(1, results.size)
        // Any result other than VALID and GRACE_PERIOD counts as a refusal, so the test doesn't
        // depend on which refusal code comes back.
        assertTrue(results[0] != MobbLicenseResult.VALID && results[0] != MobbLicenseResult.GRACE_PERIOD)
        assertFalse(api.isApiInitializationDone)

        // A plain Activity is enough, since the scan must fail before it launches anything from
        // it.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        var detection: NorsaVioDetectionResult? = null
        var error: NorsaVioAPIErrorCode? = null
        api.startScan(screen, NorsaVioDocumentType.TD1IDCard, NorsaVioDocumentSide.FRONT, "scan-1") { result, _, e ->
            detection = result
            error = e?.errorCode
        }
        // Nothing idles between startScan and these asserts, so the refusal has to be delivered
        // inside the call itself.
        assertEquals(NorsaVioDetectionResult.ERROR, detection)
        assertEquals(NorsaVioAPIErrorCode.API_NOT_INITIALIZED_ERROR, error)
        // Robolectric records every started activity, and null here means the camera screen was
        // never launched.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun withoutAValidLicenceTheCaptureScreenClosesAndEveryCaptureScanAndValidationIsRefused() {
        val api = NorsaVioAPI.getInstance()
        assertFalse(api.isApiInitializationDone)
        val intent = Intent(RuntimeEnvironment.getApplication(), NorsaVioCameraActivity::class.java)
            .putExtra(NorsaVioCameraActivity.EXTRA_DOCUMENT_TYPE, NorsaVioDocumentType.TD1IDCard)
            .putExtra(NorsaVioCameraActivity.EXTRA_DOCUMENT_SIDE, NorsaVioDocumentSide.FRONT)
            .putExtra(NorsaVioCameraActivity.EXTRA_SCAN_ID, "scan-2")
        val screen = Robolectric.buildActivity(NorsaVioCameraActivity::class.java, intent).setup().get()
        assertTrue(screen.isFinishing)
        // RESULT_CANCELED is also an Activity's default result, so this holds as long as the
        // screen sets no other result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)

        val errors = mutableListOf<NorsaVioAPIErrorCode?>()
        api.detectDocument(NorsaVioDocumentSide.BACK) { _, _, e -> errors += e?.errorCode }
        api.scan(ScanOperationMRZ.Builder().scanId("scan-2").build()) { _, _, e -> errors += e?.errorCode }
        api.detectFace(NorsaVioFaceValidationMode.DEFAULT) { _, _, e -> errors += e?.errorCode }
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        api.scanDocument("scan-2", photo, photo) { _, _, e -> errors += e?.errorCode }
        api.validateFace("scan-2", listOf(photo)) { _, _, e -> errors += e?.errorCode }
        // There is one code per call, in call order. Nothing idles before this check, so each
        // callback must run before its call returns.
        assertEquals(List(5) { NorsaVioAPIErrorCode.API_NOT_INITIALIZED_ERROR }, errors)
    }
}
