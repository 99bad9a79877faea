package app.externaltransfer.hilt;

import keys.KeyNormalizer;
import keys.KeyProvider;

public final class ExternalTransferConfirmViewModelKey implements KeyProvider<String> {
  /**
   * Callers should use this KeyNormalizer form, not the raw name.
   */
  public static String get() {
    return KeyNormalizer.normalize(ExternalTransferConfirmViewModelName.viewModelClassName());
  }
}
