/*
 * Picks the profession from the section's lines by fuzzy matching. Lines are scanned from the
 * bottom up, and each one is passed to SLVDocumentCorrectionsService.getProfessionByDistance with
 * a tolerance of 30% of its length. The scan stops at an exact match, and the card's profession is
 * only written when some line passed.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.service.documentCorrections.SLVDocumentCorrectionsService;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.List;

public class SLVIDCardV1ProfessionParser extends IDDocumentParser {

    static final Logger LOG = LoggerFactory.getLogger(SLVIDCardV1ProfessionParser.class);

    @Override
    protected boolean isValidLine(String line){
        // A line counts only if something remains after removing commas, hyphens, periods, slashes
        // and spaces.
        return (line.replaceAll("[,-./ ]","").length() > 0);
    }

    /**
     * Must be set through the setter before parse; otherwise the resulting NullPointerException is
     * caught and logged.
     */
    private SLVDocumentCorrectionsService slvDocumentCorrector;

    @Override
    public void parse(List<String> lines, IDDocument iDDocument){
        try {
            SLVIDCardV1 SLVIDCardV1 = (SLVIDCardV1) ((IDDocumentHelper) iDDocument).getDocument();
            LevenshteinResult levenshteinResult;
            int profession_failed_distance;
            String profession = null;
            for (int i = (lines.size() - 1); i >= 0; i--) {
                String line = lines.get(i);
                // The tolerance is 30% of the length rounded down, with a minimum of 1. A
                // 12-character line gets 3, and a 3-character line gets 1.
                int distance = (int) Math.floor(line.length() * 0.3);
                if (distance == 0) {
                    distance = 1;
                }
                profession_failed_distance = distance;
                levenshteinResult = slvDocumentCorrector.getProfessionByDistance(line, distance);
                distance = levenshteinResult.getDistance();
                // The threshold is reset for each line, so every accepted line overwrites the
                // earlier pick. Without an exact match, the result comes from the highest line
                // that passed.
                if (distance <= profession_failed_distance) {
                    profession_failed_distance = distance;
                    profession = levenshteinResult.getResult();
                }
                if (profession_failed_distance == 0) {
                    break;
                }
            }

            // When no line passes, any profession already on the card is left unchanged.
            if(profession != null){
                SLVIDCardV1.setProfession(profession);
            }

        }catch (Exception e){
            LOG.error("Error parsing SLVIDCardV1Profession section: " + e.getMessage());
        }

    }

    public SLVDocumentCorrectionsService getSlvDocumentCorrector() {
        return slvDocumentCorrector;
    }

    public void setSlvDocumentCorrector(SLVDocumentCorrectionsService slvDocumentCorrector) {
        this.slvDocumentCorrector = slvDocumentCorrector;
    }
}
