package com.renrolia.norsavio.service

import com.renrolia.norsavio.api.NorsaVioDocumentFactory
import com.renrolia.norsavio.api.NorsaVioDocumentSide
import com.renrolia.norsavio.api.NorsaVioDocumentType
import com.renrolia.norsavio.api.NorsaVioValidationState.VALID
import com.renrolia.norsavio.document.IDDocumentHelper
import com.renrolia.norsavio.document.idn.IDNIDCard
import com.renrolia.norsavio.document.per.idcardv1.PERIDCardV1
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense
import com.renrolia.norsavio.document.slv.idcardv1.parser.SLVIDCardV1PDF417Parser
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1
import com.renrolia.norsavio.service.DocumentScanSupport.scan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Scans of the Salvadoran documents through [DocumentScanSupport.scan], and the results the SDK builds from scans.
 * The MRZ below is made by the ICAO 9303 rules (check digits 7-3-1); the DUI's own check digit by its weights 9..2.
 */
@RunWith(RobolectricTestRunner::class)
class SalvadoranDocumentsTest {

    // DUI 01234597-9 (its weighted sum leaves 1, so its check digit is 9), born 1985-03-15, expires 2030-03-15.
    private val duiMrz = listOf("IDSLV01234597<<94<<<<<<<<<<<<<", "8503150F3003150SLV<<<<<<<<<<<0", "GARCIA<LOPEZ<<MARIA<ELENA<<<<<")

    @Test
    fun duiWhoseCheckDigitIsNineIsValidInTheMrz() {
        val doc = scan(NorsaVioDocumentType.IDDocumentMRZ, NorsaVioDocumentSide.BACK, duiMrz)
        assertEquals(VALID, doc.validationMRZ)
        assertEquals(VALID, doc.validationPersonalNumber)
    }

    @Test
    fun idCardV1SurnameAndAddressAreReadWhole() {
        // A surname that starts with its particles, wrapped after them.
        val front = scan(NorsaVioDocumentType.SLVIDCardV1, NorsaVioDocumentSide.FRONT,
            mapOf("SLVIDCardV1Surname" to listOf("DE LA", "GARCIA LOPEZ"))) as IDDocumentHelper
        assertEquals("GARCÍA LÓPEZ", front.surname)
        // An address of two place lines and no street keyword.
        val back = scan(NorsaVioDocumentType.SLVIDCardV1, NorsaVioDocumentSide.BACK,
            mapOf("SLVIDCardV1Address" to listOf("LOS NARANJOS", "LA LIBERTAD"))) as IDDocumentHelper
        assertEquals("LOS NARANJOS LA LIBERTAD", (back.document as SLVIDCardV1).address)
    }

    @Test
    fun drivingLicenceV2VehicleNumbersAreReadWhenALabelIsUnreadable() {
        fun vehicle(lines: List<String>) = ((scan(NorsaVioDocumentType.SLVDrivingLicenseV2, NorsaVioDocumentSide.FRONT,
            mapOf("SLVDrivingLicenseV2ChassisEngineVIN" to lines)) as IDDocumentHelper).document as SLVDrivingLicense).vehicle
        // No chassis label: the engine row is the first one.
        val noChassisLabel = vehicle(listOf("MOTOR", "1NZ4567890", "VIN", "JTDBT123456789012", "JTDBT123456789012"))
        assertEquals("1NZ4567890", noChassisLabel.engineNumber)
        assertEquals("JTDBT123456789012", noChassisLabel.vin)
        assertEquals("JTDBT123456789012", noChassisLabel.chassisNumber)
        // No engine label either: the VIN row is the first one.
        val onlyVinLabel = vehicle(listOf("VIN", "JTDBT123456789012", "JTDBT123456789012", "1NZ4567890"))
        assertEquals("JTDBT123456789012", onlyVinLabel.vin)
        assertEquals("JTDBT123456789012", onlyVinLabel.chassisNumber)
        assertEquals("1NZ4567890", onlyVinLabel.engineNumber)
    }

    @Test
    fun drivingLicenceV2VehicleTypeAndClassAreTheRowsAfterTheirLabels() {
        fun vehicle(field: String, lines: List<String>) = ((scan(NorsaVioDocumentType.SLVDrivingLicenseV2, NorsaVioDocumentSide.FRONT,
            mapOf(field to lines)) as IDDocumentHelper).document as SLVDrivingLicense).vehicle
        val type = vehicle("SLVDrivingLicenseV2DomainColorType", listOf("DOMINIO", "PROPIEDAD", "COLOR", "BLANCO", "TIPO", "PICK UP"))
        assertEquals("PICK UP", type.getvType())
        val vehicleClass = vehicle("SLVDrivingLicenseV2ClassQualityCapacity",
            listOf("TARJETA DE CIRCULACION", "CLASE", "AUTOMOVIL", "CALIDAD", "PROPIEDAD"))
        assertEquals("AUTOMOVIL", vehicleClass.getvClass())
    }

    @Test
    fun resultsAreBuiltFromAFrontSide() {
        // Indonesian NIK 317105 550290 0001: a woman born on 15/02/1990 has 40 added to her day of birth.
        val nik = NorsaVioDocumentFactory.getDocument(NorsaVioDocumentType.IDNIDCard) as IDNIDCard
        nik.dateOfBirth = "15/02/1990"
        nik.personalNumber = "3171055502900001"
        nik.gender = "F"
        val idn = NorsaVioDocumentFactory.getResultIDCard(NorsaVioDocumentType.IDNIDCard, NorsaVioDocumentSide.FRONT, nik)
        idn.fillExtraValidations(null, false)
        assertEquals(VALID, (idn.document as IDNIDCard).validationDateOfBirthWithNIK)
        // A Panamanian card's front.
        val pan = NorsaVioDocumentFactory.getDocumentHelper(NorsaVioDocumentType.PANIDCard) as IDDocumentHelper
        pan.name = "MARIA"
        pan.surname = "GARCIA"
        val panResult = NorsaVioDocumentFactory.getResultIDCard(NorsaVioDocumentType.PANIDCard, NorsaVioDocumentSide.FRONT, pan)
        assertEquals("MARIA", panResult.document.name)
        // A Peruvian card's front, given as the bare card.
        val per = PERIDCardV1().apply { name = "JUAN" }
        assertEquals("JUAN", NorsaVioDocumentFactory.getResultIDCard(NorsaVioDocumentType.PERIDCardV1, NorsaVioDocumentSide.FRONT, per).document.name)
    }

    @Test
    fun idCardV1BarcodeFieldsReachTheCard() {
        val card = IDDocumentHelper(SLVIDCardV1())
        SLVIDCardV1PDF417Parser().parse(listOf("01234597||GARCIA LOPEZ||MARIA ELENA||||||SAN SALVADOR||SAN SALVADOR||||F||15/03/1985||15/03/2030||1101||06141503851012"), card)
        assertEquals("MARIA ELENA", card.name)
        assertEquals("GARCIA LOPEZ", card.surname)
        assertEquals("06141503851012", card.nit)
    }
}
