/*
 * Sets the issuing date on the document helper and on the CHLIDCardE it wraps, using the date
 * found by the shared CHL date search.
 */
package com.renrolia.norsavio.document.chl.idcarde.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

/**
 * Implementation of IDDocumentParser for the localization of the Date of issuing of a {@link CHLIDCardE} document.
 */
public class CHLIDCardEDateOfIssuingParser extends CHLIDCardEDateParser {

    private static final Logger LOG = LoggerFactory.getLogger(CHLIDCardEDateOfIssuingParser.class);

    public CHLIDCardEDateOfIssuingParser() {
    }


    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {

            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            CHLIDCardE startCard = (CHLIDCardE) documentHelper.getDocument();

            String dateOfIssuing = findCHLIDCardEDate(lines);
            // The search yields "dd/MM/yyyy", so "01 ABR 2020" becomes "01/04/2020". It yields
            // null when no line holds a date with a recognizable month, and then both values stay
            // unchanged.
            if (!StringUtils.isEmpty(dateOfIssuing)) {
                documentHelper.setDateOfIssuing(dateOfIssuing);
                startCard.setDateOfIssuing(dateOfIssuing);
            }


        } catch (Exception e) {
            // Failures, such as a document that is not a helper wrapping a CHLIDCardE, are logged
            // at debug level and not rethrown.
            LOG.debug("Error parsing the date of issuing section for CHLIDCardE document: " + e.getMessage());
        }

    }

}
