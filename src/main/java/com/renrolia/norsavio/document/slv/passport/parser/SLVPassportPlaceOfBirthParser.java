/*
 * Finds the place of birth by passing each text line, in order, to an
 * AdministrativeDivisionCorrector for first-level correction against SLV, and taking the first
 * line after which the helper reports a first-level division. The corrector must be injected
 * through the setter before parse runs; if it is null, the call throws and the error is logged.
 * The result is stored on the SLVPassport inside the helper.
 */
package com.renrolia.norsavio.document.slv.passport.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.passport.SLVPassport;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.List;

public class SLVPassportPlaceOfBirthParser extends IDDocumentParser {

    static final Logger LOG = LoggerFactory.getLogger(SLVPassportPlaceOfBirthParser.class);

    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    /**
     * Allows mistakes up to 30% of the line length, rounded down, so a 10-character line allows 3.
     * The corrector reports its match through the helper's first-level field, which is read back,
     * and null means this line gave no division.
     */
    private String getPlaceOfBirth(String text, IDDocumentHelper doc) {
        int mistakesFactor = (int) Math.floor(text.length() * .3);

        administrativeDivisionCorrector.firstLevelCorrection(doc, text, mistakesFactor, "SLV");
        if (doc.getAdFirstLevel()!=null) {
            return doc.getAdFirstLevel();
        }
        return null;
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    @Override
    public void parse(List<String> textLines, IDDocument iddocument) {
        try {
            IDDocumentHelper doc = (IDDocumentHelper) iddocument;
            SLVPassport passport = (SLVPassport) doc.getDocument();
            // Lines are tried top to bottom, and the first one that yields a division ends the
            // loop.
            for (String text : textLines) {
                String placeOfBirth = getPlaceOfBirth(text, doc);
                if ( placeOfBirth!= null) {
                    passport.setPlaceOfBirth(placeOfBirth);
                    break;
                }
            }
        } catch (Exception e) {
            LOG.error("Error parsing SLVPassportPlaceOfBirthSection: " + e.getMessage());
        }
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector corrector) {
        this.administrativeDivisionCorrector = corrector;
    }
}
