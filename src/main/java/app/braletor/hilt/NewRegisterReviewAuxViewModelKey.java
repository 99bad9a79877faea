package app.braletor.hilt;

import keys.KeyNormalizer;
import keys.KeyProvider;

public final class NewRegisterReviewAuxViewModelKey implements KeyProvider<String> {
  public static String get() {
    // Callers should use this KeyNormalizer form, not the raw name.
    return KeyNormalizer.normalize(NewRegisterReviewAuxViewModelName.viewModelClassName());
  }
}
