/*
 * Base BaseFragment subclass that binds a Hilt fragment component and injects the instance once as
 * a RaldaVexConfirmFragment through RaldaVexConfirmInjector. Attach drives the sequence: the host
 * context is wrapped once, then injection runs through the lazily built, lock-guarded component
 * manager. Afterwards getContext returns that wrapper, and inflation and the default ViewModel
 * factory go through Hilt so lookups reach this fragment's component.
 */
package ixletra;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.ralmetec.b3x.buy.confirm.RaldaVexConfirmFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltRaldaVexConfirmFragment<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;


  /**
   * Null until componentManager first runs. Volatile so the double-checked read sees a fully
   * constructed manager.
   */
  private volatile FragmentComponentManager componentManagerCache;


  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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


  /**
   * Called at most once per instance, while holding componentLock. A subclass can override it to
   * supply its own manager.
   */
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
    // With a live host context this builds the wrapper on demand, so a call made before onAttach
    // reaches its own initialization still gets the wrapper.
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
      // Flag first, call second: an injection that throws leaves injected true, so it is not
      // retried on a later attach.
      injected = true;
      ((RaldaVexConfirmInjector) generatedComponent()).injectRaldaVexConfirmFragment((RaldaVexConfirmFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  @Override

  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override

  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedContext = componentContext;

    // The wrapper is tied to its first activity. Attaching to a different activity fails here,
    // while the same activity passes and initialization is skipped because the wrapper already
    // exists.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    initializeComponentContext();

    inject();
  }
}
