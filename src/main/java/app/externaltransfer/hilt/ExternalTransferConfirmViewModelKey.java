package app.externaltransfer.hilt;

import dagger.internal.Preconditions;

public final class ExternalTransferConfirmViewModelKey {
  /**
   * Callers should use this Preconditions.checkNotNullFromProvides form, not the raw name.
   */
  public static String get() {
    return Preconditions.checkNotNullFromProvides(ExternalTransferConfirmViewModelName.viewModelClassName());
  }
}
