/*
 * Base full-screen dialog that binds a Hilt fragment component and injects itself once as a
 * RaldaVexPurchaseSuccessFragment through RaldaVexPurchaseSuccessInjector. The first attach wraps
 * the host context, and injection then reads the component from a manager built on demand under
 * componentLock. getContext hands out the wrapper. Inflation and the default ViewModel factory are
 * routed through Hilt, so lookups resolve against this dialog's component.
 */
package ixletra;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ralmetec.b3x.buy.confirm.RaldaVexPurchaseSuccessFragment;
import com.dravono.bnext.ui_toolkit.overlays.BnextFullScreenDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltRaldaVexPurchaseSuccessOverlay extends BnextFullScreenDialog implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;


  private volatile FragmentComponentManager componentManagerCache;


  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Guarded by the null check, so the wrapper and disableGetContextFix are both fixed by the
      // first call and never refreshed.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Unlocked test for the common case; the lock is taken only while the cache is still null.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }


  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null before attach. After detach, the wrapper is still returned if the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Injects this instance only once, on first attach.
  protected void inject() {
    if (!injected) {
      // injected is set before the cast and the call, so any failure there still counts as done.
      injected = true;
      ((RaldaVexPurchaseSuccessInjector) generatedComponent()).injectRaldaVexPurchaseSuccessFragment((RaldaVexPurchaseSuccessFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    // The order is: super.onAttach first so a context exists, then the wrapper, then injection,
    // which reads the component. Both onAttach overloads may run for one attach, and the null
    // check and the injected flag absorb the second.
    initializeComponentContext();
    inject();
  }

  @Override

  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // The clone keeps the inflater's setup but swaps in a context wrapped around this dialog.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override

  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;

    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();

    inject();
  }
}
