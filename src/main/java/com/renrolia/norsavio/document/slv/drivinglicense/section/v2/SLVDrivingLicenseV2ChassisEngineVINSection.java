/*
 * Checks the V2 chassis/engine/VIN section of a SLV driving license. It is complete only when the
 * engine number, chassis number and VIN of the license's vehicle are all non-empty.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.section.v2;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Class for the SLV driving license ChassisEngineVIN section.
 */
public class SLVDrivingLicenseV2ChassisEngineVINSection extends IDDocumentTextSection {

  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {
    boolean complete = false;
    // A document that is not an SLVDrivingLicense returns false rather than failing the cast.
    if (helper.getDocument() instanceof SLVDrivingLicense) {
      SLVDrivingLicense drivingLicense = (SLVDrivingLicense) helper.getDocument();
      // Evaluation stops at the first empty field, so the later getters are skipped.
      complete =
          !StringUtils.isEmpty(drivingLicense.getVehicle().getEngineNumber()) && !StringUtils
              .isEmpty(drivingLicense.getVehicle().getChassisNumber())
              && !StringUtils.isEmpty(drivingLicense.getVehicle().getVin());
    }
    return complete;
  }
}
