/*
 * Gives a dialog-based fragment Hilt field injection. On attach it wraps the host context together
 * with the fragment, lazily builds one component manager, and injects itself once through the
 * generated component cast to FragmentInjector. getContext and onGetLayoutInflater hand out the
 * wrapped context, so lookups and inflated views see this fragment, and the default view-model
 * factory is routed through Hilt. The wrapper, the injected flag and the manager are each built at
 * most once per instance and never cleared, so the instance stays tied to one activity.
 */
package com.dravono.bnext.architecture.views.fragments.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ui_toolkit.overlays.BnextMarginDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends BnextMarginDialog implements GeneratedComponentManagerHolder {

  /**
   * Built on first attach and kept for the instance's life; the attach check compares any later
   * host against the activity inside it.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager manager;
  private final Object componentLock = new Object();
  private boolean disableGetContextFix;
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked under componentLock with a volatile field, so createComponentManager runs
    // once even if two threads race.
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
      // disableGetContextFix is only set once the wrapper exists, so before the first attach this path
      // always returns null.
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
      // The flag is set before injecting, so the pair of onAttach callbacks injects only once.
      injected = true;
      ((FragmentInjector) generatedComponent())
          .inject((HiltBaseFragment) UnsafeCasts.unsafeCast(this));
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
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if a wrapper already exists for a different activity, meaning
    // the fragment was reattached elsewhere.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

}
