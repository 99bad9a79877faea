package bradelor.viewmodel;

import dagger.internal.Preconditions;

public final class BradeLorViewModelNameProvider {

    /**
     * Callers get the normalized form, not the raw className() string.
     */
    public static String resolvedClassName() {
        return Preconditions.checkNotNullFromProvides(BradeLorViewModelName.className());
    }
}
