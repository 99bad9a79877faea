package com.renrolia.norsavio.service

import com.renrolia.norsavio.api.NorsaVioDocumentSide
import com.renrolia.norsavio.api.NorsaVioDocumentType
import com.renrolia.norsavio.api.NorsaVioValidationState.NOT_VALID
import com.renrolia.norsavio.api.NorsaVioValidationState.VALID
import com.renrolia.norsavio.dao.NameSurnameDAOImpl
import com.renrolia.norsavio.document.esp.nie.NIECard2
import com.renrolia.norsavio.document.esp.nie.parser.NIECardFrontNameParser
import com.renrolia.norsavio.service.DocumentScanSupport.scan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * Spanish ID cards (DNI 3.0) and foreigner cards (NIE) read through [DocumentScanSupport.scan].
 */
@RunWith(RobolectricTestRunner::class)
class SpanishDocumentsTest {

    private val dniFront = mapOf(
        "ESPIDCardV3NameSurname" to listOf("APELLIDOS", "GARCIA", "LOPEZ", "NOMBRE", "CARMEN"),
        "ESPIDCardV3PersonalNumber" to listOf("DNI 12345678Z"),
        "ESPIDCardV3GenderNationality" to listOf("F ESP"),
        "ESPIDCardV3DateOfBirth" to listOf("01 01 1980"),
        "ESPIDCardV3DocumentNumberDOE" to listOf("CAA123456 01 01 2030"),
    )

    @Test
    fun spanishIdCardFrontKeepsEachFieldWhereItBelongsOnCommonMisreads() {
        // A 5 read for the S of ESP: the nationality is the corrected code, not the text as read.
        val misread = scan(NorsaVioDocumentType.ESPIDCardV3, NorsaVioDocumentSide.FRONT,
            dniFront + ("ESPIDCardV3GenderNationality" to listOf("F E5P")))
        assertEquals("ESP", misread.nationality)
        assertEquals("F", misread.gender)
        // An expiry year read out of range (8 for 3) is refused as the expiry; the date of birth stays valid.
        val farExpiry = scan(NorsaVioDocumentType.ESPIDCardV3, NorsaVioDocumentSide.FRONT,
            dniFront + ("ESPIDCardV3DocumentNumberDOE" to listOf("CAA123456 01 01 2080")))
        assertEquals("01/01/1980", farExpiry.dateOfBirth)
        assertEquals(VALID, farExpiry.validationDateOfBirth)
        assertNotEquals("01/01/2080", farExpiry.dateOfExpiry)
        assertEquals(NOT_VALID, farExpiry.validationDateOfExpiry)
        assertEquals("CAA123456", farExpiry.documentNumber)
        // A card issued this year for ten years is read with its expiry.
        val tenYears = Calendar.getInstance().get(Calendar.YEAR) + 10
        val newCard = scan(NorsaVioDocumentType.ESPIDCardV3, NorsaVioDocumentSide.FRONT,
            dniFront + ("ESPIDCardV3DocumentNumberDOE" to listOf("CAA123456 01 01 $tenYears")))
        assertEquals("01/01/$tenYears", newCard.dateOfExpiry)
        assertEquals(VALID, newCard.validationDateOfExpiry)
    }

    @Test
    fun nieCardBackMrzWithAStrayCharacterBeforeLineOneIsReadFromTheRightPositions() {
        val mrz = listOf("KIXESPE123456782<X1234567L<<<<<", "8001014M3001019ITA<<<<<<<<<<<8", "ROSSI<<MARCO<<<<<<<<<<<<<<<<<<")
        val card = scan(NorsaVioDocumentType.NIE, NorsaVioDocumentSide.BACK, mapOf("mrz" to mrz)) as NIECard2
        assertEquals("E12345678", card.documentNumber)
        assertEquals(VALID, card.validationMRZCheckDocumentNumber)
        assertEquals("X1234567L", card.personalNumber)
        assertEquals(VALID, card.validationPersonalNumber)
    }

    @Test
    fun nieCardFrontKeepsProvinceAndTownApartAndAcceptsASingleSurname() {
        val bottom = scan(NorsaVioDocumentType.NIE, NorsaVioDocumentSide.FRONT,
            mapOf("FrontBottom" to listOf("PROV MADRID", "LOCAL GETAFE"))) as NIECard2
        assertEquals("MADRID", bottom.front.region)
        assertEquals("GETAFE", bottom.front.city)
        assertEquals("MADRID", bottom.front.distances.region)
        assertEquals("GETAFE", bottom.front.distances.city)

        // Many holders have one surname: there is no second one to find, and the reading fits the section's budget of 2.
        val single = scan(NorsaVioDocumentType.NIE, NorsaVioDocumentSide.FRONT,
            mapOf("FrontName" to listOf("APELLIDOS", "MORENO", "NOMBRE", "JUAN"))) as NIECard2
        assertEquals("MORENO", single.front.surname)
        assertNull(single.front.secondSurname)
        assertEquals("JUAN", single.front.name)
        val distances = single.front.distances
        assertTrue(distances.distanceName + distances.distanceSurname1 + distances.distanceSurname2 <= 2)

        // A later pass that reads only the first surname doesn't erase the second one read before.
        val parser = NIECardFrontNameParser().apply {
            nameSurnameCorrector = NameSurnameService().apply {
                nameSurnameDAO = NameSurnameDAOImpl()
                countryCode = "ESP"
                loadData()
            }
        }
        val card = NIECard2()
        parser.parse(listOf("GARCIA LOPEZ", "JUAN"), card)
        parser.parse(listOf("GARCIA", "JUAN"), card)
        assertEquals("GARCIA LOPEZ", card.front.surname)
        assertEquals("LOPEZ", card.front.secondSurname)
    }
}
