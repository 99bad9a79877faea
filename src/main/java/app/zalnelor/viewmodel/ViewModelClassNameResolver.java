package app.zalnelor.viewmodel;

import dagger.internal.Preconditions;

public final class ViewModelClassNameResolver {
    /**
     * The result depends on KeyNormalizer.normalize, not just the raw name.
     */
    public static String resolveViewModelClassName() {
        return Preconditions.checkNotNullFromProvides(ZalneLorConfirmViewModelHolder.viewModelClassName());
    }
}
