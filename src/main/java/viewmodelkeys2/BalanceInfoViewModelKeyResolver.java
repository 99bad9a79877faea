package viewmodelkeys2;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class BalanceInfoViewModelKeyResolver implements KeyProvider<String> {
  /**
   * Callers get the key after KeyNormalizer.normalize, not the raw name.
   */
  public static String getName() {
    return KeyNormalizer.normalize(DashboardBalanceInfoViewModelKey.getName());
  }
}
