/*
 * Gives a login fragment a component-aware context and injects it once on attach. Both onAttach
 * overloads wrap the host context once and then call inject(), which casts the lazily built
 * component to ViaCashLoginFragment_GeneratedInjector and passes itself in. getContext() returns
 * that wrapper instead of the raw host context, and onGetLayoutInflater gives inflated views a
 * wrapper too. Default view-model factories are routed through DefaultViewModelFactories, so view
 * models resolve through the same component.
 */
package com.dravono.bnext.viacash.validatelogin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.contexts.login.LoginFragmentBase;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for ViaCashLoginFragment; manages its component and injection.
 */
public abstract class Hilt_ViaCashLoginFragment<ViewModelType extends UiStateViewModel> extends LoginFragmentBase<ViewModelType> implements GeneratedComponentManagerHolder {
  /**
   * Built on first use by componentManager(); volatile so a thread that skips the lock still sees
   * a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the two onAttach overloads, which may both run, inject only once
   * between them.
   */
  private boolean injected = false;

  /**
   * Read from the host context when the wrapper is first made; it decides whether getContext()
   * keeps returning the cached wrapper after the host context goes away.
   */
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  private void initializeComponentContext() {
    if (this.componentContext == null) {
      // Only the first host context is wrapped; later attaches reuse this wrapper, which is why
      // onAttach(Activity) checks that the activity is the same.
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check keeps later calls cheap, and the check inside the
    // lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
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
    // Before attach this returns null, as a plain fragment does; after detach it also returns null
    // unless the fix flag is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for view models the component does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ViaCashLoginFragment_GeneratedInjector) generatedComponent()).injectViaCashLoginFragment(UnsafeCasts.<ViaCashLoginFragment>unsafeCast(this));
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
    // Views inflated through this inflater get a context tied to this fragment, so they can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with an IllegalStateException if the fragment was already wrapped around a different
    // activity, since the cached wrapper would still point at the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
