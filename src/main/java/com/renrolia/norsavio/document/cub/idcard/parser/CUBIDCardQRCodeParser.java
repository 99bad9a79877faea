/*
 * Fills a CUB ID card's fields from QR code text that holds four 'label: value' lines in fixed
 * order: name, surname, personal number and document number. Values are taken as read: their
 * distances are set to 0 and both numbers are marked VALID.
 */
package com.renrolia.norsavio.document.cub.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.parser.QRCodeParser;

import java.util.List;

/**
 * Parser to obtain the individual fields from the CUB ID card QR code data
 */
public class CUBIDCardQRCodeParser extends QRCodeParser {

    @Override
    public void parse(List<String> lines, IDDocument document) {
        // With fewer than four lines nothing is set.
        if (lines.size() >= 4) {
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            IDDocumentHelperDistances distances = documentHelper.getDistances();

            // Name
            String nameLine = lines.get(0);
            // Only the text between the first and second colon is kept; a line without a colon
            // makes index 1 out of bounds, and that exception is not caught in this method.
            String name = nameLine.split(":")[1].trim();
            documentHelper.setName(name);
            // A distance of 0 makes CUBIDCardMRZParser.parseLine3 skip its corrections for this
            // field when it runs on the same helper.
            distances.setNameDistance(0);

            // Surname
            String surnameLine = lines.get(1);
            String surname = surnameLine.split(":")[1].trim();
            documentHelper.setSurname(surname);
            distances.setSurnameDistance(0);

            // First and second surname (if possible)
            String[] surnames = surname.split(" ");
            // Only a surname of exactly two space-separated words is split, e.g. 'PEREZ GOMEZ';
            // any other word count leaves first and second surnames unset.
            if (surnames.length == 2){
                documentHelper.setFirstSurname(surnames[0]);
                distances.setFirstSurnameDistance(0);
                documentHelper.setSecondSurname(surnames[1]);
                distances.setSecondSurnameDistance(0);
            }

            documentHelper.setDistances(distances);

            // Personal Number
            String personalNumberLine = lines.get(2);
            String personalNumber = personalNumberLine.split(":")[1].trim();
            documentHelper.setPersonalNumber(personalNumber);
            // Marked VALID, so CUBIDCardMRZParser keeps this number instead of reading one from
            // the MRZ optional data.
            documentHelper.setValidationPersonalNumber(NorsaVioValidationState.VALID);

            // Document Number
            String documentNumberLine = lines.get(3);
            String documentNumber = documentNumberLine.split(":")[1].trim();
            documentHelper.setDocumentNumber(documentNumber);
            documentHelper.setValidationDocumentNumber(NorsaVioValidationState.VALID);
        }
    }
}
