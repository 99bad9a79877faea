/*
 * Exercises NorsaVioAPI paths that normally sit behind an accepted licence, calling them directly
 * after @Before has run a refused licence check. keptScan first has the test server store a scan
 * through IdDocumentScanner, so later steps that name that scan id can find it. The
 * front-then-back result handling, the unattended video engine controls and the face validation
 * callback are then driven by hand. The API is a shared instance, and what is set on it here, such
 * as scanId and validationListener, stays set for later calls.
 */
package com.renrolia.norsavio.api

import android.media.ExifInterface
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.dravono.bnext.JobSupport
import com.renrolia.core.http.HttpClient
import com.renrolia.core.http.MultipartRequestBody
import com.renrolia.mobblicense.AbstractLicense
import com.renrolia.mobblicense.MobbLicense
import com.renrolia.norsavio.api.listener.IDDocumentScanListener
import com.renrolia.norsavio.api.listener.RecordingVideoFinishedListener
import com.renrolia.norsavio.api.listener.ValidationCheckListener
import com.renrolia.norsavio.api.managers.EnginesManager
import com.renrolia.norsavio.api.result.NorsaVioScanResult
import com.renrolia.norsavio.api.result.VideoUnattendedResult
import com.renrolia.norsavio.api.services.IdDocumentScanner
import com.renrolia.norsavio.mobbscanvideoandroid.engines.UnattendedVideo
import com.renrolia.norsavio.mobbscanvideoandroid.engines.VideoRecorderEngine
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BankServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The facade's work past its licence check. The licence server stand-in refuses the licence and the check stays in
 * force, so each test starts where a licensed call would go on: the scan server's answer to one side, the video
 * session the licensed start opens, the face validation request.
 */
@RunWith(RobolectricTestRunner::class)
class NorsaVioAPITest {

    private val app = RuntimeEnvironment.getApplication()
    private val api = NorsaVioAPI.getInstance()
    private lateinit var server: BankServer

    @Before
    fun refuseTheLicence() {
        server = JobSupport.startServer()
        var checked = false
        // The licence result is ignored; all that matters is that the callback has run before the
        // assertion below.
        api.initAPI(app, "license-1", server.baseUrl(), null) { _, _ -> checked = true }
        JobSupport.idleUntil(30_000) { checked }
        // This confirms the premise: with an accepted licence these tests would not be exercising
        // the refused-licence state.
        assertFalse(api.isApiInitializationDone)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** A picture (a JPEG whose EXIF description holds text, if given). */
    private fun photo(name: String, text: String? = null): File {
        // Files go in the app cache dir under the given name, so two calls with the same name
        // overwrite each other.
        val file = File(app.cacheDir, "$name.jpg")
        // A blank 64×40 image is written as a JPEG so that ExifInterface can add tags to it.
        ImageIO.write(BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", file)
        // saveAttributes rewrites the file with the new tag. When text is null this step is
        // skipped, leaving a picture with no description.
        text?.let { ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, it); saveAttributes() } }
        return file
    }

    /** The scan server reads and keeps a TD1 card sent as the licensed scanDocument(scanId, front, back) sends it. */
    private fun keptScan(scanId: String) {
        // Three lines, joined by newlines, that go into the back photo's description.
        val mrz = "IDESPCAA123456912345678Z<<<<<<\n8001014F3001019ESP<<<<<<<<<<<3\nESPANOLA<GARCIA<<CARMEN<<<<<<<"
        val license = MobbLicense(app, AbstractLicense.MobbLicenseProduct.MOBB_SCAN, "1.0")
        var result: NorsaVioScanResult? = null
        // Results are posted through a main-looper Handler, which the wait below has to let run.
        IdDocumentScanner(server.baseUrl(), "license-1", scanId, license, Handler(Looper.getMainLooper()), NorsaVioConfiguration())
            .scan(NorsaVioDocumentType.TD1IDCard, photo("$scanId-front").path, photo("$scanId-back", mrz).path, null) { r, _, _ -> result = r }
        JobSupport.idleUntil(30_000) { result != null }
        // Any other result fails here, before a test relies on the scan existing.
        assertEquals(NorsaVioScanResult.COMPLETED, result)
    }

    @Test
    fun aCardsFrontWaitsForItsBackAndTheBackCompletesTheScan() {
        keptScan("scan-3")
        // The scan id is set on the shared API so the results below concern the scan just kept.
        api.scanId = "scan-3"
        val results = mutableListOf<NorsaVioScanResult>()
        val listener = IDDocumentScanListener { result, _, _ -> results += result }
        // The same reply is used for both sides; only the side argument differs between the two
        // calls.
        val reply = JSONObject("""{"code":"OK","document":{"documentType":"TD1IDCard","name":"CARMEN"}}""")
        api.processModuleResult(reply, NorsaVioDocumentSide.FRONT, listener)
        // The front's PENDING_OTHER_SIDE arrives synchronously, with no idling.
        assertEquals(listOf(NorsaVioScanResult.PENDING_OTHER_SIDE), results)
        api.processModuleResult(reply, NorsaVioDocumentSide.BACK, listener)
        // The back's result arrives later, so the test waits for it; results[1] is that answer.
        JobSupport.idleUntil { results.size == 2 }
        assertEquals(NorsaVioScanResult.COMPLETED, results[1])
    }

    @Test
    fun anMrzOperationBuiltWithoutATimeoutHasNone() {
        // The cast reaches the timeout property, which stays null when the builder is never given
        // one.
        assertNull((ScanOperationMRZ.Builder().scanId("scan-6").build() as ScanOperationMRZ).timeout)
    }

    @Test
    fun theVideoSessionSwitchesItsCameraAndACancelAfterAnEarlyStopTellsTheVideoServiceWhy() {
        UnattendedVideo("scan-4", "session-4", FrameLayout(app))
        // The flow is chosen before start, and the recorder is taken from the manager's engine map
        // once start has run.
        EnginesManager.getInstance().setEnginesFlow(EnginesManager.Flow.UNATTENDED_VIDEO)
        EnginesManager.getInstance().start(NorsaVioDocumentSide.FRONT, null, "scan-4")
        val recorder = EnginesManager.getInstance().engines[EnginesManager.EngineType.VIDEO_RECORDER_ENGINE] as VideoRecorderEngine
        assertTrue(recorder.isRunning)
        // After one switch the recorder reports the front camera.
        api.unattendedVideoSwitchCamera()
        assertTrue(recorder.isFrontCamera)

        val results = mutableListOf<VideoUnattendedResult>()
        val listener = RecordingVideoFinishedListener { result, _ -> results += result }
        // The stop with false is answered ERROR and stops the recorder. The cancel that follows is
        // answered OK and stores its reason on the recorder, and a second stop is answered ERROR
        // again, giving the order ERROR, OK, ERROR.
        api.stopUnattendedVideo(listener, false)
        assertFalse(recorder.isRunning)
        api.cancelUnattendedVideo(true, UnattendedVideoCancelReason.TIMEOUT_ERROR.toString(), listener)
        assertEquals("TIMEOUT_ERROR", recorder.cancelReason)
        api.stopUnattendedVideo(listener)
        assertEquals(listOf(VideoUnattendedResult.ERROR, VideoUnattendedResult.OK, VideoUnattendedResult.ERROR), results)
    }

    @Test
    fun theFacesSentForAKeptScanAreValidatedAndAnUnknownScanIsRefused() {
        keptScan("scan-5")
        var outcome: Triple<NorsaVioValidationState, Double?, NorsaVioAPIErrorCode?>? = null
        // The validation result lands on the shared API's listener, and the Triple keeps only the
        // state, the score and the error code.
        api.validationListener = ValidationCheckListener { state, data, error -> outcome = Triple(state, data?.score, error?.errorCode) }
        fun validate(scanId: String): Triple<NorsaVioValidationState, Double?, NorsaVioAPIErrorCode?>? {
            // Reset so the second validation can't pass on the first one's outcome.
            outcome = null
            // Two faces are sent: a real JPEG, and a file of plain text with a .jpg name.
            val faces = listOf(photo("face0"), File(app.cacheDir, "face1.jpg").apply { writeText("no picture") })
            val body = MultipartRequestBody().addString("licenseId", "license-1").addString("scanId", scanId)
            // Parts are named by index: face0, face1.
            faces.forEachIndexed { i, face -> body.addFile("face$i", face) }
            // Posts straight to validateFace.json with a ValidationRequestCallback built over the
            // API; the last argument is the first face's path.
            HttpClient.create(30, 30, 30).post(server.baseUrl() + "validateFace.json", body,
                ValidationRequestCallback(api, NorsaVioValidationType.FACE, faces.map { it.path }, null, null, faces[0].path))
            JobSupport.idleUntil { outcome != null }
            return outcome
        }
        // The kept scan comes back VALID with a 0.5 score and no error, while the unknown id comes
        // back NOT_CHECKED with no score and ERROR_SCAN_PROCESS_IS_NOT_VALID.
        assertEquals(Triple(NorsaVioValidationState.VALID, 0.5, null), validate("scan-5"))
        assertEquals(Triple(NorsaVioValidationState.NOT_CHECKED, null, NorsaVioAPIErrorCode.ERROR_SCAN_PROCESS_IS_NOT_VALID), validate("scan-unknown"))
    }
}
