package app.braletor.hilt;

import dagger.internal.Preconditions;

public final class NewRegisterReviewAuxViewModelKey {
  public static String get() {
    // Callers should use this Preconditions.checkNotNullFromProvides form, not the raw name.
    return Preconditions.checkNotNullFromProvides(NewRegisterReviewAuxViewModelName.viewModelClassName());
  }
}
