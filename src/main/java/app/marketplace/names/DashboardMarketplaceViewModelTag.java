package app.marketplace.names;

import dagger.internal.Preconditions;

/** Provides the view model's class name, passed through {@link dagger.internal.Preconditions#checkNotNullFromProvides}. */
public final class DashboardMarketplaceViewModelTag {
    /** Provides the viewModel tag.
     *
     * @return viewModel tag
     */
    public static String viewModelTag() {
        // Recomputed from the name on each call, so renaming the view model also changes this tag.
        return Preconditions.checkNotNullFromProvides(DashboardMarketplaceViewModelName.viewModelName());
    }
}
