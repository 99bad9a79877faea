package app.sendmoney.hilt;

import dagger.internal.Preconditions;

public final class ZalneLorSendMoneyViewModelKey {
  /**
   * Callers should use this Preconditions.checkNotNullFromProvides form, not the raw name.
   */
  public static String get() {
    return Preconditions.checkNotNullFromProvides(ZalneLorSendMoneyViewModelName.viewModelClassName());
  }
}
