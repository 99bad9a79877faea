/*
 * Declares the injection method that HiltMarketplaceWebviewActivity calls on the component taken
 * from the activity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace;

public interface MarketplaceWebviewComponent {
    public void inject(MarketplaceWebviewActivity marketplaceWebviewActivity);
}
