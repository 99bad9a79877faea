package loyalty.transactions.hilt;

import an.c_2;

public final class LoyaltyViewModelKey implements c_2<String> {
  /**
   * Derived from viewModelClassName(), so the key changes whenever that string does.
   */
  public static String viewModelKey() {
    return an.f_2.d(LoyaltyQuavoZo.viewModelClassName());
  }
}
