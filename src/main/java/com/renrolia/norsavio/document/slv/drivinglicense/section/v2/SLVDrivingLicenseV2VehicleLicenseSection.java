/*
 * Checks the V2 vehicle license section, which is complete once the license value of the
 * document's vehicle is non-empty.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.section.v2;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Class for the SLV driving license vehicle license section.
 */
public class SLVDrivingLicenseV2VehicleLicenseSection extends IDDocumentTextSection {

  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {
    boolean complete = false;
    // A document that is not an SLVDrivingLicense leaves complete at false; unlike the document
    // number section, no NIT is required here.
    if (helper.getDocument() instanceof SLVDrivingLicense) {
      SLVDrivingLicense drivingLicense = (SLVDrivingLicense) helper.getDocument();
      complete = !StringUtils.isEmpty(drivingLicense.getVehicle().getLicense());
    }
    return complete;
  }
}
