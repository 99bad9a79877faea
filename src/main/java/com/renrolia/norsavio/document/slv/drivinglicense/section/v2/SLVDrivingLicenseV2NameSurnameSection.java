package com.renrolia.norsavio.document.slv.drivinglicense.section.v2;

import com.renrolia.norsavio.document.slv.drivinglicense.section.SLVDrivingLicenseNameSurnameSection;

/**
 * Class for the SLV driving license V2 name/surname section.
 */
public class SLVDrivingLicenseV2NameSurnameSection
    extends SLVDrivingLicenseNameSurnameSection {

  /**
   * Inherits the parent check unchanged: name and surname must both be non-empty.
   */
  public SLVDrivingLicenseV2NameSurnameSection() {
    super();
  }
}
