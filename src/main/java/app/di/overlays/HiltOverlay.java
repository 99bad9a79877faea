/*
 * Base for bottom sheet overlays that need Hilt field injection. Attach runs the Android base
 * first, wraps the base context once, and then asks the generated component, as an
 * OverlayInjector, to inject this instance exactly once. getContext, the inflater and the default
 * view model factory are routed through Hilt, with a component manager built on first use and
 * cached.
 */
package app.di.overlays;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * A bottom sheet base adding Hilt injection on attach. unsafeCast(this) must give a HiltOverlay, or
 * inject() throws ClassCastException.
 */
public abstract class HiltOverlay extends BnextBottomSheetDialog implements GeneratedComponentManager {
  /**
   * Built from the base context on the first attach and reused afterwards.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  private volatile FragmentComponentManager componentManagerCache;
  /**
   * The lock serializes creation only; the volatile cache lets later reads avoid it.
   */
  private final Object componentLock = new Object();
  /**
   * Never reset, so injection happens once per instance, however often it is attached.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    // Only the first call builds the wrapper, keeping it tied to the first base context.
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The inner null check stops a second thread from replacing a manager that was just created.
    if (this.componentManagerCache == null) {
      synchronized (this.componentLock) {
        if (this.componentManagerCache == null) {
          this.componentManagerCache = createComponentManager();
        }
      }
    }
    return this.componentManagerCache;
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
    // Returns null while detached, unless the flag captured at the first attach disabled this.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads can call this during one attach; the flag turns the second call into
    // a no-op.
    if (this.injected) {
      return;
    }
    this.injected = true;
    ((OverlayInjector) generatedComponent()).injectOverlay((HiltOverlay) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so the base context exists when it is wrapped.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater with a Hilt wrapper, so views inflated here are bound to this overlay.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // A repeat attach to a different activity than the one behind the existing wrapper fails with
    // IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
