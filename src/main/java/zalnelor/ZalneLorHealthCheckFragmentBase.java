/*
 * Base for ZalneLorHealthCheckFragment that injects the concrete fragment via
 * HealthCheckFragmentInjector when attached, after wrapping the host context for its component.
 * generatedComponent and inject share one FragmentComponentManager that is built lazily under a
 * private lock. The wrapped context is returned by getContext and a similar wrapper is applied to
 * the inflater, while view models are resolved through Hilt's fragment factory.
 */
package zalnelor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.fragments.base.BaseFragment;
import com.dravono.bnext.common.di.UiStateViewModel;
import com.dravono.bnext.zalnelor.healthcheck.ZalneLorHealthCheckFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base fragment that wraps its context for the dependency component and injects
 * {@link ZalneLorHealthCheckFragment} once attached.
 */
public abstract class ZalneLorHealthCheckFragmentBase<ViewModelType extends UiStateViewModel>
    extends BaseFragment<ViewModelType> implements GeneratedComponentManager {
  /**
   * Stays bound to the first host context it was built from; initializeComponentContext never
   * rebuilds it.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager cachedComponentManager;

  /**
   * Private lock object, so outside code synchronizing on the fragment cannot block manager
   * creation.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injection runs; repeated attach callbacks and a failed first injection both
   * skip later injection.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Unlocked fast path once the manager exists; the lock is taken only while it is still null.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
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
    // Returns null only before any wrapper exists; once disableGetContextFix is set, the cached
    // wrapper is returned even if the host context is gone.
    if (super.getContext() == null && !disableGetContextFix) {
      // Returned when the host context is null and the flag is false, regardless of any cached
      // wrapper.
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
    // The component is cast to HealthCheckFragmentInjector and this fragment to
    // ZalneLorHealthCheckFragment; a mismatch throws ClassCastException.
    if (!injected) {
      injected = true;
      ((HealthCheckFragmentInjector) generatedComponent())
          .injectHealthCheckFragment(
              (ZalneLorHealthCheckFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    // Superclass attach runs before the activity check; on a first attach the wrapper is null, so
    // the check cannot fail.
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }
}
