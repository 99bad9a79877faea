package app.zalnelor.viewmodel2;

import dagger.internal.Preconditions;

public final class ZalneLorViewModelKey {
  /**
   * The key comes from Preconditions.checkNotNullFromProvides applied to the class-name string alone.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(ZalneLorQuavoZo.viewModelClassName());
  }
}
