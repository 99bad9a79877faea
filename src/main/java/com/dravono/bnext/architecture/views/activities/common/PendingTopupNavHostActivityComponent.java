/*
 * Injection entry point that PendingTopupNavHostActivityBase casts its generated component to.
 */
package com.dravono.bnext.architecture.views.activities.common;

public interface PendingTopupNavHostActivityComponent {
  void inject(PendingTopupNavHostActivity pendingTopupNavHostActivity);
}
