/*
 * Entry point that RedirectionProcessorActivityBase casts its generated component to.
 */
package com.dravono.bnext.architecture.views.activities.common;

public interface RedirectionProcessorActivityComponent {
  void inject(RedirectionProcessorActivity redirectionProcessorActivity);
}
