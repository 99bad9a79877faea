package com.renrolia.norsavio.service

import com.renrolia.norsavio.api.NorsaVioDocumentFactory
import com.renrolia.norsavio.api.NorsaVioDocumentSide
import com.renrolia.norsavio.api.NorsaVioDocumentType
import com.renrolia.norsavio.api.NorsaVioValidationState.NOT_VALID
import com.renrolia.norsavio.api.NorsaVioValidationState.VALID
import com.renrolia.norsavio.document.IDDocumentHelper
import com.renrolia.norsavio.document.esp.idcardv3.ESPIDCardV3
import com.renrolia.norsavio.document.esp.nie.NIECard2
import com.renrolia.norsavio.document.prt.idcard.PRTIDCardHelper
import com.renrolia.norsavio.service.DocumentScanSupport.scan
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Document scans through [DocumentScanSupport.scan]. MRZs below are made by the ICAO 9303 rules (check digits 7-3-1, A=10).
 */
@RunWith(RobolectricTestRunner::class)
class DocumentScanTest {

    // Spanish ID card (TD1): document CAA123456, DNI 12345678Z, born 1980-01-01, expires 2030-01-01.
    private val td1 = "IDESPCAA123456912345678Z<<<<<<" + "8001014F3001019ESP<<<<<<<<<<<3" + "ESPANOLA<GARCIA<<CARMEN<<<<<<<"
    // The ICAO passport specimen (TD3), issued by NLD.
    private val td3 = "P<NLDERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<" + "L898902C36NLD7408122F1204159ZE184226B<<<<<10"

    @Test
    fun idCardBackScanFillsTheDocumentFromItsMrz() {
        // chunked(30) splits the 90 characters into the three TD1 lines given as OCR text.
        val doc = scan(NorsaVioDocumentType.TD1IDCard, NorsaVioDocumentSide.BACK, td1.chunked(30))
        // CAA123456 fills positions 5-13; with C=12 and A=10 the weighted sum is 189, so the check
        // digit at position 14 is 9.
        assertEquals("CAA123456", doc.documentNumber)
        assertEquals("12345678Z", doc.personalNumber)
        assertEquals(VALID, doc.validationPersonalNumber)
        assertEquals("CARMEN", doc.name)
        // ESPANOLA<GARCIA before the << becomes one surname joined by a space, and CARMEN after it
        // is the name.
        assertEquals("ESPANOLA GARCIA", doc.surname)
        assertEquals("01/01/1980", doc.dateOfBirth)
        assertEquals("01/01/2030", doc.dateOfExpiry)
        assertEquals("F", doc.gender)
        assertEquals("ESP", doc.nationality)
        assertEquals(VALID, doc.validationMRZ)
        // A wrong document number check digit is reported.
        val wrong = scan(NorsaVioDocumentType.TD1IDCard, NorsaVioDocumentSide.BACK, td1.replaceRange(14, 15, "8").chunked(30))
        assertEquals(NOT_VALID, wrong.validationMRZCheckDocumentNumber)
        assertEquals(NOT_VALID, wrong.validationMRZ)
    }

    @Test
    fun passportScanFillsTheDocumentFromItsMrz() {
        // chunked(44) gives the two TD3 lines.
        val doc = scan(NorsaVioDocumentType.TD3Passport, NorsaVioDocumentSide.FRONT, td3.chunked(44))
        assertEquals("L898902C3", doc.documentNumber)
        assertEquals("ANNA MARIA", doc.name)
        assertEquals("ERIKSSON", doc.surname)
        // The date of birth 740812 in YYMMDD form comes back as 12/08/1974.
        assertEquals("12/08/1974", doc.dateOfBirth)
        assertEquals(VALID, doc.validationMRZ)
    }

    @Test
    fun mrzValidationAcceptsCorrectMrzsAndRefusesAnyWrongCheckDigit() {
        // validateMRZ takes the whole MRZ as one string without line breaks, and isSuccess on its
        // result is the verdict.
        fun valid(mrz: String) = ScanService().validateMRZ(mrz).isSuccess
        assertTrue(valid(td1))
        assertTrue(valid(td3))
        // TD1: document number, date of birth and composite check digits.
        assertFalse(valid(td1.replaceRange(14, 15, "8")))
        // Position 36 is the date of birth check digit: 800101 weights to 56 + 7 + 1 = 64, so 4 is
        // right and 5 is refused.
        assertFalse(valid(td1.replaceRange(36, 37, "5")))
        assertFalse(valid(td1.replaceRange(59, 60, "4")))
        // TD3: document number, date of expiry, personal number and composite check digits.
        assertFalse(valid(td3.replaceRange(53, 54, "1")))
        assertFalse(valid(td3.replaceRange(71, 72, "8")))
        assertFalse(valid(td3.replaceRange(86, 87, "2")))
        assertFalse(valid(td3.replaceRange(87, 88, "1")))
        // A field changed under an unchanged check digit.
        assertFalse(valid(td3.replaceRange(57, 58, "5")))
        // Dropping one character leaves 87, a length no MRZ format has, and the error reason names
        // the size.
        assertEquals("NOT_VALID_INPUT_MRZ_SIZE", ScanService().validateMRZ(td3.dropLast(1)).errorReason)
    }

    @Test
    fun spanishPersonalNumbersNeedTheirCheckLetter() {
        // In the MRZ: 12345678 takes Z; with A (and a composite made to match) the MRZ is refused.
        val wrongLetter = td1.replaceRange(23, 24, "A").replaceRange(59, 60, "8")
        val result = ScanService().validateMRZ(wrongLetter)
        assertFalse(result.isSuccess)
        fun check(number: String, letter: String, nie: Boolean): Pair<Boolean, String> {
            // A new helper for each call keeps one check's personal number out of the next.
            val doc = NorsaVioDocumentFactory.getDocumentHelper(NorsaVioDocumentType.IDDocumentMRZ) as IDDocumentHelper
            return PersonalNumberCorrections.validateESPNIF(doc, number, letter, "", nie).isValid to doc.personalNumber
        }
        // X1234567 counts as 01234567; 1234567 mod 23 is 19, the index of L in the letter table.
        assertEquals(true to "X1234567L", check("X1234567", "L", true))   // NIE: X stands for 0
        // Y1234567 counts as 11234567, whose remainder 10 maps to X.
        assertEquals(true to "Y1234567X", check("Y1234567", "X", true))   // Y stands for 1
        assertEquals(false to "X1234567M", check("X1234567", "M", true))
        // 12345678 takes Z, so A fails, yet the number is still stored with the letter as read.
        assertEquals(false to "12345678A", check("12345678", "A", false))
        // OCR confusions: a B read in the digits is an 8; a 5 read as the letter is an S, and S is no match.
        assertEquals(true to "12345678Z", check("1234567B", "Z", false))
        assertEquals(false to "12345678S", check("12345678", "5", false))
    }

    @Test
    fun ocrConfusionsInMrzFieldsAreCorrectedBeforeTheirCheckDigits() {
        // O read for 0 in the date of birth (TD1) and of expiry (TD3): the fields are mended and the MRZ holds.
        val td1WithOs = td1.replaceRange(30, 36, "8OO1O1")
        val doc = scan(NorsaVioDocumentType.TD1IDCard, NorsaVioDocumentSide.BACK, td1WithOs.chunked(30))
        // The Os are expected turned to 0, with the check digit 4 at position 36 still holding.
        assertEquals("01/01/1980", doc.dateOfBirth)
        assertEquals(VALID, doc.validationMRZ)
        // Positions 65-70 of TD3 hold the expiry 120415, and the O must be mended before the check
        // digit at 71 is tested.
        assertTrue(ScanService().validateMRZ(td3.replaceRange(65, 71, "12O415")).isSuccess)
    }

    @Test
    fun spanishIdCardV3FrontFieldsAreReadAndNamesCorrectedFromTheNameList() {
        // Each key is a section of the V3 front, and its lines are that section's OCR text; the
        // name section lists the surnames before NOMBRE.
        val front = mapOf(
            "ESPIDCardV3NameSurname" to listOf("APELLIDOS", "GARC1A", "LOPEZ", "NOMBRE", "CARMEN"),
            "ESPIDCardV3PersonalNumber" to listOf("DNI 12345678Z"),
            "ESPIDCardV3GenderNationality" to listOf("F ESP"),
            "ESPIDCardV3DateOfBirth" to listOf("01 01 1980"),
            "ESPIDCardV3DocumentNumber" to listOf("CAA123456"),
            "ESPIDCardV3DocumentNumberDOE" to listOf("CAA123456 01 01 2030"),
        )
        val doc = scan(NorsaVioDocumentType.ESPIDCardV3, NorsaVioDocumentSide.FRONT, front)
        assertEquals("GARCÍA", doc.firstSurname)   // the 1 read for an I, and the accent, mended from the surname list
        assertEquals("LÓPEZ", doc.secondSurname)
        assertEquals("CARMEN", doc.name)
        assertEquals("12345678Z", doc.personalNumber)
        assertEquals(VALID, doc.validationPersonalNumber)
        assertEquals("CAA123456", doc.documentNumber)
        assertEquals("01/01/1980", doc.dateOfBirth)
        assertEquals("01/01/2030", doc.dateOfExpiry)
        assertEquals("F", doc.gender)
        assertEquals("ESP", doc.nationality)
        // A DNI whose letter doesn't match its number is kept but reported.
        val wrong = scan(NorsaVioDocumentType.ESPIDCardV3, NorsaVioDocumentSide.FRONT,
            front + ("ESPIDCardV3PersonalNumber" to listOf("DNI 12345678A")))
        // Adding a pair whose key is already present replaces that section's lines; 12345678 takes
        // Z, so A is stored but reported NOT_VALID.
        assertEquals("12345678A", wrong.personalNumber)
        assertEquals(NOT_VALID, wrong.validationPersonalNumber)
    }

    @Test
    fun spanishIdCardV2BackMrzSplitsTheSurnamesAndReportsAWrongCheckDigit() {
        // The same TD1 MRZ read as a V2 back is expected to give ESPANOLA and GARCIA as separate
        // first and second surnames.
        val doc = scan(NorsaVioDocumentType.ESPIDCardV2, NorsaVioDocumentSide.BACK, mapOf("mrz" to td1.chunked(30)))
        assertEquals("ESPANOLA", doc.firstSurname)
        assertEquals("GARCIA", doc.secondSurname)
        assertEquals("CARMEN", doc.name)
        assertEquals("12345678Z", doc.personalNumber)
        assertEquals("CAA123456", doc.documentNumber)
        assertEquals(VALID, doc.validationMRZ)
        // The same change to the check digit at position 14 as in the TD1 test.
        val wrong = scan(NorsaVioDocumentType.ESPIDCardV2, NorsaVioDocumentSide.BACK,
            mapOf("mrz" to td1.replaceRange(14, 15, "8").chunked(30)))
        assertEquals(NOT_VALID, wrong.validationMRZCheckDocumentNumber)
        assertEquals(NOT_VALID, wrong.validationMRZ)
    }

    @Test
    fun chileanIdCardBackMrzCarriesTheRunWithItsCheckDigit() {
        // RUN 12.345.678-5 in the optional data of line 2.
        val mrz = listOf("INCHL1234567897<<<<<<<<<<<<<<<", "8001014F3001019CHL12345678<5<1", "GONZALEZ<PEREZ<<MARIA<<<<<<<<<")
        val doc = scan(NorsaVioDocumentType.CHLIDCardE, NorsaVioDocumentSide.BACK, mapOf("mrz" to mrz))
        // The RUN is expected with its check digit appended.
        assertEquals("123456785", doc.personalNumber)
        assertEquals(VALID, doc.validationPersonalNumber)
        assertEquals("123456789", doc.documentNumber)
        assertEquals("GONZALEZ", doc.firstSurname)
        assertEquals("PEREZ", doc.secondSurname)
        assertEquals("MARIA", doc.name)
        assertEquals(VALID, doc.validationMRZ)
        val wrongRun = mrz.toMutableList().apply { this[1] = this[1].replaceRange(27, 28, "4") }
        assertEquals(NOT_VALID, scan(NorsaVioDocumentType.CHLIDCardE, NorsaVioDocumentSide.BACK, mapOf("mrz" to wrongRun)).validationPersonalNumber)
    }

    @Test
    fun td2IdCardBackMrzIsReadByTheTd2Rules() {
        val mrz = listOf("I<GRCPAPADOPOULOU<<ELENI<<<<<<<<<<<<", "AB12345671GRC8503150F3201015<<<<<<<8")
        val doc = scan(NorsaVioDocumentType.TD2IDCard, NorsaVioDocumentSide.BACK, mrz)
        assertEquals("AB1234567", doc.documentNumber)
        assertEquals("PAPADOPOULOU", doc.surname)
        assertEquals("ELENI", doc.name)
        assertEquals("15/03/1985", doc.dateOfBirth)
        // The expiry 320101 is expected in the 2000s.
        assertEquals("01/01/2032", doc.dateOfExpiry)
        assertEquals(VALID, doc.validationMRZ)
        // Changing position 9 to 2 breaks the document number check digit.
        val wrong = scan(NorsaVioDocumentType.TD2IDCard, NorsaVioDocumentSide.BACK, listOf(mrz[0], mrz[1].replaceRange(9, 10, "2")))
        assertEquals(NOT_VALID, wrong.validationMRZCheckDocumentNumber)
        assertEquals(NOT_VALID, wrong.validationMRZ)
    }

    @Test
    fun europeanDrivingLicenceFrontReadsItsNumberedFields() {
        // The numbered fields hold the surname (1), the name (2), the birth date and place (3),
        // the issue and expiry dates (4a, 4b) and the DNI (5).
        val front = listOf("PERMISO DE CONDUCCION ESPANA", "1. GARCIA", "2. JUAN", "3. 15.06.1980 MADRID",
            "4a. 20.03.2015 4b. 20.03.2030", "5. 12345678Z")
        val doc = scan(NorsaVioDocumentType.EURDrivingLicense, NorsaVioDocumentSide.FRONT, front)
        assertEquals("GARCIA", doc.firstSurname)
        assertEquals("JUAN", doc.name)
        assertEquals("15/06/1980", doc.dateOfBirth)
        assertEquals("20/03/2015", doc.dateOfIssuing)
        assertEquals("20/03/2030", doc.dateOfExpiry)
        assertEquals("12345678Z", doc.personalNumber)
        assertEquals(VALID, doc.validationPersonalNumber)
        assertEquals("ESP", doc.issuingState)
    }

    @Test
    fun mexicanVoterCardCurpIsCorrectedAndCheckedAndGivesTheHoldersData() {
        // CURP GALJ800101HDFRPN09 (check digit 9) read with O for 0 in the date; DF is Mexico City.
        val front = mapOf("MEXIDCardCURP" to listOf("CLAVE DE ELECTOR GRLPJN80010109H100", "CURP GALJ8OO1O1HDFRPN09"))
        // The date of birth, gender and state are expected from the CURP's parts: 800101 at 4-9, H
        // at 10 and DF at 11-12.
        val doc = scan(NorsaVioDocumentType.MEXIDCard, NorsaVioDocumentSide.FRONT, front) as IDDocumentHelper
        assertEquals("GALJ800101HDFRPN09", doc.curp)
        assertEquals(VALID, doc.validationCurp)
        assertEquals("GRLPJN80010109H100", doc.claveElector)
        assertEquals("01/01/1980", doc.dateOfBirth)
        assertEquals("H", doc.gender)
        assertEquals("CIUDAD DE MEXICO", doc.stateOfBirth)
        // A CURP whose check digit doesn't match is not taken as valid and gives no date of birth.
        val wrong = scan(NorsaVioDocumentType.MEXIDCard, NorsaVioDocumentSide.FRONT,
            mapOf("MEXIDCardCURP" to listOf("CLAVE DE ELECTOR GRLPJN80010109H100", "CURP GALJ800101HDFRPN08"))) as IDDocumentHelper
        // Only the last character differs from the valid CURP, so a wrong check digit alone must
        // keep it from VALID and withhold the date of birth.
        assertTrue(wrong.validationCurp != VALID)
        assertEquals(null, wrong.dateOfBirth)
    }

    @Test
    fun foreignerIdCardTieNumberIsCheckedByItsLetter() {
        // The NIE is read with a hyphen before its letter, and the stored number is expected
        // without it.
        val front = mapOf(
            "ESPIDCardTIEPersonalNumber" to listOf("NIE Y1234567-X"),
            "ESPIDCardTIEDateOfBirth" to listOf("01 01 1980"),
            "ESPIDCardTIEDateOfExpiry" to listOf("01 01 2030"),
        )
        val doc = scan(NorsaVioDocumentType.ESPIDCardTIE, NorsaVioDocumentSide.FRONT, front)
        assertEquals("Y1234567X", doc.personalNumber)
        assertEquals(VALID, doc.validationPersonalNumber)
        assertEquals("01/01/1980", doc.dateOfBirth)
        assertEquals("01/01/2030", doc.dateOfExpiry)
        // Y1234567 takes X (11234567 mod 23 is 10), so L fails.
        val wrong = scan(NorsaVioDocumentType.ESPIDCardTIE, NorsaVioDocumentSide.FRONT,
            front + ("ESPIDCardTIEPersonalNumber" to listOf("NIE Y1234567-L")))
        assertEquals(NOT_VALID, wrong.validationPersonalNumber)
    }

    @Test
    fun spanishIdCardV3BackAddressAndPlaceOfBirthAreMendedFromTheDivisionList() {
        // LEGANFS, MADRlD and GETAFF each have one wrong letter and are expected mended to entries
        // of the division list, while the street line is kept as read.
        val address = listOf("DOMICILIO", "CALLE MAYOR 5 P02 B", "LEGANFS", "MADRlD")
        val back = mapOf(
            "ESPIDCardV3Address" to address,
            "ESPIDCardV3FullAddress" to address,
            "ESPIDCardV3PlaceOfBirth" to listOf("LUGAR DE NACIMIENTO", "GETAFF", "MADRID"),
        )
        // The helper's document is cast to the V3 card to reach its city and region fields.
        val card = (scan(NorsaVioDocumentType.ESPIDCardV3, NorsaVioDocumentSide.BACK, back) as IDDocumentHelper).document as ESPIDCardV3
        assertEquals("CALLE MAYOR 5 P02 B", card.address)
        assertEquals("LEGANES", card.city)
        assertEquals("MADRID", card.region)
        assertEquals("GETAFE", card.cityOfBirth)
        assertEquals("MADRID", card.regionOfBirth)
    }

    @Test
    fun portugueseIdCardBackMrzFillsItsOwnDocumentModel() {
        // Citizen card number 987654321ZZ1: longer than nine characters, so it goes on after a '<'.
        val mrz = listOf("I<PRT987654321<ZZ10<<<<<<<<<<<", "8503150F3101012PRT<<<<<<<<<<<0", "SILVA<SANTOS<<ANA<MARIA<<<<<<<")
        // 987654321 fills positions 5-13, position 14 is '<', ZZ1 goes on at 15-17 and the check
        // digit 0 is at 18: over all thirteen characters, with '<' as 0 and Z as 35, the weighted
        // sum is 330.
        val card = scan(NorsaVioDocumentType.PRTIDCard, NorsaVioDocumentSide.BACK, mapOf("mrz" to mrz))
        // The result must be the Portuguese helper type.
        assertTrue(card is PRTIDCardHelper)
        assertEquals("987654321ZZ1", card.documentNumber)
        assertEquals("ANA MARIA", card.name)
        assertEquals("SILVA SANTOS", card.surname)
        assertEquals("15/03/1985", card.dateOfBirth)
        assertEquals(VALID, card.validationMRZ)
        // Position 18 is the check digit of the long number.
        val wrong = listOf(mrz[0].replaceRange(18, 19, "1"), mrz[1], mrz[2])
        val wrongCard = scan(NorsaVioDocumentType.PRTIDCard, NorsaVioDocumentSide.BACK, mapOf("mrz" to wrong))
        assertEquals(NOT_VALID, wrongCard.validationMRZCheckDocumentNumber)
        assertEquals(NOT_VALID, wrongCard.validationMRZ)
    }

    @Test
    fun nieCardBackMrzCarriesTheNieAfterTheDocumentNumberAndChecksItsLetter() {
        // Line 1: IX, ESP, document number E12345678 with its check digit, '<', then the NIE X1234567 and its letter L.
        val mrz = listOf("IXESPE123456782<X1234567L<<<<<", "8001014M3001019ITA<<<<<<<<<<<8", "ROSSI<<MARCO<<<<<<<<<<<<<<<<<<")
        // E12345678 weights to 212 with E=14, giving the check digit 2 at position 14, and
        // X1234567 takes L by remainder 19.
        val card = scan(NorsaVioDocumentType.NIE, NorsaVioDocumentSide.BACK, mapOf("mrz" to mrz)) as NIECard2
        assertEquals("X1234567L", card.personalNumber)
        assertEquals(VALID, card.validationPersonalNumber)
        assertEquals("E12345678", card.documentNumber)
        assertEquals("MARCO", card.name)
        assertEquals("ROSSI", card.surname)
        assertEquals("ITA", card.nationality)
        assertEquals(VALID, card.validationMRZ)
        // M is not the letter of X1234567; a wrong document number check digit is reported too.
        val wrong = listOf(mrz[0].replaceRange(24, 25, "M").replaceRange(14, 15, "3"), mrz[1], mrz[2])
        // Position 24 is the NIE letter and position 14 the document number check digit.
        val wrongCard = scan(NorsaVioDocumentType.NIE, NorsaVioDocumentSide.BACK, mapOf("mrz" to wrong))
        assertEquals(NOT_VALID, wrongCard.validationPersonalNumber)
        assertEquals(NOT_VALID, wrongCard.validationMRZCheckDocumentNumber)
        assertEquals(NOT_VALID, wrongCard.validationMRZ)
    }

    @Test
    fun nieCardFrontNameBandIsSplitIntoSurnamesAndNameAndCorrectedFromTheLists() {
        // The name band gives both surnames on one line after APELLIDOS and the name after NOMBRE.
        val front = mapOf("FrontName" to listOf("APELLIDOS", "GARC1A LOPEZ", "NOMBRE", "JUAN"))
        val card = scan(NorsaVioDocumentType.NIE, NorsaVioDocumentSide.FRONT, front) as NIECard2
        assertEquals("GARCIA", card.front.firstSurname)   // the 1 read for an I
        assertEquals("LOPEZ", card.front.secondSurname)
        assertEquals("GARCIA LOPEZ", card.front.surname)
        assertEquals("JUAN", card.front.name)
        // The mended surname and the exact name are expected to leave the summed distances at 0.
        assertEquals(0, card.front.distances.distanceSurname1 + card.front.distances.distanceName)
        // A word found in no list is kept as read, with a distance that fails the section's budget of 2.
        val unknown = scan(NorsaVioDocumentType.NIE, NorsaVioDocumentSide.FRONT,
            mapOf("FrontName" to listOf("APELLIDOS", "GARCIA LOPEZ", "NOMBRE", "XQZWV"))) as NIECard2
        // XQZWV is expected to be kept unchanged.
        assertEquals("XQZWV", unknown.front.name)
        assertTrue(unknown.front.distances.distanceName > 2)
    }
}
