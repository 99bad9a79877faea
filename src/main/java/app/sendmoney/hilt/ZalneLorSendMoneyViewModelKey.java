package app.sendmoney.hilt;

import keys.KeyNormalizer;
import keys.KeyProvider;

public final class ZalneLorSendMoneyViewModelKey implements KeyProvider<String> {
  /**
   * Callers should use this KeyNormalizer form, not the raw name.
   */
  public static String get() {
    return KeyNormalizer.normalize(ZalneLorSendMoneyViewModelName.viewModelClassName());
  }
}
