package app.zalnelor.viewmodel;

import dagger.internal.Preconditions;

public final class ViewModelClassNameResolver {
    /**
     * The result is the raw name after Preconditions.checkNotNullFromProvides.
     */
    public static String resolveViewModelClassName() {
        return Preconditions.checkNotNullFromProvides(ZalneLorConfirmViewModelHolder.viewModelClassName());
    }
}
