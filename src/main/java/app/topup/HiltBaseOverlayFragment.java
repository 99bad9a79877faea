/*
 * Wires a dialog fragment into Hilt: it lazily builds one fragment component, wraps the host
 * context so lookups reach that component, and injects the instance once on attach. inject() casts
 * the component to OverlayFragmentInjector and passes this as an InsufficientFundsDialog, so
 * concrete subclasses must be that type.
 */
package app.topup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ui_toolkit.overlays.TitleBodyOverlay;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseOverlayFragment extends TitleBodyOverlay implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked first read in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injector call, so neither a second attach nor the second onAttach overload
   * injects again.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * Builds the wrapper once from the context the superclass holds then; it is never reset, which
   * is why onAttach(Activity) rejects a different activity later.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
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
    // Null before first attach; afterwards, if disableGetContextFix is set, the cached wrapper is
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Layers Hilt's fragment factory over the superclass default, so view models from the default
    // provider can receive injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Check that components are not being injected on an already injected Fragment.
    if (!injected) {
      injected = true;
      ((OverlayFragmentInjector) generatedComponent()).injectOverlayFragment(UnsafeCasts.<InsufficientFundsDialog>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach comes first, so super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made on each call, so views inflated here get a context tied to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, when no wrapper exists; later, the stored wrapper's activity must be
    // this one or an IllegalStateException is thrown.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
