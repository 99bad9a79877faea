package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.marketplace.v2;

/**
 * Injects the members of {@link BaseMarketplaceNavHostActivity}.
 */
public interface MarketplaceNavHostComponent {
    /**
     * Called at most once per activity, from HiltMarketplaceNavHostActivity.inject().
     */
    void inject(BaseMarketplaceNavHostActivity activity);
}
