/*
 * Injection entry point that DashboardMoreV2HiltFragment reaches by casting its generated
 * component to this type.
 */
package app.helpsupport;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.DashboardMoreV2Fragment;

public interface DashboardMoreV2FragmentInjector {
    void injectDashboardMoreV2Fragment(DashboardMoreV2Fragment dashboardMoreV2HiltFragment);
}
