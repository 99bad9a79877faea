/*
 * Checks the V2 model section of a SLV driving license, which is complete once the vehicle's model
 * is non-empty.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.section.v2;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Class for the SLV driving license model section.
 */
public class SLVDrivingLicenseV2ModelSection extends IDDocumentTextSection {

  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {
    boolean complete = false;
    // A document of any other type yields false, and the vehicle is only queried after the type
    // check.
    if (helper.getDocument() instanceof SLVDrivingLicense) {
      SLVDrivingLicense drivingLicense = (SLVDrivingLicense) helper.getDocument();
      complete = !StringUtils.isEmpty(drivingLicense.getVehicle().getModel());
    }
    return complete;
  }
}
