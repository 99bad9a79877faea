/*
 * Base bottom-sheet dialog that attaches a Hilt fragment component to its lifecycle and injects
 * itself once, cast to Candidate, through the component's OverlayInjector.injectOverlay. The first
 * attach fixes a ContextWrapper around the host context, and getContext then returns it. The
 * component manager is built lazily under componentLock and cached. Inflation and the default
 * ViewModel factory are routed through Hilt, so views and view models resolve against this
 * overlay's component.
 */
package injectors;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import payments.Candidate;

public abstract class HiltBaseOverlay extends BnextBottomSheetDialog implements GeneratedComponentManager {
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  /**
   * Written once under componentLock and read without it. Volatile makes the published manager
   * visible to other threads once it is set.
   */
  private volatile FragmentComponentManager componentManagerCache;
  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call builds the wrapper and sets disableGetContextFix. Later calls do nothing.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // The fast path skips the lock once the cache is set. The repeated test inside the lock keeps
    // createComponentManager to one call per instance.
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
    // Null before attach. If the getContext() fix is disabled, the cached wrapper
    // outlives detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass's default factory in Hilt's fragment factory, built for this overlay.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Injects this instance only once, on first attach.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OverlayInjector) generatedComponent()).injectOverlay((Candidate) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);
    // Order matters. super.onAttach makes super.getContext() available, and the wrapper must exist
    // before inject reads the component. A second pass through the other onAttach overload changes
    // nothing.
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

    // A repeat attach is accepted only when the cached wrapper's activity is the same object as
    // the new one. Otherwise this fails before anything is reinitialized.
    Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");

    initializeComponentContext();
    inject();
  }
}
