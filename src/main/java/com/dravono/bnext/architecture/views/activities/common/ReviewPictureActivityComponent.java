/*
 * Entry point that ReviewPictureActivityBase casts its generated component to.
 */
package com.dravono.bnext.architecture.views.activities.common;

public interface ReviewPictureActivityComponent {
  void inject(ReviewPictureActivity reviewPictureActivity);
}
