package dashboard.transactionlist;

import dagger.internal.Preconditions;

/**
 * Provides the map key under which the transaction list view model is bound.
 */
@SuppressWarnings("deprecation")
public final class DashboardTransactionListViewModelKey {
  /**
   * Returns the raw name string after Preconditions.checkNotNullFromProvides, so it is
   * never null.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(DashboardTransactionListViewModelName.getViewModelName());
  }
}
