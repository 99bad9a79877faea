package viewmodelkeys2;

import dagger.internal.Preconditions;

public final class BalanceInfoViewModelKeyResolver {
  /**
   * Callers get the name after Preconditions.checkNotNullFromProvides, so never null.
   */
  public static String getName() {
    return Preconditions.checkNotNullFromProvides(DashboardBalanceInfoViewModelKey.getName());
  }
}
