/*
 * Checks the V2 domain/colour/type section, which is complete when the colour, type and domain of
 * the vehicle are all non-empty.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.section.v2;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Class for the SLV driving license domain color type section.
 */
public class SLVDrivingLicenseV2DomainColorTypeSection extends IDDocumentTextSection {

  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {
    boolean complete = false;
    // Unlike its sibling V2 sections, this method has no instanceof test, so a document of another
    // type makes the cast throw instead of returning false.
    SLVDrivingLicense drivingLicense = (SLVDrivingLicense) helper.getDocument();
    complete =
        !StringUtils.isEmpty(drivingLicense.getVehicle().getColour()) && !StringUtils
            .isEmpty(drivingLicense.getVehicle().getvType()) && !StringUtils
            .isEmpty(drivingLicense.getVehicle().getDomain());
    return complete;
  }
}
