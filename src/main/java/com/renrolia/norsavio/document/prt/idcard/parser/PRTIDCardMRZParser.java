/*
 * Parses a three-line MRZ with the TD1 rules. For a Portuguese card helper, the lines are first
 * parsed into a separate TD1 card helper taken from the document factory. The document, identity,
 * date, MRZ-line and check-digit values are then copied from that helper onto the card one setter
 * at a time. Any other document is handed straight to the TD1 parser.
 */
package com.renrolia.norsavio.document.prt.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioDocumentFactory;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.prt.idcard.PRTIDCardHelper;
import com.renrolia.norsavio.document.td1.parser.TD1IDCardMRZParser;

import java.util.List;

/**
 * MRZ parser of the Portuguese ID card (TD1): the lines are read by the TD1 rules, and what they give is
 * written to the card's PRTIDCardHelper, the document its MRZ sections check.
 */
public class PRTIDCardMRZParser extends TD1IDCardMRZParser {

    @Override
    public void parse(List<String> mrzLines, IDDocument document) {
        // Documents that are not Portuguese card helpers skip the copy and get the TD1 fields
        // written to them directly.
        if (!(document instanceof PRTIDCardHelper)) {
            super.parse(mrzLines, document);
            return;
        }
        PRTIDCardHelper card = (PRTIDCardHelper) document;
        // The cast assumes the factory returns an IDDocumentHelper for the TD1 type; a different
        // type throws ClassCastException before anything is written to the card.
        IDDocumentHelper read = (IDDocumentHelper) NorsaVioDocumentFactory.getDocumentHelper(NorsaVioDocumentType.TD1IDCard);
        super.parse(mrzLines, read);
        // Only the values set below reach the card, so a field added to the TD1 parse must also be
        // copied here to appear on it.
        card.setDocumentCode(read.getDocumentCode());
        card.setIssuingState(read.getIssuingState());
        card.setDocumentNumber(read.getDocumentNumber());
        card.setPersonalNumber(read.getPersonalNumber());
        card.setName(read.getName());
        card.setSurname(read.getSurname());
        card.setDateOfBirth(read.getDateOfBirth());
        card.setDateOfExpiry(read.getDateOfExpiry());
        card.setGender(read.getGender());
        card.setNationality(read.getNationality());
        card.setMrz(read.getMrz());
        card.setMrzLine1(read.getMrzLine1());
        card.setMrzLine2(read.getMrzLine2());
        card.setMrzLine3(read.getMrzLine3());
        card.setValidationMRZCheckDocumentNumber(read.getValidationMRZCheckDocumentNumber());
        card.setValidationMRZCheckDateOfBirth(read.getValidationMRZCheckDateOfBirth());
        card.setValidationMRZCheckDateOfExpiry(read.getValidationMRZCheckDateOfExpiry());
        card.setValidationMRZCheckComposite(read.getValidationMRZCheckComposite());
        card.setValidationMRZ(read.getValidationMRZ());
    }
}
