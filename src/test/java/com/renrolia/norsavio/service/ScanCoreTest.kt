package com.renrolia.norsavio.service

import com.renrolia.norsavio.api.NorsaVioDocumentSide
import com.renrolia.norsavio.api.NorsaVioDocumentType
import com.renrolia.norsavio.api.NorsaVioValidationState.VALID
import com.renrolia.norsavio.dao.ScanProcessDAO
import com.renrolia.norsavio.document.IDDocumentHelper
import com.renrolia.norsavio.pojos.ScanProcess
import com.renrolia.norsavio.service.DocumentScanSupport.scan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files

/**
 * MRZ reads through the SDK's core scan path ([DocumentScanSupport.scan]). MRZs are made by the ICAO 9303 rules
 * (check digits 7-3-1 with A=10; the Croatian OIB by ISO 7064 MOD 11,10). Then the face validation file a scan leaves,
 * read back through [ScanProcessService].
 */
@RunWith(RobolectricTestRunner::class)
class ScanCoreTest {

    @Test
    fun croatianIdCardOibWhoseCheckDigitIsZeroIsAccepted() {
        // OIB 1234567892 with check digit 0 in the optional data of line 1.
        val mrz = listOf("IOHRV123456789712345678920<<<<", "8001014F3001019HRV<<<<<<<<<<<1", "HORVAT<<ANA<<<<<<<<<<<<<<<<<<<")
        val doc = scan(NorsaVioDocumentType.HRVIDCard, NorsaVioDocumentSide.BACK, mapOf("mrz" to mrz))
        assertEquals("12345678920", doc.personalNumber)
        assertEquals(VALID, doc.validationMRZCheckPersonalNumber)
    }

    @Test
    fun td1MrzGenderAndGivenNamesAreReadAsPrinted() {
        // Mexican cards write H for men and M for women (mujer).
        val mex = listOf("IDMEX1234567897<<<<<<<<<<<<<<<", "8001014M3001019MEX<<<<<<<<<<<8", "GARCIA<LOPEZ<<MARIA<<<<<<<<<<<")
        val mexDoc = scan(NorsaVioDocumentType.IDDocumentMRZ, NorsaVioDocumentSide.BACK, mex) as IDDocumentHelper
        assertEquals("F", mexDoc.gender)
        assertEquals(VALID, mexDoc.validationGender)
        assertEquals(mex[1], mexDoc.mrzLine2)
        assertEquals(VALID, mexDoc.validationMRZ)
        // TAHIR is a name of its own, not an OCR misreading of AMIR.
        val fra = listOf("IDFRA1234567897<<<<<<<<<<<<<<<", "8001014M3001019FRA<<<<<<<<<<<8", "BENALI<<TAHIR<<<<<<<<<<<<<<<<<")
        val fraDoc = scan(NorsaVioDocumentType.IDDocumentMRZ, NorsaVioDocumentSide.BACK, fra)
        assertEquals("TAHIR", fraDoc.name)
        assertEquals("BENALI", fraDoc.surname)
        assertEquals("M", fraDoc.gender)
    }

    @Test
    fun td2MrzIsRebuiltWithItsCompositeAndTheFrenchOfficeCode() {
        // Optional data of line 2 ends in 0; the composite check digit (8) follows it.
        val grc = listOf("I<GRCPAPADOPOULOU<<ELENI<<<<<<<<<<<<", "AB12345671GRC8503150F3201015<<<<<<08")
        val grcDoc = scan(NorsaVioDocumentType.TD2IDCard, NorsaVioDocumentSide.BACK, grc) as IDDocumentHelper
        assertEquals(grc[1], grcDoc.mrzLine2)
        assertEquals(VALID, grcDoc.validationMRZ)
        // French card: a long surname, then the department and office code 753025 in the last six places of line 1.
        val fra = listOf("IDFRABERTRAND<DUPONTEL<<<<<<<<753025", "8806753025121MARIE<CLAIRE<<8001014F4")
        val fraDoc = scan(NorsaVioDocumentType.TD2IDCard, NorsaVioDocumentSide.BACK, fra) as IDDocumentHelper
        assertEquals("753025", fraDoc.mrzOptionalDataElementsUpplerLine)
        assertEquals(fra[0], fraDoc.mrzLine1)
        assertEquals("BERTRAND DUPONTEL", fraDoc.surname)
    }

    /** A base folder holding the face validation file <licence>/<scan>/FACE.json of licence "app", scan "scan1". */
    private fun faceValidationFolder(json: String): File {
        val base = Files.createTempDirectory("scans").toFile()
        File(base, "app/scan1").mkdirs()
        File(base, "app/scan1/FACE.json").writeText(json)
        return base
    }

    @Test
    fun faceValidationScoreWrittenAsAWholeNumberIsRead() {
        val base = faceValidationFolder("""{"code":"OK","validation":{"scanId":"scan1","score":90,"state":"VALID","type":"FACE"}}""")
        val validation = ScanProcessService().getNorsaVioValidation(base.path + File.separator, "app", "scan1", "FACE")
        assertEquals(90.0, validation.score, 0.0)
        assertEquals(VALID, validation.state)
    }

    @Test
    fun documentWithAnUnreadableFaceValidationFileHasNoFaceScore() {
        val base = faceValidationFolder("{\"code\": ")
        val process = ScanProcess().apply { licenseId = "app"; scanId = "scan1"; documentType = NorsaVioDocumentType.ESPDrivingLicense.name }
        val document = ScanProcessService().getIDDocumentByJSON(process, base.path)
        assertEquals(-1.0, document.validationFacialMatchingScore, 0.0)
    }

    @Test
    fun faceValidationFileIsClosedOnceRead() {
        val base = faceValidationFolder("""{"code":"OK","validation":{"scanId":"scan1","score":0.9,"state":"VALID","type":"FACE"}}""")
        ScanProcessService().getNorsaVioValidation(base.path + File.separator, "app", "scan1", "FACE")
        val file = File(base, "app/scan1/FACE.json").canonicalFile.toPath()
        val open = File("/proc/self/fd").listFiles()!!.count { runCatching { Files.readSymbolicLink(it.toPath()) }.getOrNull() == file }
        assertEquals(0, open)
    }

    @Test
    fun exportAndSearchWithAMalformedDateReturnNoScans() {
        // The stored scans, whatever the dates asked for.
        val dao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScanProcessDAO::class.java)) { _, _, _ ->
            listOf(ScanProcess().apply { scanId = "scan1" })
        } as ScanProcessDAO
        val service = ScanProcessService().apply { setScanProcessDAO(dao) }
        val found = service.findScanProcessBetweenDates("app", null, "01/05/2024", null)
        assertEquals("ERROR", found.code)
        assertEquals(emptyList<String>(), found.scanIds)
        assertEquals("", service.exportScanProcessBetweenDates("app", null, "01/05/2024", null, null, null, ""))
    }
}
