/*
 * Runs country-specific scans of ID cards and driving licences through the shared scan helper,
 * which turns the given OCR lines into a filled document, and checks the fields and validation
 * states that result. Several tests scan a good input and then a copy with one misread character,
 * and expect that character to be mended or the document refused. Four tests skip the scan path:
 * one hands a barcode line to the Peruvian parser, and three call the German and Hungarian number
 * corrections on a bare document, where a second call on the same card shows which read the card
 * keeps.
 */
package com.renrolia.norsavio.service

import com.renrolia.norsavio.api.NorsaVioDocumentSide
import com.renrolia.norsavio.api.NorsaVioDocumentType
import com.renrolia.norsavio.api.NorsaVioValidationState.NOT_VALID
import com.renrolia.norsavio.api.NorsaVioValidationState.VALID
import com.renrolia.norsavio.document.IDDocument
import com.renrolia.norsavio.document.IDDocumentHelper
import com.renrolia.norsavio.document.deu.DEUIDCard
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1
import com.renrolia.norsavio.document.per.idcardv1.parser.PERIDCardV1PDF417Parser
import com.renrolia.norsavio.service.DocumentScanSupport.scan
import com.renrolia.norsavio.tools.DocumentNumberCorrections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Scans of the Swiss, Chilean, German, Guatemalan, Israeli and Italian documents and of the European driving licence,
 * through [DocumentScanSupport.scan], and a Peruvian card's barcode read by its parser. MRZs are made by the ICAO 9303
 * rules (check digits 7-3-1, A=10).
 */
@RunWith(RobolectricTestRunner::class)
class CountryDocumentsTest {

    @Test
    fun chileanIdCardReadsMayAndJulyAndASevenDigitRunWithAnOReadForItsZero() {
        // Each key names the section whose OCR text its lines stand for; the month names MAY and
        // JUL are expected back as 05 and 07 in day/month/year form.
        val front = mapOf(
            "CHLIDCardEDateOfBirth" to listOf("FECHA DE NACIMIENTO", "15 MAY 1985"),
            "CHLIDCardEDateOfExpiry" to listOf("FECHA DE VENCIMIENTO", "20 JUL 2030"),
        )
        val card = scan(NorsaVioDocumentType.CHLIDCardE, NorsaVioDocumentSide.FRONT, front)
        assertEquals("15/05/1985", card.dateOfBirth)
        assertEquals("20/07/2030", card.dateOfExpiry)
        // RUN 1.034.567-7: seven digits, so '<' follows them and the check digit moves one place left.
        val mrz = listOf("INCHL1234567897<<<<<<<<<<<<<<<", "8503150M3001019CHL1O34567<7<<1", "GONZALEZ<PEREZ<<JUAN<<<<<<<<<<")
        val back = scan(NorsaVioDocumentType.CHLIDCardE, NorsaVioDocumentSide.BACK, mapOf("mrz" to mrz))
        // The O is expected back as 0, with the check digit appended to the number.
        assertEquals("10345677", back.personalNumber)
        assertEquals(VALID, back.validationPersonalNumber)
    }

    @Test
    fun swissIdCardWithItsNationalityMisreadIsNotTakenAsAValidGermanOne() {
        // The document number C1234567 is padded with '<' to nine characters, and its check digit
        // 0 sits at position 14: C=12 gives a weighted sum of 190.
        val mrz = listOf("IDCHEC1234567<0<<<<<<<<<<<<<<<", "8503150F3001019CHE<<<<<<<<<<<0", "MUSTER<<ANNA<<<<<<<<<<<<<<<<<<")
        val card = scan(NorsaVioDocumentType.CHEIDCard, NorsaVioDocumentSide.BACK, mapOf("mrz" to mrz))
        assertEquals("CHE", card.nationality)
        assertEquals(VALID, card.validationMRZ)
        // An F read for the E of CHE.
        val misread = listOf(mrz[0], mrz[1].replaceRange(17, 18, "F"), mrz[2])
        val misreadCard = scan(NorsaVioDocumentType.CHEIDCard, NorsaVioDocumentSide.BACK, mapOf("mrz" to misread))
        assertNotEquals("DEU", misreadCard.nationality)
        assertEquals(NOT_VALID, misreadCard.validationMRZ)
    }

    @Test
    fun europeanDrivingLicenceMapsDigitsReadInNamesToLettersAndGivesOtherCountriesNoSpanishIssuer() {
        // GARC1A carries a 1 read for an I; the test expects GARCIA, and ESP as issuing state,
        // which of the three inputs only this header names.
        val spanish = scan(NorsaVioDocumentType.EURDrivingLicense, NorsaVioDocumentSide.FRONT, listOf("PERMISO DE CONDUCCION ESPANA",
            "1. GARC1A", "2. JUAN", "3. 15.06.1980 MADRID", "4a. 20.03.2015 4b. 20.03.2030", "5. 12345678Z"))
        assertEquals("GARCIA", spanish.firstSurname)
        assertEquals("ESP", spanish.issuingState)
        // The 2 in ELI2ABETH is read for a Z, and the second word ANNE must stay in the name.
        val british = scan(NorsaVioDocumentType.EURDrivingLicense, NorsaVioDocumentSide.FRONT, listOf("DRIVING LICENCE",
            "1. SMITH", "2. ELI2ABETH ANNE", "3. 15.06.1980 UNITED KINGDOM", "4a. 20.03.2015 4b. 20.03.2030", "5. SMITH806150EA9AB"))
        assertEquals("ELIZABETH ANNE", british.name)
        // This licence has no Spanish header and no field 5, and must not be given ESP as issuing
        // state.
        val french = scan(NorsaVioDocumentType.EURDrivingLicense, NorsaVioDocumentSide.FRONT, listOf("PERMIS DE CONDUIRE",
            "REPUBLIQUE FRANCAISE", "1. MARTIN", "2. PIERRE", "3. 15.06.1980 PARIS", "4a. 20.03.2015 4b. 20.03.2030"))
        assertNotEquals("ESP", french.issuingState)
    }

    @Test
    fun israeliDrivingLicenceTakesNoDateLineForASurnameAndMapsDigitsReadInItToLetters() {
        // Field 3 carries only a date; the surname is expected from field 1, so the date line is
        // not taken as a name.
        val front = listOf("STATE OF ISRAEL", "DRIVING LICENCE", "1. COHEN", "2. DAVID", "3. 11.03.1985",
            "4a. 01.02.2015", "4b. 01.02.2025", "5. 123456789", "9. B")
        val licence = scan(NorsaVioDocumentType.ISRDrivingLicense, NorsaVioDocumentSide.FRONT, front)
        assertEquals("COHEN", licence.surname)
        assertEquals("DAVID", licence.name)
        assertEquals("11/03/1985", licence.dateOfBirth)
        val levin = scan(NorsaVioDocumentType.ISRDrivingLicense, NorsaVioDocumentSide.FRONT,
            front.toMutableList().apply { this[2] = "1. LEV1N" })
        assertEquals("LEVIN", levin.surname)
    }

    @Test
    fun italianIdCardFrontReadsABirthDateWrittenWithSpaces() {
        // The birth date follows 'nato il' with spaces between its parts, and is expected in
        // day/month/year form and as valid.
        val front = listOf("COMUNE DI ROMA", "Cognome ROSSI", "Nome MARIO", "nato il 01 02 1980", "a ROMA", "ITALIANA", "Cittadinanza")
        val card = scan(NorsaVioDocumentType.ITAIDCardV1, NorsaVioDocumentSide.FRONT, front)
        assertEquals("01/02/1980", card.dateOfBirth)
        assertEquals(VALID, card.validationDateOfBirth)
        assertEquals("MARIO", card.name)
        assertEquals("ROSSI", card.surname)
    }

    @Test
    fun guatemalanIdCardFrontLeavesItsCardWithoutTheSpanishNationalityOfTheCorrections() {
        // NOMBRE and APELLIDO label the lines after them; of the two surname lines, PEREZ is
        // expected as the first surname.
        val front = listOf("NOMBRE", "JUAN CARLOS", "APELLIDO", "PEREZ", "LOPEZ")
        // The cast reaches the underlying document, so the nationality checked is the card's own,
        // which must not be ESP.
        val card = (scan(NorsaVioDocumentType.GTMIDCard, NorsaVioDocumentSide.FRONT, front) as IDDocumentHelper).document
        assertEquals("JUAN CARLOS", card.name)
        assertEquals("PEREZ", card.firstSurname)
        assertNotEquals("ESP", card.nationality)
    }

    @Test
    fun germanIdCardBackFindsItsZipCodeOnAnyLineAndStoresItCorrected() {
        // The zip code line comes after a line about eye colour, so it has to be found by its
        // content rather than by a fixed line.
        val address = listOf("Anschrift / Address", "Augenfarbe / Colour of eyes BRAUN", "10115 BERLIN", "HAUPTSTRASSE 5")
        val card = scan(NorsaVioDocumentType.DEUIDCardV2, NorsaVioDocumentSide.BACK, mapOf("DEUIDCardV2Address" to address)) as IDDocumentHelper
        assertEquals("10115", card.zipCode)
        // An O read for the 0 of the zip code, on a line of three words.
        val misread = listOf("Anschrift / Address", "1O115 BERLIN MITTE", "HAUPTSTRASSE 5")
        // The zip code is expected with its O made a 0, even though BERLIN MITTE follows it on the
        // same line.
        val misreadCard = scan(NorsaVioDocumentType.DEUIDCardV2, NorsaVioDocumentSide.BACK, mapOf("DEUIDCardV2Address" to misread)) as IDDocumentHelper
        assertEquals("10115", misreadCard.zipCode)
    }

    @Test
    fun germanIdCardBackKeepsTheStreetOfARealCardholder() {
        // The stored address puts the street before the first comma, so substringBefore reads back
        // the street exactly as scanned.
        val address = listOf("Anschrift / Address", "10115 BERLIN", "BIRKENWEG 12")
        val card = scan(NorsaVioDocumentType.DEUIDCardV2, NorsaVioDocumentSide.BACK, mapOf("DEUIDCardV2Address" to address)) as IDDocumentHelper
        assertEquals("BIRKENWEG 12", (card.document as DEUIDCard).address.substringBefore(","))
    }

    @Test
    fun peruvianIdCardBarcodeFillsTheCardsSurnamesAndNumber() {
        // The parser is called directly on a helper that wraps a new card, without the scan path.
        val card = IDDocumentHelper(PERIDCardV1())
        // The barcode line is 01, the number 12345678, then surnames and names divided by double
        // spaces; the test expects both surnames joined as the surname and GARCIA also kept as the
        // second surname.
        PERIDCardV1PDF417Parser().parse(listOf("0112345678PEREZ  GARCIA  JUAN CARLOS"), card)
        assertEquals("PEREZ GARCIA", card.surname)
        assertEquals("GARCIA", card.secondSurname)
        assertEquals("12345678", card.documentNumber)
    }

    @Test
    fun germanIdCardKeepsANumberOneLetterAwayFromAFixedSampleNumber() {
        // T01008925 (check digit 6) differs from the fixed T01008921 in its last digit.
        val mrz = listOf("IDD<<T010089256<<<<<<<<<<<<<<<", "6408125<2010315D<<<<<<<<<<<<<4", "MUSTERMANN<<ERIKA<<<<<<<<<<<<<")
        val card = scan(NorsaVioDocumentType.DEUIDCardV2, NorsaVioDocumentSide.BACK, mapOf("mrz" to mrz))
        assertEquals("T01008925", card.documentNumber)
        assertEquals(VALID, card.validationMRZCheckDocumentNumber)
    }

    @Test
    fun germanIdCardKeepsItsValidNumberWhenALaterReadIsRejected() {
        // Both reads go to the same card, so the second call sees the number left by the first.
        val card = IDDocument()
        // L01X00T47 passes its check digit 1 (L=21, X=33, T=29 give a weighted sum of 601) and is
        // stored.
        DocumentNumberCorrections.validateGermanV2(card, "IDD<<L01X00T471<<<<<<<<<<<<<<<", false)
        assertEquals("L01X00T47", card.documentNumber)
        // CI2345678 fails its check digit 8; C12345678 passes it but its first letter is rejected.
        DocumentNumberCorrections.validateGermanV2(card, "IDD<<CI23456788<<<<<<<<<<<<<<<", false)
        // The card must keep the earlier number while still reporting the rejected read as
        // NOT_VALID.
        assertEquals(NOT_VALID, card.validationMRZCheckDocumentNumber)
        assertEquals("L01X00T47", card.documentNumber)
    }

    @Test
    fun hungarianIdCardKeepsANumberOneLetterAwayFromAFixedSampleNumber() {
        // 000081AH (check digit 6) differs from the fixed 000080AH in one digit.
        val card = IDDocument().apply { issuingState = "HUN" }
        // The number fills positions 5-12, a '<' pads it to nine characters and 6 is its check
        // digit: 8*3 + 1 + 10*7 for A + 17*3 for H = 146.
        DocumentNumberCorrections.validateHUN(card, "IDHUN000081AH<6<<<<<<<<<<<<<<<", false)
        assertEquals("000081AH", card.documentNumber)
        assertEquals(VALID, card.validationMRZCheckDocumentNumber)
    }

    @Test
    fun hungarianIdCardTakesALaterReadThatPassesItsCheckDigit() {
        val card = IDDocument().apply { issuingState = "HUN" }
        // 000031AH fails check digit 6; 000081AH passes it.
        DocumentNumberCorrections.validateHUN(card, "IDHUN000031AH<6<<<<<<<<<<<<<<<", false)
        // This second read passes, and the card is expected to end with it and with VALID.
        DocumentNumberCorrections.validateHUN(card, "IDHUN000081AH<6<<<<<<<<<<<<<<<", false)
        assertEquals(VALID, card.validationMRZCheckDocumentNumber)
        assertEquals("000081AH", card.documentNumber)
    }
}
