/*
 * Scans the lines from top to bottom and takes the first one whose gender correction matches
 * exactly. That gender is set on both the helper and the card. Errors are logged at debug level
 * and leave the gender unset.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.idcardv2.SLVIDCardV2;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class SLVIDCardV2GenderParser extends IDDocumentParser {

    private static final Logger LOG = LoggerFactory.getLogger(SLVIDCardV2GenderParser.class);

    @Override
    public void parse(List<String> textLines, IDDocument documentHelper) {

        try {

            IDDocumentHelper helper = (IDDocumentHelper) documentHelper;
            SLVIDCardV2 slvidCard = (SLVIDCardV2) helper.getDocument();

            for (String line : textLines) {
                LevenshteinResult genderResult = StringCorrections.genderCorrectionWithDistance(line);

                // A non-zero distance means the match was only approximate, so it is rejected and
                // only exact readings are taken.
                if (!StringUtils.isEmpty(genderResult.getResult()) && genderResult.getDistance() == 0) {

                    helper.setGender(genderResult.getResult());
                    slvidCard.setGender(genderResult.getResult());
                    break;
                }
            }

        } catch (Exception e) {
            LOG.debug("Error parsing SLVIDCardV2GenderSection: " + e.getMessage());
        }

    }

}
