/*
 * Returns the dashboard view-model name as its key, passed through Dagger's non-null check for
 * provided values, which throws on null.
 */
package app.externaltransfer;

import dagger.internal.Preconditions;

public final class ExternalTransferDashboardViewModelKey {
    public static String getViewModelKey(){
        return Preconditions.checkNotNullFromProvides(ExternalTransferDashboardViewModelName.getViewModelName());
    }
}
