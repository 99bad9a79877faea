/*
 * Gives a dialog fragment its Hilt fragment component: the component manager is built lazily and
 * once, the attach context is wrapped so dependency lookups go through that component, and
 * injection happens on the first attach through DialogFragmentInjector. The wrapper and the
 * injected flag are set once and never cleared, so later attaches reuse them.
 */
package app.topup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Subclasses must be TopupCardSelectorMoreOptionsFragment, as inject() casts this to it.
 */
public abstract class HiltSecondOverlayFragment extends BnextBottomSheetDialog implements GeneratedComponentManager {
  /**
   * Null until componentManager first runs; volatile so an unlocked read never sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  /**
   * A dedicated monitor, so locking does not contend with code that synchronizes on the fragment
   * itself.
   */
  private final Object componentLock = new Object();

  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private boolean disableGetContextFix;

  /**
   * No-op once the wrapper exists, so repeated attaches and getContext calls keep the first one.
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
    // Each call goes through componentManager, which creates the manager on first use.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null before first attach; once disableGetContextFix is set, the stored wrapper is returned
    // instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one from the superclass, letting injected view models be
    // created for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Check that components are not being injected on an already injected Fragment.
    if (!injected) {
      // The flag is set ahead of the injector call, so a second onAttach overload or a reattach
      // skips it.
      injected = true;
      ((DialogFragmentInjector) generatedComponent()).injectDialogFragment(UnsafeCasts.<TopupCardSelectorMoreOptionsFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Uses a new wrapper around the inflater, not contextWrapper, so inflated views see this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The first attach passes because the wrapper is still null; afterwards the new activity must
    // match the one found through the stored wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
