/*
 * Checks the V2 year/brand section, which is complete only when the vehicle's brand and year are
 * both non-empty.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.section.v2;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Class for the SLV driving license year brand section.
 */
public class SLVDrivingLicenseV2YearBrandSection extends IDDocumentTextSection {

  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {
    boolean complete = false;
    // Any other document type returns false; brand is tested first, so an empty brand skips the
    // year lookup.
    if (helper.getDocument() instanceof SLVDrivingLicense) {
      SLVDrivingLicense drivingLicense = (SLVDrivingLicense) helper.getDocument();
      complete = !StringUtils.isEmpty(drivingLicense.getVehicle().getBrand()) && !StringUtils
          .isEmpty(drivingLicense.getVehicle().getYear());
    }
    return complete;
  }
}
