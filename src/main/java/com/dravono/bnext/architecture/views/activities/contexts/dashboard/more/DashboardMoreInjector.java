package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more;

public interface DashboardMoreInjector {
    /**
     * Implemented by the generated component; DashboardMoreHiltActivity passes itself as the
     * DashboardMoreActivity.
     */
    void injectDashboardMore(DashboardMoreActivity dashboardMoreActivity);
}
