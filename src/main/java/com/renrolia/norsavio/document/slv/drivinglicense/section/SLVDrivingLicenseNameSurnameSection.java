/*
 * Marks the name/surname section of a SLV driving license as complete when both name and surname
 * are non-null and non-empty; the V2 name/surname section reuses this check by inheritance.
 */
package com.renrolia.norsavio.document.slv.drivinglicense.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.slv.drivinglicense.SLVDrivingLicense;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

/**
 * Class for the SLV driving license name/surname section. The name and the surname are need to
 * complete the section.
 */
public class SLVDrivingLicenseNameSurnameSection extends IDDocumentTextSection {

  static final Logger LOG = LoggerFactory.getLogger(SLVDrivingLicenseNameSurnameSection.class);

  public SLVDrivingLicenseNameSurnameSection() {
    super();
  }

  @Override public boolean isSectionComplete(IDDocumentHelper helper, int photoQuality) {

    IDDocument doc = helper.getDocument();
    // This cast is unguarded, so a document of another type throws ClassCastException instead of
    // returning false.
    SLVDrivingLicense slvDrivingLicense = (SLVDrivingLicense) doc;
    // Each null check guards the isEmpty call after it; one missing part, such as an empty
    // surname, makes the whole result false.
    return slvDrivingLicense.getName() != null && !slvDrivingLicense.getName().isEmpty()
        && slvDrivingLicense.getSurname() != null && !slvDrivingLicense.getSurname().isEmpty();
  }
}
