/*
 * Gives a full-screen dialog for bill-capture details its own injection component and fills it
 * once as a NewRegisterCaptureBillInfoFragment. On attach it wraps the host context around the
 * fragment. inject() then casts the lazily built component to CaptureBillInfoInjector and passes
 * this dialog to it. getContext(), the inflater and the ViewModel factory all lean on that one
 * component for the dialog's life.
 */
package app.newregister.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.newregister.auxfile.capturebill.NewRegisterCaptureBillInfoFragment;

import com.dravono.bnext.ui_toolkit.overlays.BnextFullScreenDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CaptureBillInfoHiltFragment extends BnextFullScreenDialog
        implements GeneratedComponentManager {
  // Context wrapper for the fragment's component, created lazily.
  private ContextWrapper componentContext;

  // When true, getContext() keeps returning the wrapper even if super.getContext() is null.
  private boolean disableGetContextFix;

  /**
   * Null until the first componentManager() call and then fixed. volatile covers the unlocked read
   * of the double-checked lookup.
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
          // Runs under the lock only if the field is still null, so createComponentManager() is
          // called once even when threads race.
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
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
    // Returns null before attach unless disableGetContextFix is set. Afterwards it returns the wrapper
    // instead of the raw context.
    if (super.getContext() == null && !disableGetContextFix) {
      // Before the first attach, disableGetContextFix is still false because only
      // initializeComponentContext() sets it, so this null is what early callers get.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed as the delegate, so ViewModels asked for without an
    // explicit factory go through the component's factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Marked before injecting, so when both onAttach overloads run for one attach, the second
      // finds the flag set and skips.
      injected = true;
      CaptureBillInfoInjector captureBillInfoInjector = (CaptureBillInfoInjector) generatedComponent();
      captureBillInfoInjector.injectCaptureBillInfoFragment((NewRegisterCaptureBillInfoFragment)
              UnsafeCasts.unsafeCast(this));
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
    // Returns a clone bound to a wrapper tied to this dialog, so inflated views see the dialog's
    // component context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a repeat attach, the kept wrapper must lead back to the same activity. Otherwise
    // checkState throws, because componentContext is never cleared.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

}
