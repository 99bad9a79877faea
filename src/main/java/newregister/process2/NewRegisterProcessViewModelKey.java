package newregister.process2;

import dagger.internal.Preconditions;

/**
 * Provides the map key under which the register process view model is bound.
 */
@SuppressWarnings("deprecation")
public final class NewRegisterProcessViewModelKey {
  /**
   * Returns the raw name string after Preconditions.checkNotNullFromProvides, so it is
   * never null.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(NewRegisterProcessViewModelName.getViewModelName());
  }
}
