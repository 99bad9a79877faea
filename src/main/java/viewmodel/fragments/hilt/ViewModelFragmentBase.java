/*
 * Adds Hilt injection to a BaseFragment subclass; inject() treats the instance as a
 * WalletCheckFragment and passes it to ViewModelFragmentComponent. Each onAttach overload builds
 * the context wrapper when it is first needed and then injects, with the injected flag limiting
 * this to one pass. The component comes from a FragmentComponentManager created once under
 * double-checked locking. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * all return Hilt-wrapped versions of what the superclass provides.
 */
package viewmodel.fragments.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ViewModelFragmentBase<ViewModelType extends UiStateViewModel> extends BaseFragment<ViewModelType> implements GeneratedComponentManager {

  private ContextWrapper contextWrapper;
  private boolean disableGetContextFix;
  /**
   * volatile so the unlocked null check in componentManager() never observes a partly constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManagerCache;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  private void initializeComponentContext() {
    // Built once. Later base contexts and disableGetContextFix values are ignored.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Creates the component manager once, guarded by double-checked locking.
  public final FragmentComponentManager componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentManagerLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  /**
   * Reached from componentManager() only inside its synchronized block after a second null check,
   * so that path calls it at most once per instance.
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
    // Null only while no base context exists and disableGetContextFix is false.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    // If an earlier wrapper set disableGetContextFix, this returns that wrapper even after the
    // base context has become null.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the injection call, so the second onAttach overload or a repeated attach does
      // not inject a second time.
      injected = true;
      ViewModelFragmentComponent component = (ViewModelFragmentComponent) generatedComponent();
      // Any instance that UnsafeCasts.unsafeCast(this) does not resolve to a WalletCheckFragment fails this cast.
      WalletCheckFragment fragment = (WalletCheckFragment) UnsafeCasts.unsafeCast(this);
      component.injectViewModelFragment(fragment);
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
    // A new wrapper is made per call around the inflater itself, so inflated views carry this
    // fragment's Hilt context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Compared with the wrapper from any earlier attach before that wrapper could be built: the
    // first attach passes, and a different activity on reattach makes checkState fail.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
