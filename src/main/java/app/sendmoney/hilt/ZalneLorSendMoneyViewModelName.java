/*
 * Returns one fixed view-model class name, which ZalneLorSendMoneyViewModelKey.get null-checks.
 */
package app.sendmoney.hilt;

public final class ZalneLorSendMoneyViewModelName {
  public static String viewModelClassName() {
    return "com.dravono.bnext.zalnelor.sendmoney.presenter.ZalneLorSendMoneyFragmentViewModel";
  }
}
