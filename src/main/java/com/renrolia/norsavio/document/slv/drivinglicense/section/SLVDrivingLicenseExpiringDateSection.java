/*
 * Reports the expiry-date section of a SLV driving license as complete once a non-null, non-empty
 * date of expiry has been read; unlike the issuing-date check, no validation state is consulted.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

/**
 * Class for the SLV driving license expiring date section. The date of expiry is need to complete
 * the section.
 */
public class SLVDrivingLicenseExpiringDateSection extends IDDocumentTextSection {
  static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseExpiringDateSection.class);

  public SLVDrivingLicenseExpiringDateSection() {
    super();
  }

  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {

    IDDocument doc = helper.getDocument();
    // There is no instanceof guard, so the helper must hold an SLVDrivingLicense or this cast
    // throws ClassCastException.
    SLVDrivingLicense slvDrivingLicense = (SLVDrivingLicense) doc;
    // The null test runs first so isEmpty is never called on null.
    return slvDrivingLicense.getDateOfExpiry() != null && !slvDrivingLicense.getDateOfExpiry()
        .isEmpty();
  }

}
