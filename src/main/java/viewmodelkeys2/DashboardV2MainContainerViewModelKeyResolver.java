package viewmodelkeys2;

import dagger.internal.Preconditions;

public final class DashboardV2MainContainerViewModelKeyResolver {
  /**
   * Callers get the name after Preconditions.checkNotNullFromProvides, so never null.
   */
  public static String getName() {
    return Preconditions.checkNotNullFromProvides(DashboardV2MainContainerViewModelKey.getName());
  }
}
