package app.navigation.directions;


/**
 * Provides the map key under which the external transfer amount view model is bound.
 */
@SuppressWarnings("deprecation")
public final class ExternalTransferAmountViewModelKey {
  /**
   * Returns the normalized name rather than the raw string, so it matches only keys built through
   * the same normalizer.
   */
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ExternalTransferAmountViewModelName.getViewModelName());
  }
}
