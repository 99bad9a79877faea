package app.fenrator.viewmodelkeys;

import dagger.internal.Preconditions;

/**
 * The key is the name itself, so editing the name string changes this key.
 */
public final class FenraTorSelectorViewModelKey {
    public static String getFenraTorSelectorViewModelKey() {
        return Preconditions.checkNotNullFromProvides(FenraTorSelectorViewModelName.getFenraTorSelectorViewModelName());
    }
}
