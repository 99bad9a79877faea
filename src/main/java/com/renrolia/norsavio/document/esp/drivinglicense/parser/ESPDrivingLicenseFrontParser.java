package com.renrolia.norsavio.document.esp.drivinglicense.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.eur.drivinglicense.parser.EURDrivingLicenseFrontParser;

/** Parser for the front of the Spanish driving license, based on the
 * EUR driving license parser.
 * <p>Enhances EURDrivingLicenseFrontParser by enabling validation of the issuing state and
 * nationality fields.</p>
 *
 */

public class ESPDrivingLicenseFrontParser extends EURDrivingLicenseFrontParser {

    public ESPDrivingLicenseFrontParser() {}

    /** Creates the parser with the given name and surname corrector.
     *
     * @param nameSurnameCorrector the corrector to correct name and surname
     */
    public ESPDrivingLicenseFrontParser(NameSurnameCorrector nameSurnameCorrector) {
        // nameSurnameCorrector is inherited from the EUR front parser; this constructor only
        // stores it.
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /** The ISO 3166-1 alpha-3 country code of the issuer of the driving license
     *
     * @return ISO 3166-1 alpha-3 country code
     */
    @Override
    protected String getIssuingStateConstant() {
        return "ESP";
    }

    /** The keywords which determine if the driving license is Spanish
     *
     * @return the keywords which determine if the driving license is Spanish
     */
    @Override
    protected String getIssuingStateLegend() {
        // Read as a regular expression, the bracket accepts N, Ñ or R, so ESPANA, ESPAÑA and
        // ESPARA all match. These are the same three spellings setNationality checks.
        return "ESPA[N\u00d1R]A";
    }

    /** Sets the correct issuing state and nationality for the ESP driving license if the required
     * legend and keywords are present on the front of the driving license
     *
     * @param line raw text taken from the document for this field
     * @param parsedDocument the driving license
     */
    @Override
    protected void setNationality(String line, IDDocumentHelper parsedDocument) {
        // One keyword is enough. A line with none leaves nationality, issuing state and their
        // validation states as they were.
        if (//Look for key words and legend
                contains(line, "ESPANA") || contains(line, "ESPAÑA") || contains(line, "ESPARA") ||
                contains(line, "PERMISO") ||
                contains(line, "CONDUCCION") ||
                contains(line, "REINO")) {

            // Both values and both validation states are always set together here, so after a
            // match they agree.
            parsedDocument.setNationality("ESP");
            parsedDocument.setIssuingState("ESP");
            parsedDocument.setValidationNationality(NorsaVioValidationState.VALID);
            parsedDocument.setValidationIssuingState(NorsaVioValidationState.VALID);

        }
    }
}
