/*
 * HiltDashboardCardsOverlay.inject() casts its generated component to this, then injects itself as
 * a SecurePurchaseFragment.
 */
package app.hilt.dashboard;

import com.dravono.bnext.ralmetec.cards.SecurePurchaseFragment;

public interface DashboardCardsInjector {
    void injectDashboardCards(SecurePurchaseFragment target);
}
