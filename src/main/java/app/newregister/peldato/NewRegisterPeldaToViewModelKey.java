/*
 * Returns the PeldaTo view-model name as its key, passed through Dagger's non-null check for
 * provided values, which throws on null.
 */
package app.newregister.peldato;

import dagger.internal.Preconditions;

public final class NewRegisterPeldaToViewModelKey {
    public static String getViewModelKey(){
        return Preconditions.checkNotNullFromProvides(NewRegisterPeldaToViewModelName.getViewModelName());
    }
}
