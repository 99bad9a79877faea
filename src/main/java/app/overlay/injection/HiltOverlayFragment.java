/*
 * Gives a bottom-sheet dialog its own injection component and fills it once. On the first attach
 * it wraps the host context around the dialog. inject() then casts the lazily created component to
 * OverlayInjector and passes this dialog. getContext(), the inflater and the default ViewModel
 * factory all go through that component, which stays fixed for the dialog object's life.
 */
package app.overlay.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The object cast in inject() must be a HiltOverlayFragment, or a ClassCastException is thrown.
 */
public abstract class HiltOverlayFragment extends BnextBottomSheetDialog
        implements GeneratedComponentManager {
  // Context wrapper for the fragment's component, created lazily.
  private ContextWrapper componentContext;

  // When true, getContext() keeps returning the wrapper even if super.getContext() is null.
  private boolean disableGetContextFix;

  /**
   * Built lazily through double-checked locking. volatile covers the unlocked read in
   * componentManager().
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

  /**
   * The second null check inside the lock keeps two threads that both saw null from each creating
   * a manager.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless disableGetContextFix is set; after that it returns the wrapper
    // instead of the raw context.
    if (super.getContext() == null && !disableGetContextFix) {
      // The flag is only set when the wrapper is first created, so before any attach this branch
      // is taken and callers get null.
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
      // Set ahead of the injector call, so the second onAttach overload run during the same attach
      // does nothing.
      injected = true;
      OverlayInjector overlayInjector = (OverlayInjector) generatedComponent();
      // The cast target is this class itself, so the overlay injector receives the dialog as a
      // HiltOverlayFragment.
      overlayInjector.injectOverlay((HiltOverlayFragment) UnsafeCasts.unsafeCast(this));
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
    // Wraps the inflater's context with one bound to this dialog, so views it inflates see the
    // dialog's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Once a wrapper exists, attaching again to a different activity makes checkState throw,
    // because the wrapper keeps its first activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

}
