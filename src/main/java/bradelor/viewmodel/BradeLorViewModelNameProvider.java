package bradelor.viewmodel;

import dagger.internal.Preconditions;

public final class BradeLorViewModelNameProvider {

    /**
     * Callers get the className() string after Preconditions.checkNotNullFromProvides.
     */
    public static String resolvedClassName() {
        return Preconditions.checkNotNullFromProvides(BradeLorViewModelName.className());
    }
}
