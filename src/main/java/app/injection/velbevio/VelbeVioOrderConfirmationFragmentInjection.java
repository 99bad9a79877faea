/*
 * Injects the members of VelbeVioOrderConfirmationFragment. The instance passed in is cast to that
 * fragment, so any other type fails with ClassCastException, and its address formatter is taken
 * from the singleton component.
 */
package app.injection.velbevio;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio.VelbeVioOrderConfirmationFragment;
import com.dravono.bnext.di.data.Formatters;

/** Sets the @Inject members of VelbeVioOrderConfirmationFragment. */
public final class VelbeVioOrderConfirmationFragmentInjection implements Injectors.Members {
  @Override
  public void injectMembers(Object instance, SingletonC c) {
    VelbeVioOrderConfirmationMembersInjector.injectFragment((VelbeVioOrderConfirmationFragment) instance, Formatters.addressFormatter(c));
  }
}
