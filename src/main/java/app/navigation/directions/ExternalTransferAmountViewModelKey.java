package app.navigation.directions;


/**
 * Provides the map key under which the external transfer amount view model is bound.
 */
@SuppressWarnings("deprecation")
public final class ExternalTransferAmountViewModelKey {
  /**
   * Returns the raw name string after Preconditions.checkNotNullFromProvides, so it is
   * never null.
   */
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(ExternalTransferAmountViewModelName.getViewModelName());
  }
}
