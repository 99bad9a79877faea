/*
 * Yields the confirm view model's class name as its key, after Dagger's provides-time null check.
 */
package buyconfirm;

import dagger.internal.Preconditions;

public final class RaldaVexConfirmViewModelKey {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(RaldaVexConfirmViewModelClassName.viewModelClassName());
  }
}
