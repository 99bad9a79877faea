/*
 * Hooks this login fragment base into Hilt. On attach it wraps the host context with this fragment
 * and injects the instance once through the component cast to
 * LoginWithoutKeyboardFragmentComponent. The component comes from a manager created lazily on
 * first use, while getContext, onGetLayoutInflater and the default view-model factory all route
 * through Hilt's wrapped context and factory. The wrapper, manager and injected flag are never
 * cleared, so the fragment is bound to the first activity it attaches to.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLoginWithoutKeyboardFragment<PresenterType extends UiStateViewModel> extends LoginFragmentBase<PresenterType> implements GeneratedComponentManagerHolder {

  private ContextWrapper componentContext;

  private volatile FragmentComponentManager manager;
  private final Object componentLock = new Object();
  /**
   * Set alongside the wrapper; when true, getContext keeps returning the wrapper after the
   * fragment detaches.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field: the unlocked read is the fast path, and the
    // locked recheck stops two threads from both creating a manager.
    if (manager == null) {
      synchronized (componentLock) {
        if (manager == null) {
          manager = createComponentManager();
        }
      }
    }
    return manager;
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
    // While detached, the wrapped context is only handed out when the flag allows it.
    if (super.getContext() == null && !disableGetContextFix) {
      // Before the wrapper is first built disableGetContextFix is false, so an unattached fragment
      // returns null.
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginWithoutKeyboardFragmentComponent) generatedComponent())
          .inject((LoginWithoutKeyboardFragment) UnsafeCasts.unsafeCast(this));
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a context that wraps the original inflater and this fragment, so
    // views inflated for this fragment can resolve it.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException when a wrapper from an earlier attach points to a different
    // activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

}
