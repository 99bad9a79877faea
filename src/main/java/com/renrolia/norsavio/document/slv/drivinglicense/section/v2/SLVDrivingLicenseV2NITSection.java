/*
 * Checks the V2 NIT section, which is complete only when the NIT is non-empty, its validation
 * state is VALID and the city is non-empty. All three are read from the license itself rather than
 * from its vehicle.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.section.v2;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Class for the SLV driving license NIT section.
 */
public class SLVDrivingLicenseV2NITSection extends IDDocumentTextSection {

  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {
    boolean complete = false;
    if (helper.getDocument() instanceof SLVDrivingLicense) {
      SLVDrivingLicense drivingLicense = (SLVDrivingLicense) helper.getDocument();
      // A readable NIT whose state is not VALID fails the check even when a city was read.
      complete =
          !StringUtils.isEmpty(drivingLicense.getNit()) && drivingLicense.getValidationNIT()
              .equals(NorsaVioValidationState.VALID) && !StringUtils
              .isEmpty(drivingLicense.getCity());
    }
    return complete;
  }
}
