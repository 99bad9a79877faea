package viewmodelkeys2;

import providers.KeyNormalizer;
import providers.KeyProvider;

public final class DashboardV2MainContainerViewModelKeyResolver implements KeyProvider<String> {
  /**
   * Callers get the key after KeyNormalizer.normalize, not the raw name.
   */
  public static String getName() {
    return KeyNormalizer.normalize(DashboardV2MainContainerViewModelKey.getName());
  }
}
