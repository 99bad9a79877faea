/*
 * Puts component handling between ZalneLorConfirmFragment and BaseFragment, passing the view-model
 * type parameter straight through to BaseFragment. A FragmentComponentManager is built lazily and
 * once, and its component injects the fragment on attach. The host context is wrapped on the first
 * attach and kept. getContext returns that wrapper, and inflated views get a wrapper of their own
 * tied to this fragment. The default view-model factory is wrapped so that view models come from
 * the component.
 */
package com.dravono.bnext.zalnelor.confirm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class for ZalneLorConfirmFragment; manages its component and injection.
 */
public abstract class Hilt_ZalneLorConfirmFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
  /**
   * Lock for the double-checked creation in getOrCreateComponentManager; componentManager is
   * volatile so a reader outside the lock never sees a half-built manager.
   */
  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Turned on before the injector runs; both onAttach overloads call inject, and this flag limits
   * it to one run per instance.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  /**
   * A no-op once the wrapper exists. The flag is read from the same base context at the same
   * moment and is not recomputed later.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach returns null, as a plain fragment would. After detach it also returns null,
    // unless FragmentGetContextFix.isFragmentGetContextFixDisabled asked to keep the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed in so that view models the component does not provide can still
    // be created by it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The component must implement ZalneLorConfirmFragment_GeneratedInjector, and this object
      // must be a ZalneLorConfirmFragment; otherwise the casts below throw.
      injected = true;
      ((ZalneLorConfirmFragment_GeneratedInjector) generatedComponent()).injectZalneLorConfirmFragment(((ZalneLorConfirmFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super runs first so that super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context wraps the inflater together with this fragment, so views inflated
    // through it can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper cached from an earlier attach must point to this same activity; attaching the
    // instance to a different host throws IllegalStateException with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
