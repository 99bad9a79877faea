package app.marketplace.names;

/** Provides the view model's class name. */
public final class DashboardMarketplaceViewModelName {
    /** Provides the viewModel name.
     *
     * @return viewModel name
     */
    public static String viewModelName() {
        // The tag class derives its value from this exact string, so both change together.
        return "com.dravono.bnext.marketplace.v3.presenter.DashboardMarketplaceFragmentViewModel";
    }
}
