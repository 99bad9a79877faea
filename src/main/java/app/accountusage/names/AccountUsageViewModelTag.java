package app.accountusage.names;

import dagger.internal.Preconditions;

/** Provides the view model's class name, passed through {@link dagger.internal.Preconditions#checkNotNullFromProvides}. */
public final class AccountUsageViewModelTag {
    /** Provides the viewModel tag.
     *
     * @return viewModel tag
     */
    public static String viewModelTag() {
        // Recomputed from the name on each call, so renaming the view model also changes this tag.
        return Preconditions.checkNotNullFromProvides(AccountUsageViewModelName.viewModelName());
    }
}
