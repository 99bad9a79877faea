/*
 * Single injection entry point that MainAndDetailNavHostActivityBase casts its component to.
 */
package com.dravono.bnext.architecture.views.activities.common;

public interface MainAndDetailNavHostActivityComponent {
  void inject(MainAndDetailNavHostActivity mainAndDetailNavHostActivity);
}
