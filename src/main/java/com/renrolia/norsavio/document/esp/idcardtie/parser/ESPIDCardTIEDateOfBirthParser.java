/*
 * Extracts a date of birth from text lines and records it, with a validity state, on both the
 * helper and the ESPIDCardTIE it wraps. findDate picks the first date-shaped match, formatDate
 * turns it into two-digit/two-digit/four-digit slashed form, and validDate checks it against the
 * calendar. The document passed in must be an IDDocumentHelper wrapping an ESPIDCardTIE; otherwise
 * the casts throw and the error is only logged.
 */
package com.renrolia.norsavio.document.esp.idcardtie.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.idcardtie.ESPIDCardTIE;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class ESPIDCardTIEDateOfBirthParser extends ESPIDCardTIEDatesParser {

    final static Logger LOG = LoggerFactory.getLogger(ESPIDCardTIEDateOfBirthParser.class);

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            ESPIDCardTIE espIDCardTIE = (ESPIDCardTIE) documentHelper.getDocument();
            String dateOfBirthResult = findDate(lines);
            // With no match nothing is written, so any earlier date and validation state stay as
            // they were.
            if (!StringUtils.isEmpty(dateOfBirthResult)) {
                dateOfBirthResult = formatDate(dateOfBirthResult);
                documentHelper.setDateOfBirth(dateOfBirthResult);
                espIDCardTIE.setDateOfBirth(dateOfBirthResult);
                if (validDate(dateOfBirthResult)) {
                    documentHelper.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                    espIDCardTIE.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                } else {
                    documentHelper.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                    espIDCardTIE.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                }
            }
        } catch (Exception e) {
            LOG.error("Error parsing ESPIDCardTIEDateOfBirthSection: " + e.getMessage());
        }
    }
}
