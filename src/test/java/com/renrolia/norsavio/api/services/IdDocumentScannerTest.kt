/*
 * Runs IdDocumentScanner.scan against the test server and checks what reaches its listener: the
 * document read from the back photo's text, a refusal when the back has no text, and the earlier
 * result when fetching the images fails. Each scan builds its photos, licence and scanner afresh,
 * uses a main-looper Handler for delivery, and waits for the single callback before returning its
 * three arguments. The server is started before and stopped after each test, so scans from one
 * test don't carry into the next.
 */
package com.renrolia.norsavio.api.services

import android.media.ExifInterface
import android.os.Handler
import android.os.Looper
import com.dravono.bnext.JobSupport
import com.renrolia.mobblicense.AbstractLicense
import com.renrolia.mobblicense.MobbLicense
import com.renrolia.norsavio.api.NorsaVioAPIError
import com.renrolia.norsavio.api.NorsaVioAPIErrorCode
import com.renrolia.norsavio.api.NorsaVioConfiguration
import com.renrolia.norsavio.api.NorsaVioDocumentType
import com.renrolia.norsavio.api.listener.IDDocumentScanListener
import com.renrolia.norsavio.api.result.NorsaVioScanResult
import com.renrolia.norsavio.api.result.NorsaVioScanResultData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The REST scan as the SDK sends it (both sides to scan.json, then getImages.json) against the scan server stand-in:
 * the document it reads, or its refusal. (The facade call above it is behind the licence, which the stand-in refuses.)
 */
@RunWith(RobolectricTestRunner::class)
class IdDocumentScannerTest {

    // Spanish ID card back (TD1), made by the ICAO 9303 rules.
    private val td1 = listOf("IDESPCAA123456912345678Z<<<<<<", "8001014F3001019ESP<<<<<<<<<<<3", "ESPANOLA<GARCIA<<CARMEN<<<<<<<")

    private lateinit var server: BankServer

    @Before
    fun startServer() {
        server = JobSupport.startServer()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** A photo of a document side: a JPEG whose EXIF description holds the text printed on it. */
    private fun photo(name: String, text: String?): String {
        // Photos are named after the scan id and side, so the two photos of one scan don't
        // overwrite each other.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.jpg")
        ImageIO.write(BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "jpg", file)
        // Without text, the JPEG carries no description at all.
        if (text != null) {
            ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, text); saveAttributes() }
        }
        return file.path
    }

    /**
     * Holds the listener's three arguments exactly as they were delivered.
     */
    private class Outcome(val result: NorsaVioScanResult, val data: NorsaVioScanResultData?, val error: NorsaVioAPIError?)

    private fun scan(scanId: String, back: String?): Outcome {
        val context = RuntimeEnvironment.getApplication()
        val license = MobbLicense(context, AbstractLicense.MobbLicenseProduct.MOBB_SCAN, "1.0")
        val scanner = IdDocumentScanner(server.baseUrl(), "license-1", scanId, license, Handler(Looper.getMainLooper()), NorsaVioConfiguration())
        var outcome: Outcome? = null
        scanner.scan(NorsaVioDocumentType.TD1IDCard, photo("$scanId-front", null), photo("$scanId-back", back), null) { r, d, e ->
            outcome = Outcome(r, d, e)
        }
        JobSupport.idleUntil(30_000) { outcome != null }
        /**
         * If the limit passes with no callback, outcome!! throws NullPointerException rather than
         * failing with a clearer assertion.
         */
        return outcome!!
    }

    @Test
    fun restScanReturnsTheDocumentTheServerRead() {
        // The three lines, joined by newlines, become the back photo's description.
        val outcome = scan("scan-1", td1.joinToString("\n"))
        assertNull(outcome.error)
        assertEquals(NorsaVioScanResult.COMPLETED, outcome.result)
        val doc = outcome.data!!.idDocument
        // Both values are ones carried in the lines that were sent.
        assertEquals("CAA123456", doc.documentNumber)
        assertEquals("CARMEN", doc.name)
    }

    @Test
    fun aScanTheServerRefusesIsReportedWithItsError() {
        // A null back text leaves that photo without a description, and the server refuses the
        // scan.
        val refused = scan("scan-2", null)
        assertEquals(NorsaVioScanResult.ERROR, refused.result)
        // error!! throws if the refusal arrives without an error object.
        assertEquals(NorsaVioAPIErrorCode.DOCUMENT_NOT_VALID, refused.error!!.errorCode)
    }

    @Test
    fun aScanWhoseImagesCannotBeFetchedIsStillReported() {
        val license = MobbLicense(RuntimeEnvironment.getApplication(), AbstractLicense.MobbLicenseProduct.MOBB_SCAN, "1.0")
        val scanner = IdDocumentScanner(server.baseUrl(), "license-1", "scan-3", license, Handler(Looper.getMainLooper()), NorsaVioConfiguration())
        var result: NorsaVioScanResult? = null
        scanner.listener = IDDocumentScanListener { r, _, _ -> result = r }
        // Calls the image-fetch failure handler directly; the result given to the callback,
        // COMPLETED here, still reaches the scanner's listener.
        ImagesFetchCallback(scanner, NorsaVioScanResult.COMPLETED, NorsaVioScanResultData()).onGetImageError()
        // No HTTP call is made here, so a shorter limit is enough.
        JobSupport.idleUntil(5_000) { result != null }
        assertEquals(NorsaVioScanResult.COMPLETED, result)
    }
}
