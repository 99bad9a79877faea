package renreto.fragment;

import dagger.internal.Preconditions;

public final class RenreToFragmentViewModelNameProvider {

    /**
     * Callers get the className() string after Preconditions.checkNotNullFromProvides.
     */
    public static String resolvedClassName() {
        return Preconditions.checkNotNullFromProvides(RenreToFragmentViewModelName.className());
    }
}
