/*
 * Reads the last three text lines of an address block and runs them through an
 * AdministrativeDivisionCorrector. The bottom line is read as the second-level division, the
 * middle line as the fourth-level division, and the top line is kept as the address. The corrector
 * writes its matches and distance scores into the helper. fillAdministrativeDivisionFields then
 * copies the second and fourth levels onto the ESPIDCardV1 as region and city. A corrector must be
 * supplied, through the constructor or the setter, before parse is called.
 */
package com.renrolia.norsavio.document.esp.idcardv1.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.idcardv1.ESPIDCardV1;

import java.util.List;

public class ESPIDCardV1ADSecondFourthLevelParser extends IDDocumentParser {

    /**
     * Stays null after the no-arg constructor until setAdministrativeDivisionCorrector is called,
     * and parse calls it without a check.
     */
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    public ESPIDCardV1ADSecondFourthLevelParser() {}

    public ESPIDCardV1ADSecondFourthLevelParser(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }

    /**
     * Copies the corrected second and fourth levels from the helper onto the wrapped card as
     * region and city; the cast fails for any document that is not an ESPIDCardV1.
     */
    private void fillAdministrativeDivisionFields(IDDocumentHelper helper) {
        ESPIDCard helperDocument = (ESPIDCardV1) helper.getDocument();

        helperDocument.setAddress(((ESPIDCardV1) helper.getDocument()).getAddress());
        helperDocument.setRegion(helper.getAdSecondLevel());
        helperDocument.setCity(helper.getAdFourthLevel());
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        final int ESLines = 3;

        IDDocumentHelper helper = (IDDocumentHelper) document;
        IDDocumentHelperDistances distances = helper.getDistances();

        // With fewer than three lines nothing changes; longer input is trimmed from the front of
        // the caller's own list, so five lines lose indices 0 and 1 and only the last three
        // remain.
        if (lines.size() >= ESLines) {
            while (lines.size() > ESLines) {
                lines.remove(0);
            }

            // Without a nationality on the helper, both corrections are run for ESP.
            String nationality = helper.getNationality();
            if (nationality == null) {
                nationality = "ESP";
            }

            // AD SECOND LEVEL
            String adSecondLevel = lines.get(2);
            // The min distance is computed from the raw line with its spaces, while the corrector
            // receives the text with all spaces removed.
            int adSecondLevelMinDistance = getMinDistance(adSecondLevel, distances.getAdSecondLevelDistance());
            administrativeDivisionCorrector.secondLevelCorrection(
                    helper, adSecondLevel.replaceAll(" ", ""), adSecondLevelMinDistance, nationality);

            // AD FOURTH LEVEL
            String adFourthLevel = lines.get(1);
            int adFourthLevelMinDistance = getMinDistance(adFourthLevel, distances.getAdFourthLevelDistance());
            // This reads the distance that the second-level correction just stored, so the two
            // corrections must run in this order; when it is 0 or 1, the fourth-level lookup also
            // receives the matched second level.
            if (distances.getAdSecondLevelDistance() <= 1) { // Second level text is correct
                administrativeDivisionCorrector.fourthLevelCorrection(helper, adFourthLevel, adFourthLevelMinDistance, nationality, helper.getAdSecondLevel());
            } else {
                administrativeDivisionCorrector.fourthLevelCorrection(helper, adFourthLevel, adFourthLevelMinDistance, nationality);
            }

            // The first-level distance keeps the best combined score: if it is 5 and the new
            // distances are 1 and 2, it drops to 3 and the top line becomes the address.
            if (distances.getAdFirstLevelDistance() > distances.getAdSecondLevelDistance() + distances.getAdFourthLevelDistance()) {
                distances.setAdFirstLevelDistance(distances.getAdSecondLevelDistance() + distances.getAdFourthLevelDistance());
                ((ESPIDCardV1) helper.getDocument()).setAddress(lines.get(0));
            }

            fillAdministrativeDivisionFields(helper);
        }
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }
}
