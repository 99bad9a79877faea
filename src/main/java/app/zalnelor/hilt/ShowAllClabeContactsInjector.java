/*
 * Injection entry point that HiltShowAllClabeContactsFragment.inject casts its component to before
 * injecting a ZalneLorShowAllClabeContactsFragment.
 */
package app.zalnelor.hilt;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.zalnelor.ZalneLorShowAllClabeContactsFragment;

public interface ShowAllClabeContactsInjector {
  void inject(ZalneLorShowAllClabeContactsFragment fragment);
}
