/*
 * HiltDashboardCardsBaseFragment.inject() casts its generated component to this to inject a
 * Dashboardv2CardsV3Fragment on first attach.
 */
package app.hilt.dashboard;

import com.dravono.bnext.ralmetec.cards.Dashboardv2CardsV3Fragment;

public interface DashboardCardsV3Injector {
    void injectDashboardCardsV3(Dashboardv2CardsV3Fragment target);
}
