package quamevio;

import an.c_2;
import an.f_2;

public final class NewRegisterCybeLorReadyViewModelKey implements c_2<String> {
  /**
   * Built from the class name string, so keep that string in step with the class.
   */
  public static String newRegisterCybeLorReadyViewModelKey() {
    return f_2.d(NewRegisterCybeLorReadyViewModelClassName.newRegisterCybeLorReadyViewModelClassName());
  }
}
