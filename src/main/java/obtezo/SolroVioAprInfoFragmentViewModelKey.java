/*
 * Returns the SolroVioAprInfoFragmentViewModelName string as the key, after Dagger's provides null
 * check.
 */
package obtezo;

import dagger.internal.Preconditions;

public final class SolroVioAprInfoFragmentViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(SolroVioAprInfoFragmentViewModelName.getClassName());
    }
}
