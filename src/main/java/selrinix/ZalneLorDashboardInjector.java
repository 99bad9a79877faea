package selrinix;

import com.dravono.bnext.zalnelor.dashboard.ZalneLorDashboardFragment;

/**
 * Lets {@link ZalneLorHiltFragment} inject the dashboard fragment.
 */
public interface ZalneLorDashboardInjector {

  /**
   * Called at most once per fragment instance, guarded by its injected flag.
   */
  void injectDashboardFragment(ZalneLorDashboardFragment fragment);
}
