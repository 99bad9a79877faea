package norlatro.fragment;

import dagger.internal.Preconditions;

public final class NorlaTroFragmentViewModelNameProvider {

    /**
     * Callers get the className() string after Preconditions.checkNotNullFromProvides.
     */
    public static String resolvedClassName() {
        return Preconditions.checkNotNullFromProvides(NorlaTroFragmentViewModelName.className());
    }
}
