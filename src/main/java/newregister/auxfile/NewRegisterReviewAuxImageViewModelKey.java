/*
 * Returns the view model key string from NewRegisterReviewAuxImageViewModelName, checked non-null
 * by Dagger's Preconditions.
 */
package newregister.auxfile;

import dagger.internal.Preconditions;

public final class NewRegisterReviewAuxImageViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(NewRegisterReviewAuxImageViewModelName.getViewModelName());
    }
}
