/*
 * Adds Hilt member injection to a BnextFullScreenDialog, injecting the instance as
 * OverlayFragmentBase itself through OverlayFragmentComponent. Either onAttach overload wraps the
 * base context once and then injects once, using the component from a FragmentComponentManager
 * built lazily with double-checked locking. getContext, the layout inflater and the default
 * ViewModel factory all go through Hilt, so each carries this dialog's Hilt context.
 */
package ui.overlays.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ui_toolkit.overlays.BnextFullScreenDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OverlayFragmentBase extends BnextFullScreenDialog implements GeneratedComponentManager {

  private ContextWrapper contextWrapper;
  private boolean disableGetContextFix;
  /**
   * volatile pairs with the lock in componentManager(): readers that find it non-null skip the
   * lock and still see the finished manager.
   */
  private volatile FragmentComponentManager componentManagerCache;
  private final Object componentManagerLock = new Object();
  /**
   * Guards inject(), which each onAttach overload calls; the first call sets it and later calls
   * return without touching the component.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // First call wins. The wrapper and disableGetContextFix are not rebuilt on later calls.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A stale wrapper is still returned after the base context goes away if disableGetContextFix was set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory with Hilt's fragment factory, so ViewModels requested
    // without an explicit factory are created through Hilt.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      OverlayFragmentComponent component = (OverlayFragmentComponent) generatedComponent();
      // Needs UnsafeCasts.unsafeCast(this) to yield an OverlayFragmentBase, or ClassCastException is thrown.
      OverlayFragmentBase fragment = (OverlayFragmentBase) UnsafeCasts.unsafeCast(this);
      component.injectOverlay(fragment);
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Snapshot taken before initializeComponentContext: it is null on the first attach, so
    // checkState passes; on a later attach the earlier wrapper's activity must equal the new one,
    // or the message below is raised.
    ContextWrapper wrappedActivity = contextWrapper;
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
