/*
 * Gives a BaseFragment subclass Hilt injection. When attached it wraps the host context with the
 * fragment and injects itself once through the generated component cast to
 * BlockedForeverFragmentComponent. A component manager is created lazily under a lock, getContext
 * and onGetLayoutInflater return the wrapped context, and the default view-model factory goes
 * through Hilt. The wrapper, flag and manager outlive detach, so reattaching must use the same
 * activity.
 */
package com.dravono.bnext.blockedforever;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBlockedForeverFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManagerHolder {

  /**
   * Null until first attach and fixed afterwards; onAttach(Activity) uses it to reject a different
   * host.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager manager;
  private final Object componentLock = new Object();
  /**
   * Read from the host context once, when the wrapper is built; it decides whether a detached
   * getContext still returns the wrapper.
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
      // Before initialization disableGetContextFix is false, so a detached fragment yields null rather
      // than a wrapper.
      return null;
    }

    // Reached when attached, or when detached with the fix disabled; in that second case the
    // existing wrapper is returned unchanged.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the superclass factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


  protected void inject() {
    if (!injected) {
      // Setting the flag first means the two attach callbacks, or any later call, never inject
      // twice; an instance that is not a BlockedForeverFragment fails the cast with
      // ClassCastException.
      injected = true;
      ((BlockedForeverFragmentComponent) generatedComponent())
              .inject((BlockedForeverFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so super.getContext() already holds the host when the wrapper is
    // built.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

}
