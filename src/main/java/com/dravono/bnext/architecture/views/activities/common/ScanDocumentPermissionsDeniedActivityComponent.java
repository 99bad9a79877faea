/*
 * Entry point that ScanDocumentPermissionsDeniedActivityBase casts its generated component to.
 */
package com.dravono.bnext.architecture.views.activities.common;

public interface ScanDocumentPermissionsDeniedActivityComponent {
  void inject(ScanDocumentPermissionsDeniedActivity scanDocumentPermissionsDeniedActivity);
}
