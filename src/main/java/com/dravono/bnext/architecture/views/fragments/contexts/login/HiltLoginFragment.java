/*
 * Adds Hilt injection to a login fragment that is generic over its presenter type. Attaching
 * builds a context wrapper carrying the fragment, then injects the instance once through the
 * component cast to LoginFragmentComponent. A lazily created component manager supplies that
 * component, getContext and the layout inflater expose the wrapped context, and view-model
 * creation defaults to Hilt's fragment factory. None of this state is reset on detach, so a later
 * attach must come from the same activity.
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

public abstract class HiltLoginFragment<PresenterType extends UiStateViewModel> extends LoginFragmentBase<PresenterType> implements GeneratedComponentManagerHolder {

  /**
   * Wrapper around the host context plus this fragment; null until the first attach or the first
   * attached getContext call.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager manager;
  private final Object componentLock = new Object();
  private boolean disableGetContextFix;
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext() is only non-null after super.onAttach, which is why both onAttach
      // overrides call the parent first.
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
      // Until initializeComponentContext has run, disableGetContextFix is false, so a detached
      // fragment gets null here.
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
      // The concrete instance must be a LoginFragment, otherwise the checked cast below throws
      // ClassCastException; injected is set first so this runs once.
      injected = true;
      ((LoginFragmentComponent) generatedComponent())
          .inject((LoginFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both attach callbacks can fire for one attach; the null check in initializeComponentContext
    // and the injected flag turn the second pass into a no-op.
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
