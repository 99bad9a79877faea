package renreto.fragment;

import dagger.internal.Preconditions;

public final class RenreToFragmentViewModelNameProvider {

    /**
     * Callers get the normalized form, not the raw className() string.
     */
    public static String resolvedClassName() {
        return Preconditions.checkNotNullFromProvides(RenreToFragmentViewModelName.className());
    }
}
