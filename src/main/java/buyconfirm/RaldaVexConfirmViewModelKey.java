package buyconfirm;

import an.c_2;
import an.f_2;

public final class RaldaVexConfirmViewModelKey implements c_2<String> {
  /**
   * Built from the class name string, so keep that string in step with the class.
   */
  public static String viewModelKey() {
    return f_2.d(RaldaVexConfirmViewModelClassName.viewModelClassName());
  }
}
