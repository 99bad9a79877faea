/*
 * Decides whether the document number part of a SLV driving license has been read. It passes only
 * when the NIT is present and marked VALID and the vehicle license is present.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Class for the SLV driving license document number section. NIT and license are need to complete
 * the section.
 */
public class SLVDrivingLicenseDocumentNumberSection extends IDDocumentTextSection {

  static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseDocumentNumberSection.class);

  public SLVDrivingLicenseDocumentNumberSection() {
    super();
  }

  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {
    boolean complete = false;
    // Any document that is not an SLVDrivingLicense leaves complete at false, so the cast below
    // cannot fail.
    if (helper.getDocument() instanceof SLVDrivingLicense) {

      SLVDrivingLicense SLVDrivingLicense = (SLVDrivingLicense) helper.getDocument();
      // The && chain short-circuits, so the validation state and the vehicle are only read once
      // the NIT is non-empty.
      complete = !StringUtils.isEmpty(SLVDrivingLicense.getNit()) && SLVDrivingLicense
          .getValidationNIT()
          .equals(NorsaVioValidationState.VALID) && !StringUtils.isEmpty(SLVDrivingLicense.getVehicle().getLicense());

    }

    return complete;
  }
}
