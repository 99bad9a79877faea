package com.renrolia.norsavio.document.prt.drivinglicense.parser;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.eur.EURDrivingLicense;
import com.renrolia.norsavio.document.eur.drivinglicense.parser.EURDrivingLicenseBackParser;
import com.renrolia.norsavio.document.prt.drivinglicense.PRTDrivingLicense;

import java.util.HashMap;
import java.util.List;

/**
 * The only change from the parent back parser is the document type the validity is written to.
 */
public class PRTDrivingLicenseBackParser extends EURDrivingLicenseBackParser {

    /**
     * Set the validity of the driving license with the driving licence instance in the idDocumentHelper.
     *
     * @param idDocumentHelper    IDDocumentHelper
     * @param drivingLicenseValidity  Driving License validity.
     */
    @Override
    public void setDrivingLicenseValidityWithCorrectDocument(IDDocumentHelper idDocumentHelper, HashMap<String, List<String>> drivingLicenseValidity) {
        // The helper's document must be a PRTDrivingLicense. Any other type makes this cast throw
        // ClassCastException.
        EURDrivingLicense document = ((PRTDrivingLicense)idDocumentHelper.getDocument());
        // The stored validity is not overwritten. It is passed through mergeDrivingLicenseValidity
        // together with the new map, and the result is stored.
        document.setDrivingLicenseValidity(mergeDrivingLicenseValidity(document.getDrivingLicenseValidity(), drivingLicenseValidity));
    }
}
