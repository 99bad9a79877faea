/*
 * Entry point that TakePictureActivityBase casts its generated component to.
 */
package com.dravono.bnext.architecture.views.activities.common;

public interface TakePictureActivityComponent {
  void inject(TakePictureActivity takePictureActivity);
}
