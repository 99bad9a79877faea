package norlatro.fragment;

import dagger.internal.Preconditions;

public final class NorlaTroFragmentViewModelNameProvider {

    /**
     * Callers get the normalized form, not the raw className() string.
     */
    public static String resolvedClassName() {
        return Preconditions.checkNotNullFromProvides(NorlaTroFragmentViewModelName.className());
    }
}
