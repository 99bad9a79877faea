package dashboard.transactionlist;

import bindings.KeyNormalizer;
import bindings.KeyProvider;

/**
 * Provides the map key under which the transaction list view model is bound.
 */
@SuppressWarnings("deprecation")
public final class DashboardTransactionListViewModelKey implements KeyProvider<String> {
  /**
   * Returns the normalized name rather than the raw string, so it matches only keys built through
   * the same normalizer.
   */
  public static String getViewModelKey() {
    return KeyNormalizer.normalize(DashboardTransactionListViewModelName.getViewModelName());
  }
}
