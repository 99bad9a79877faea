/*
 * Reads profession, city and state by walking the text lines from last to first and matching each
 * line approximately. Professions are matched through the SLV corrections service, and city and
 * state through the administrative-division corrector. The fields are found in a fixed order:
 * profession first, then city on the lines above it, then state, and each line is tried for only
 * one field. Both collaborators come from the setters and must be set before parse is called.
 */
package com.renrolia.norsavio.document.slv.idcardv2.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.idcardv2.SLVIDCardV2;
import com.renrolia.norsavio.service.documentCorrections.SLVDocumentCorrectionsService;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class SLVIDCardV2CityStateProfessionParser extends IDDocumentParser {

    private static final Logger LOG = LoggerFactory.getLogger(SLVIDCardV2CityStateProfessionParser.class);

    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    private SLVDocumentCorrectionsService slvDocumentCorrector;

    /**
     * Reports success when the helper holds a second-level division after the correction and
     * copies it to the card as the city. A value already in the helper before the correction also
     * counts.
     */
    private boolean fillCityWithHelper(IDDocumentHelper helper, SLVIDCardV2 slvidCard) {

        boolean complete = false;

        if (!StringUtils.isEmpty(helper.getAdSecondLevel())) {
            complete = true;
            slvidCard.setCity(helper.getAdSecondLevel());
        }

        return complete;
    }

    /**
     * Same check as for the city, but uses the first-level division and sets it as the state.
     */
    private boolean fillStateWithHelper(IDDocumentHelper helper, SLVIDCardV2 slvidCard) {

        boolean complete = false;

        if (!StringUtils.isEmpty(helper.getAdFirstLevel())) {
            complete = true;
            slvidCard.setState(helper.getAdFirstLevel());
        }

        return complete;
    }

    @Override
    public void parse(List<String> textLines, IDDocument documentHelper) {
        try {
            IDDocumentHelper helper = (IDDocumentHelper) documentHelper;
            SLVIDCardV2 slvidCard = (SLVIDCardV2) helper.getDocument();

            if (textLines.isEmpty()) {
                return;
            }

            boolean complete = false;
            boolean completeProfession = false;
            boolean completeCity = false;
            boolean completeState = false;

            // Stops as soon as all three fields are set. A line that fails its current field is
            // consumed and is not tried for the next field.
            for (int index = (textLines.size() - 1); index >= 0 && !complete; index--) {

                String line = textLines.get(index);
                // Allows edits up to 30% of the line length, rounded down: a 20-character line
                // tolerates 6 edits, and a 3-character line tolerates none.
                int distance = (int) Math.floor(line.length() * 0.3);
                if (!completeProfession) {
                    LevenshteinResult professionResult = slvDocumentCorrector.getProfessionByDistance(line, distance);
                    if (professionResult != null && !StringUtils.isEmpty(professionResult.getResult())) {
                        completeProfession = true;
                        slvidCard.setProfession(professionResult.getResult());
                    }
                } else if (!completeCity) {
                    administrativeDivisionCorrector.secondLevelCorrection(helper, line, distance, "SLV");
                    completeCity = fillCityWithHelper(helper, slvidCard);
                } else if (!completeState) {
                    administrativeDivisionCorrector.firstLevelCorrection(helper, line, distance, "SLV");
                    completeState = fillStateWithHelper(helper, slvidCard);
                }
                complete = completeProfession && completeCity && completeState;
            }

        } catch (Exception e) {
            // Any failure, such as a document of another type, is logged at debug level, and
            // fields already set stay in place.
            LOG.debug("Error parsing SLVIDCardV2CityStateProfessionSection: " + e.getMessage());
        }
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }

    public void setSlvDocumentCorrector(SLVDocumentCorrectionsService slvDocumentCorrector) {
        this.slvDocumentCorrector = slvDocumentCorrector;
    }

}
