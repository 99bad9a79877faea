/*
 * Injection hook that HiltOverlayFragment casts its generated component to.
 */
package app.topup;

public interface ActivityFragmentInjector {
  void injectActivityFragment(TopupCardSelectorChangeAliasFragment topupCardSelectorChangeAliasFragment);
}
