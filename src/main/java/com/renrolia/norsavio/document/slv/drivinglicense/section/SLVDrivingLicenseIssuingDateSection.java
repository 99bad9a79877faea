/*
 * Treats the issuing-date section of a SLV driving license as complete only when a date of issuing
 * was read and its validation state equals VALID.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

/**
 * Class for the SLV driving license issuing date section. A valid date of issuing is need to
 * complete the section.
 */
public class SLVDrivingLicenseIssuingDateSection extends IDDocumentTextSection {

  static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseIssuingDateSection.class);

  public SLVDrivingLicenseIssuingDateSection() {
    super();
  }

  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {

    IDDocument doc = helper.getDocument();
    // As in the other unguarded sections, the helper's document must be an SLVDrivingLicense,
    // otherwise the cast throws.
    SLVDrivingLicense slvDrivingLicense = (SLVDrivingLicense) doc;
    // The null test comes first so isEmpty is never called on null; a present date with any state
    // other than VALID still yields false.
    return slvDrivingLicense.getDateOfIssuing() != null
        && !slvDrivingLicense.getDateOfIssuing().isEmpty()
        && slvDrivingLicense.getValidationDateOfIssuing()
        .equals(NorsaVioValidationState.VALID);
  }
}
