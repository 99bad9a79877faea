/*
 * Injects the dashboard fragment's dependencies; its base fragment casts the generated component
 * to this and calls it once, on first attach.
 */
package app.externaltransfer;

import com.dravono.bnext.externaltransfer.dashboard.ExternalTransferDashboardFragment;

 public interface ExternalTransferDashboardFragmentInjector {
    void inject(ExternalTransferDashboardFragment fragment);
}
