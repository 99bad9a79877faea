/*
 * Base margin dialog that binds a Hilt fragment component and injects the instance once, cast to
 * RaldaVexPurchaseErrorFragment, through RaldaVexPurchaseErrorInjector. Attaching wraps the host
 * context, then injects via a component manager that is created on demand and cached under
 * componentLock. getContext returns the wrapper. Layout inflation and the default ViewModel
 * factory both go through Hilt, so lookups from this dialog's views and view models resolve
 * against its component.
 */
package ixletra;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ralmetec.b3x.buy.confirm.RaldaVexPurchaseErrorFragment;
import com.dravono.bnext.ui_toolkit.overlays.BnextMarginDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltRaldaVexPurchaseErrorOverlay extends BnextMarginDialog implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;


  /**
   * Volatile pairs with componentLock for double-checked creation. A plain field could expose a
   * half-built manager to another thread.
   */
  private volatile FragmentComponentManager componentManagerCache;


  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * First call wins. Both the wrapper and disableGetContextFix are fixed from then on.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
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
    // Each call goes through componentManager, so the first call here also creates the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null before attach. If the getContext() fix is disabled, the old wrapper survives
    // detach.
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
      // Stays true for the life of the instance, so any later attach skips injection.
      injected = true;
      ((RaldaVexPurchaseErrorInjector) generatedComponent()).injectRaldaVexPurchaseErrorFragment((RaldaVexPurchaseErrorFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    // super.onAttach must come first, because initializeComponentContext reads super.getContext(),
    // which is non-null only once the host is attached.
    initializeComponentContext();
    inject();
  }

  @Override

  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // The cloned inflater carries a wrapper around this dialog, so views it inflates see a
    // fragment-bound context instead of the raw one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override

  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;

    // Guards against reuse across activities: a cached wrapper whose activity differs from the new
    // one makes this throw.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();

    inject();
  }
}
