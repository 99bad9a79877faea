/*
 * Extracts a date of expiry from text lines and stores it, with a VALID or NOT_VALID state, on
 * both the helper and the ESPIDCardTIE it wraps. It follows the same steps as the date-of-birth
 * parser: findDate takes the first date-shaped match, formatDate gives the slashed form, and
 * validDate decides the state. Failed casts and other exceptions are caught and logged, leaving
 * the document untouched.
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

public class ESPIDCardTIEDateOfExpiryParser extends ESPIDCardTIEDatesParser {

    final static Logger LOG = LoggerFactory.getLogger(ESPIDCardTIEDateOfExpiryParser.class);

    @Override
    public void parse(List<String> lines, IDDocument idDocument) {
        try {
            IDDocumentHelper documentHelper = (IDDocumentHelper) idDocument;
            ESPIDCardTIE espIDCardTIE = (ESPIDCardTIE) documentHelper.getDocument();
            String dateOfExpiryResult = findDate(lines);
            // When no date is found nothing is written; a date that fails validDate is still
            // stored and only marked NOT_VALID.
            if (!StringUtils.isEmpty(dateOfExpiryResult)) {
                dateOfExpiryResult = formatDate(dateOfExpiryResult);
                documentHelper.setDateOfExpiry(dateOfExpiryResult);
                espIDCardTIE.setDateOfExpiry(dateOfExpiryResult);
                if (validDate(dateOfExpiryResult)) {
                    documentHelper.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
                    espIDCardTIE.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
                } else {
                    documentHelper.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                    espIDCardTIE.setValidationDateOfExpiry(NorsaVioValidationState.NOT_VALID);
                }
            }
        } catch (Exception e) {
            LOG.error("Error parsing ESPIDCardTIEDateOfExpirySection: " + e.getMessage());
        }
    }
}
