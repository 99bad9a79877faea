/*
 * Connects a BaseFragment on the scan screen to its own injection component and fills it once as a
 * NewRegisterNorsaVioFragment. The first attach builds a wrapper around the host context tied to
 * the fragment. inject() then casts the lazily created component to NorsaVioInjector and hands it
 * this fragment. getContext(), the layout inflater and the default ViewModel factory all use that
 * component. Nothing here resets the wrapper, the manager or the injected flag.
 */
package app.norsavio.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.norsavio.scan.NewRegisterNorsaVioFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;

/**
 * The object cast in inject() must be a NewRegisterNorsaVioFragment, or a ClassCastException is
 * thrown.
 */
public abstract class NorsaVioHiltFragment<ViewModelType extends UiStateViewModel>
        extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
  // Context wrapper for the fragment's component, created lazily.
  private ContextWrapper componentContext;

  // When true, getContext() keeps returning the wrapper even if super.getContext() is null.
  private boolean disableGetContextFix;

  /**
   * Shared across threads. volatile plus componentLock make sure one manager is built and that it
   * is seen fully constructed.
   */
  private volatile FragmentComponentManager componentManagerCache;
  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call creates the wrapper and sets disableGetContextFix. Subsequent calls change
   * nothing.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Fast path reads the volatile field without locking. Only a null result takes the lock and
   * checks again before building.
   */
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
   * Called from componentManager() at most once per fragment. A subclass override can swap in a
   * different manager.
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
    // Returns null before attach unless disableGetContextFix is set. Otherwise it returns the component
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      // Because disableGetContextFix starts false and is set only with the wrapper, every call
      // before the first onAttach returns null.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The component's factory takes over default ViewModel creation. The superclass factory is
    // handed in as its delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // A single attach can call this from both onAttach overloads. The flag is flipped first, so
    // the injector runs once.
    if (!injected) {
      injected = true;
      NorsaVioInjector norsaVioInjector = (NorsaVioInjector) generatedComponent();
      norsaVioInjector.injectNorsaVioFragment((NewRegisterNorsaVioFragment) UnsafeCasts.unsafeCast(this));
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
    // The clone keeps the original inflater's behaviour but carries a wrapper tied to this
    // fragment, so inflated views can reach its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // If the fragment was attached before, its kept wrapper must resolve to this same activity. A
    // different activity makes checkState throw IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

}
