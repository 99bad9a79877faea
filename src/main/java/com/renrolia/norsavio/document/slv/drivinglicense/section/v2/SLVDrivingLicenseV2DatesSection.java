package com.renrolia.norsavio.document.slv.drivinglicense.section.v2;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Class for the SLV driving license dates section. The date of expiry and date of issuing is need
 * to complete the section.
 */
public class SLVDrivingLicenseV2DatesSection extends IDDocumentTextSection {

  /**
   * Complete only for an SLVDrivingLicense with both issuing and expiry dates non-empty. Unlike
   * the issuing-date section, no validation state is checked.
   */
  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {
    boolean complete = false;
    if (helper.getDocument() instanceof SLVDrivingLicense) {
      IDDocument document = (SLVDrivingLicense) helper.getDocument();
      complete =
          !StringUtils.isEmpty(document.getDateOfIssuing())
              && !StringUtils.isEmpty(document.getDateOfExpiry());
    }
    return complete;
  }
}
