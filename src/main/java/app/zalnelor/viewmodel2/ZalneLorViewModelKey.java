package app.zalnelor.viewmodel2;

import an.c_2;
import an.f_2;

public final class ZalneLorViewModelKey implements c_2<String> {
  /**
   * The key comes from f_2.d applied to the class-name string alone.
   */
  public static String viewModelKey() {
    return f_2.d(ZalneLorQuavoZo.viewModelClassName());
  }
}
