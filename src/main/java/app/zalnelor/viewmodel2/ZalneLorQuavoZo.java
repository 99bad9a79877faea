package app.zalnelor.viewmodel2;

/** Class name of the crypto transfer register-user ViewModel. */
public final class ZalneLorQuavoZo {
  /**
   * Must match the ViewModel's real class name. Renaming that class does not update this string.
   */
  public static String viewModelClassName() {
    return "com.dravono.bnext.zalnelor.registeruser.presenter.ZalneLorRegisterUserFragmentViewModel";
  }
}
