package com.renrolia.norsavio.service

import com.renrolia.norsavio.api.NorsaVioDocumentSide
import com.renrolia.norsavio.api.NorsaVioDocumentType
import com.renrolia.norsavio.api.NorsaVioValidationState.NOT_VALID
import com.renrolia.norsavio.api.NorsaVioValidationState.VALID
import com.renrolia.norsavio.document.IDDocumentHelper
import com.renrolia.norsavio.document.mex.MEXIDCard
import com.renrolia.norsavio.service.DocumentScanSupport.scan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Scans of Mexican voter cards and of Malaysian and Panamanian ID cards through [DocumentScanSupport.scan].
 */
@RunWith(RobolectricTestRunner::class)
class MexicanAndOtherDocumentsTest {

    private fun front(type: NorsaVioDocumentType, field: String, vararg lines: String) =
        scan(type, NorsaVioDocumentSide.FRONT, mapOf(field to lines.toList())) as IDDocumentHelper

    @Test
    fun mexicanCurpOfAHolderBornFrom2000OnGivesTheDateOfBirthWithItsCentury() {
        // LOPEZ PEREZ MARIA, born 2005-03-15 in Jalisco: the A at CURP position 17 marks a birth from 2000 on.
        val lines = arrayOf("CLAVE DE ELECTOR LPPRMR05031514M100", "CURP LOPM050315MJCPRRA1")
        val card = front(NorsaVioDocumentType.MEXIDCard, "MEXIDCardCURP", *lines)
        assertEquals("LOPM050315MJCPRRA1", card.curp)
        assertEquals(VALID, card.validationCurp)
        assertEquals("15/03/2005", card.dateOfBirth)
        // The voter card's lite scan reads the same CURP with its own parser.
        val lite = front(NorsaVioDocumentType.MEXIDCardCLite, "MEXIDCardLiteCURP", *lines)
        assertEquals("LOPM050315MJCPRRA1", lite.curp)
        assertEquals(VALID, lite.validationCurp)
        assertEquals("15/03/2005", lite.dateOfBirth)
    }

    @Test
    fun mexicanVoterCardDatesAreReadFromTheLinesTheirLabelsMark() {
        // Card G/H: the line under the labels holds the date of birth and the four-digit section, in either order.
        val spaced = front(NorsaVioDocumentType.MEXIDCardGH, "MEXIDCardGHDateOfBirth", "FECHA DE NACIMIENTO SECCION", "15 03 1985 0123")
        assertEquals("15/03/1985", spaced.dateOfBirth)
        assertEquals("0123", (spaced.document as MEXIDCard).section)
        val sectionFirst = front(NorsaVioDocumentType.MEXIDCardGH, "MEXIDCardGHDateOfBirth", "SECCION FECHA DE NACIMIENTO", "0123 15/03/1985")
        assertEquals("15/03/1985", sectionFirst.dateOfBirth)
        assertEquals("0123", (sectionFirst.document as MEXIDCard).section)
        // Card F: the expiry year is on the line of ESTADO, the line after the place of birth.
        val f = front(NorsaVioDocumentType.MEXIDCardF, "MEXIDCardFBottom", "LUGAR DE NACIMIENTO JALISCO", "ESTADO 14 MUNICIPIO 039 VIGENCIA 2035")
        assertEquals("31/12/2035", f.dateOfExpiry)
        assertEquals("JALISCO", f.stateOfBirth)
    }

    @Test
    fun mexicanVoterCardCIssueNumberReadOnItsFrontReachesTheCard() {
        val card = front(NorsaVioDocumentType.MEXIDCardC, "MEXIDCardCIssueNumber", "EMISION 03")
        assertEquals("03", (card.document as MEXIDCard).issueNumber)
    }

    @Test
    fun malaysianIdCardNumberIsKeptWithoutSeparatorsAndItsDateOfBirthMustExist() {
        val dotted = front(NorsaVioDocumentType.MYSIDCard, "MYSIDCardDocumentNumber", "850312.14.5678")
        assertEquals("850312145678", dotted.documentNumber)
        assertEquals("12/03/1985", dotted.dateOfBirth)
        // 29 February exists in 2000 but not in 2001.
        val leapDay = front(NorsaVioDocumentType.MYSIDCard, "MYSIDCardDocumentNumber", "000229-14-5678")
        assertEquals("29/02/2000", leapDay.dateOfBirth)
        assertEquals(VALID, leapDay.validationDateOfBirth)
        val noSuchDay = front(NorsaVioDocumentType.MYSIDCard, "MYSIDCardDocumentNumber", "010229-14-5678")
        assertNull(noSuchDay.dateOfBirth)
        assertEquals(NOT_VALID, noSuchDay.validationDateOfBirth)
    }

    @Test
    fun panamanianNameAndSurnameAreCorrectedUpToTheirAllowedDistance() {
        // Six letters allow one edit: CARNEN is CARMEN, MORFNO is MORENO.
        val card = front(NorsaVioDocumentType.PANIDCardV1, "PANIDCardNameSurname", "CARNEN", "MORFNO RUIZ")
        assertEquals("CARMEN", card.name)
        assertEquals("MORENO", card.firstSurname)
        assertEquals("RUIZ", card.secondSurname)
    }
}
