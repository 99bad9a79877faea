package viewmodelkeys2;

import dagger.internal.Preconditions;

public final class BalanceInfoViewModelKeyResolver {
  /**
   * Callers get the key after KeyNormalizer.normalize, not the raw name.
   */
  public static String getName() {
    return Preconditions.checkNotNullFromProvides(DashboardBalanceInfoViewModelKey.getName());
  }
}
