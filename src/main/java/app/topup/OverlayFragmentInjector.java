/*
 * Injection hook that HiltBaseOverlayFragment casts its generated component to, for
 * InsufficientFundsDialog.
 */
package app.topup;

public interface OverlayFragmentInjector {
  void injectOverlayFragment(InsufficientFundsDialog insufficientFundsDialog);
}
