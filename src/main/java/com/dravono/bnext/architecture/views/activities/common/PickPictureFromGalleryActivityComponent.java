/*
 * Entry point that PickPictureFromGalleryActivityBase casts its generated component to.
 */
package com.dravono.bnext.architecture.views.activities.common;

public interface PickPictureFromGalleryActivityComponent {
  void inject(PickPictureFromGalleryActivity pickPictureFromGalleryActivity);
}
