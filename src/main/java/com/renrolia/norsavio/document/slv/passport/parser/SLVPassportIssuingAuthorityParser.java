/*
 * Finds a passport's issuing authority by locating the first line that loosely matches one of four
 * Spanish or English label words and taking the whole next line, upper-cased, as the value. Only
 * the first label that has a following line is used. The result goes to the SLVPassport wrapped by
 * the IDDocumentHelper, and failures, including a document of another type, are logged instead of
 * thrown.
 */
package com.renrolia.norsavio.document.slv.passport.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.passport.SLVPassport;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class SLVPassportIssuingAuthorityParser extends IDDocumentParser {

    static final Logger LOG = LoggerFactory.getLogger(SLVPassportIssuingAuthorityParser.class);

    private boolean isIssuingAuthorityLabel(String inputString) {
        String lowerCaseInputString = inputString.toUpperCase();
        String[] filters = {"AUTORIDAD", "EMISORA", "ISSUING", "AUTHORITY"};
        boolean result = false;
        for (String filter : filters) {
            // floor(length * .3) allows 2 for every filter: AUTORIDAD and AUTHORITY give
            // floor(2.7) and EMISORA and ISSUING give floor(2.1).
            int distance = (int) Math.floor(filter.length() * .3);
            if (StringUtils.findSubstring(filter, lowerCaseInputString, distance) != null) {
                return true;
            }
        }
        return result;
    }

    @Override
    public void parse(List<String> textLines, IDDocument iddocument) {
        try {
            IDDocumentHelper doc = (IDDocumentHelper) iddocument;
            SLVPassport passport = (SLVPassport) doc.getDocument();
            String issuingAuthority;
            for (int i = 0; i<textLines.size(); i++) {
                if (isIssuingAuthorityLabel(textLines.get(i))) {
                    if (i+1 < textLines.size()) {
                        // Whatever the next line holds, blank included, becomes the authority
                        // after upper-casing.
                        issuingAuthority = textLines.get(i+1).toUpperCase();
                        passport.setIssuingAuthority(issuingAuthority);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("Error parsing SLVPassportIssuingAuthoritySection: " + e.getMessage());
        }
    }
}
