/*
 * Checks the V2 class/quality/capacity section, which counts as complete only when the vehicle's
 * class, quality and capacity are all non-empty.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.section.v2;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Class for the SLV driving license class quality capacity section.
 */
public class SLVDrivingLicenseV2ClassQualityCapacitySection extends IDDocumentTextSection {

  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {
    boolean complete = false;
    // Any other document type leaves complete at false.
    if (helper.getDocument() instanceof SLVDrivingLicense) {
      SLVDrivingLicense drivingLicense = (SLVDrivingLicense) helper.getDocument();
      // Because && short-circuits, an empty class, for example, returns false without reading
      // quality or capacity.
      complete =
          !StringUtils.isEmpty(drivingLicense.getVehicle().getvClass()) && !StringUtils.isEmpty(
              drivingLicense.getVehicle().getQuality())
              && !StringUtils.isEmpty(drivingLicense.getVehicle().getCapacity());
    }
    return complete;
  }
}
