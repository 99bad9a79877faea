/*
 * Reads the city and state of issuance with the same passes as the birth parser and writes the
 * results to the card's issuance fields. Its city and state checks retry the corrector with the
 * "SLV_INT" code when the "SLV" lookup leaves the distance above the bound. Both lookups share the
 * same bound.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;

public class SLVIDCardV1CityStateOfIssuanceParser extends SLVIDCardV1CityStateOfBirthParser {

    @Override
    protected void fillAdministrativeCorrectionsFirstLevel(IDDocumentHelper idDocumentHelper) {
        // Redirects the first-level value to the card's state of issuance.
        SLVIDCardV1 document = (SLVIDCardV1) idDocumentHelper.getDocument();
        if (idDocumentHelper.getAdFirstLevel() != null) {
            document.setStateOfIssuance(idDocumentHelper.getAdFirstLevel());
        }
    }

    @Override
    protected void fillAdministrativeCorrectionsSecondLevel(IDDocumentHelper idDocumentHelper) {
        // Redirects the second-level value to the card's city of issuance.
        SLVIDCardV1 document = (SLVIDCardV1) idDocumentHelper.getDocument();
        if (idDocumentHelper.getAdSecondLevel() != null) {
            document.setCityOfIssuance(idDocumentHelper.getAdSecondLevel());
        }
    }

    @Override
    protected boolean setCity(String ciudad, IDDocumentHelper idDocumentHelper) {
        int maxLevenshteinDistance = Math.min((int) Math.floor(ciudad.length() * 0.4),
                idDocumentHelper.getDistances().getAdSecondLevelDistance());

        // The corrector is reached through the getter because the parent's field is private.
        getAdministrativeDivisionCorrector().secondLevelCorrection(idDocumentHelper, ciudad, maxLevenshteinDistance, "SLV");
        // The retry runs only on a miss, so a Salvadoran match within the bound is kept.
        if (idDocumentHelper.getDistances().getAdSecondLevelDistance() > maxLevenshteinDistance) {
            getAdministrativeDivisionCorrector().secondLevelCorrection(idDocumentHelper, ciudad, maxLevenshteinDistance, "SLV_INT");
        }

        return idDocumentHelper.getDistances().getAdSecondLevelDistance() <= maxLevenshteinDistance;
    }

    @Override
    protected boolean setState(String lotr, IDDocumentHelper idDocumentHelper) {
        int maxLevenshteinDistance = Math.min((int) Math.floor(lotr.length() * 0.4),
                idDocumentHelper.getDistances().getAdFirstLevelDistance());

        getAdministrativeDivisionCorrector().firstLevelCorrection(idDocumentHelper, lotr, maxLevenshteinDistance, "SLV");
        // As for the city, the second lookup runs only when the first leaves the state distance
        // above the bound.
        if (idDocumentHelper.getDistances().getAdFirstLevelDistance() > maxLevenshteinDistance) {
            getAdministrativeDivisionCorrector().firstLevelCorrection(idDocumentHelper, lotr, maxLevenshteinDistance, "SLV_INT");
        }

        return idDocumentHelper.getDistances().getAdFirstLevelDistance() <= maxLevenshteinDistance;
    }

}
