package app.navigation.directions;

import bindings.KeyProvider;

/**
 * Provides the map key under which the external transfer amount view model is bound.
 */
@SuppressWarnings("deprecation")
public final class ExternalTransferAmountViewModelKey implements KeyProvider<String> {
  /**
   * Returns the normalized name rather than the raw string, so it matches only keys built through
   * the same normalizer.
   */
  public static String getViewModelKey() {
    return bindings.KeyNormalizer.normalize(ExternalTransferAmountViewModelName.getViewModelName());
  }
}
