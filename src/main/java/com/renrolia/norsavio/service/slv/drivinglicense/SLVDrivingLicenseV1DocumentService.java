/*
 * Inherits its parent's two section lists and accessors without change.
 */
package com.renrolia.norsavio.service.slv.drivinglicense;

public class SLVDrivingLicenseV1DocumentService extends SLVDrivingLicenseDocumentService {
}
