/*
 * Reads the address block of the licence. It marks the issuing state as SLV, then finds the city
 * by scanning lines from the bottom up and matching each against second-level administrative
 * divisions. It then builds the address from the lines above the city. setCity leaves the city
 * line index in idxCity, and setAddress starts from it, so setAddress must follow setCity in the
 * same parse call. The city is stored on both the helper and the SLVDrivingLicense, the address
 * only on the licence.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

public class SLVDrivingLicenseAddressParser extends Parser {

    static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseAddressParser.class);

    @Setter
    @Getter
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    /**
     * Index of the matched city line, or lines.size() when none matched; setCity writes it and
     * setAddress reads it.
     */
    private int idxCity;

    @Override
    public List<String> getLines(final DocumentRawData rawData) {

        List<String> lines = new ArrayList<String>();
        for (final String lineIn : getRawLines(rawData)) {
            // Only empty lines are dropped; label lines are kept here and skipped later by each
            // step.
            if (!lineIn.isEmpty()) {
                lines.add(lineIn);
            }
        }

        return lines;
    }

    /**
     * @param lines           List of lines obtained in primary parse process.
     * @param documentHelper Place where save parsed data.
     */
    @Override
    public void parse(final List<String> lines, final IDDocument documentHelper) {
        if (documentHelper instanceof IDDocumentHelper) {

            IDDocumentHelper idDocumentHelper = (IDDocumentHelper) documentHelper;
            try {
                // Set before the line-count check, so even an empty block marks the issuing state.
                idDocumentHelper.setIssuingState("SLV");

                if (lines.size() > 0) {

                    // The city is looked up again unless it is already VALID and the address is
                    // set, since the address starts from the city line; the address is filled
                    // only while still null.
                    if (idDocumentHelper.getValidationCity() == null || !idDocumentHelper.getValidationCity().equals(NorsaVioValidationState.VALID)
                            || idDocumentHelper.getAddress() == null)
                        setCity(lines, idDocumentHelper);

                    if(idDocumentHelper.getAddress() == null)
                        setAddress(lines, idDocumentHelper);

                }
            } catch (Exception ex) {
                LOG.error("Error parsing SLVDrivingLicenseAddressSection", ex);
            }
        }
    }

    private void setCity(List<String> lines, IDDocumentHelper idDocumentHelper){

        boolean cityFound = false;
        // Scans bottom-up, so the lowest non-label line that yields a second-level division wins;
        // text from the first comma on is cut, but a comma at position 0 leaves the line whole.
        for (idxCity = lines.size() - 1; idxCity >= 0; idxCity--) {
            final String lineIn = lines.get(idxCity);
            if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lineIn)) {

                int commaIndex = lineIn.indexOf(",");
                String cityCandidate = lineIn;

                if (commaIndex > 0 && commaIndex < cityCandidate.length())
                    cityCandidate = cityCandidate.substring(0, commaIndex);

                // The allowed edit distance is 40% of the candidate length, rounded down: "SAN
                // SALVADOR" (12 chars) allows 4.
                int distance = (int) Math.floor(cityCandidate.length() * 0.4);
                administrativeDivisionCorrector.secondLevelCorrection(idDocumentHelper, cityCandidate, distance, "SLV");
                if (idDocumentHelper.getAdSecondLevel() != null && idDocumentHelper.getDocument() instanceof SLVDrivingLicense) {
                    ((SLVDrivingLicense) idDocumentHelper.getDocument()).setCity(idDocumentHelper.getAdSecondLevel());
                    idDocumentHelper.setCity(idDocumentHelper.getAdSecondLevel());

                    cityFound = true;
                    break;
                }
            }
        }

        // With no match, idxCity becomes lines.size(), so setAddress starts from the last line.
        if (!cityFound)
            idxCity = lines.size();

    }

    private void setAddress(List<String> lines, IDDocumentHelper idDocumentHelper) {
        StringBuilder address = new StringBuilder();
        // Walks up from the line above the city, prepending each non-label line with a space and
        // stopping once the text passes 20 chars. For example, "CALLE 5" and "COL. ESCALON" above
        // the city give " COL. ESCALON" (13 chars), then " CALLE 5 COL. ESCALON" (21 chars), and
        // the walk stops.
        for (int idxAddress = idxCity - 1; idxAddress >= 0; idxAddress--) {
            final String lineIn = lines.get(idxAddress);

            if (!SLVIDCardUtils.isSLVDrivingLicenseLabel(lineIn)) {
                address.insert(0, " " + lineIn);
                if (address.length() > 20) {
                    break;
                }
            }
        }

        if (address.length() > 0) {
            // Drops the space added by the first prepend, giving "CALLE 5 COL. ESCALON"; nothing
            // is set when no line was collected.
            StringBuilder addressAux = new StringBuilder(address.substring(1, address.length()));
            if (idDocumentHelper.getDocument() instanceof SLVDrivingLicense)
                ((SLVDrivingLicense) idDocumentHelper.getDocument()).setAddress(addressAux.toString());
        }
    }
}
