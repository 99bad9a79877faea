/*
 * HiltCardV3DetailFragment casts its generated component to this interface and calls it on the
 * first attach only.
 */
package app.cards.nav;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.carddetails.DashboardCardV3DetailFragment;

public interface CardV3DetailInjector {
    void injectCardV3Detail(DashboardCardV3DetailFragment fragment);
}
