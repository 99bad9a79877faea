/*
 * HiltDashboardCardOverlay.inject() casts its generated component to this and passes itself as an
 * InsuredPurchasesHelpFragment.
 */
package app.hilt.dashboard;

import com.dravono.bnext.ralmetec.cards.InsuredPurchasesHelpFragment;

public interface DashboardCardInjector {
    void injectDashboardCard(InsuredPurchasesHelpFragment target);
}
