/*
 * Gives a BaseFragment for the bill-capture screen its own injection component and fills it once
 * as a NewRegisterCaptureBillFragment. The first attach builds a context wrapper tied to the
 * fragment. inject() then casts the lazily created component to CaptureBillInjector and hands it
 * this fragment. getContext(), the inflater and the default ViewModel factory all resolve through
 * the same component.
 */
package app.newregister.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.newregister.auxfile.capturebill.NewRegisterCaptureBillFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

public abstract class CaptureBillHiltFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
  // Context wrapper for the fragment's component, created lazily.
  private ContextWrapper componentContext;

  // When true, getContext() keeps returning the wrapper even if super.getContext() is null.
  private boolean disableGetContextFix;

  /**
   * Read without the lock on the fast path. volatile makes the assignment done inside the lock
   * visible to other threads.
   */
  private volatile FragmentComponentManager componentManagerCache;
  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The host context already exists on the first creation. getContext() returns early while it
      // is null and the flag is false, and both onAttach overloads call this only after
      // super.onAttach.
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

  protected FragmentComponentManager createComponentManager() {
    // Reached at most once per fragment, through componentManager(). A subclass override can
    // supply a different manager.
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless disableGetContextFix is set. Otherwise it always returns the
    // component wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      // The flag defaults to false until the wrapper exists, so any call made before the first
      // onAttach returns null here.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before the cast and the injector call, so a second call, such as the other onAttach
      // overload during the same attach, is a no-op.
      injected = true;
      CaptureBillInjector captureBillInjector = (CaptureBillInjector) generatedComponent();
      captureBillInjector.injectCaptureBillFragment((NewRegisterCaptureBillFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Lifecycle

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component-aware wrapper, so views inflated for this fragment
    // get the fragment's context rather than only the host's.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A re-attach is allowed only to the same activity the existing wrapper was built from. A
    // different activity makes checkState throw, because the wrapper is never rebuilt.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

}
