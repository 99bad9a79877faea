/*
 * Replaces the validity data on a Spanish driving license by merging what is already stored with
 * newly parsed back-side validity, reusing the EUR back parser for everything else.
 */
package com.renrolia.norsavio.document.esp.drivinglicense.parser;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.drivinglicense.ESPDrivingLicense;
import com.renrolia.norsavio.document.eur.EURDrivingLicense;
import com.renrolia.norsavio.document.eur.drivinglicense.parser.EURDrivingLicenseBackParser;

import java.util.HashMap;
import java.util.List;

/** Parser for the back of the Spanish driving license.**/

public class ESPDrivingLicenseBackParser extends EURDrivingLicenseBackParser {

    @Override
    public void setDrivingLicenseValidityWithCorrectDocument(IDDocumentHelper parsedDocument, HashMap<String, List<String>> drivLicenseValidity) {
        // The cast throws ClassCastException unless the helper holds an ESPDrivingLicense,
        // although the merge only uses the EUR base type.
        EURDrivingLicense eurLicense = (ESPDrivingLicense) parsedDocument.getDocument();

        HashMap<String, List<String>> newValidity = mergeDrivingLicenseValidity(eurLicense.getDrivingLicenseValidity(), drivLicenseValidity);
        eurLicense.setDrivingLicenseValidity(newValidity);
    }
}
