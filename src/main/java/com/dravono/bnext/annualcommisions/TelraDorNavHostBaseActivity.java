/*
 * Base nav-host activity with a presenter and data binding, wired into Hilt dependency injection.
 * The constructor registers a context-available callback that calls inject(). inject() takes the
 * generated component from a lazily built ActivityComponentManager and hands this activity to it.
 * The default view-model factory is routed through Hilt's activity factory.
 */
package com.dravono.bnext.annualcommisions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.bnext.architecture.views.activities.base.BaseNavHostActivity;
import com.dravono.bnext.common.di.UiStateViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TelraDorNavHostBaseActivity<PresenterType extends UiStateViewModel, BindingType extends ViewDataBinding>
    extends BaseNavHostActivity<PresenterType, BindingType> implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads; it is null until first use.
   */
  private volatile ActivityComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; the listener is registered
   * before the activity gets a context.
   */
  TelraDorNavHostBaseActivity() {
    _initHiltInternal();
  }

  // Injects the dependencies as soon as the activity has a context
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized(componentManagerLock) {
        // Second check inside the lock: another thread may have built the manager while this one
        // waited.
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /**
   * Overridable hook; componentManager() calls it at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass default factory to Hilt's activity factory, which uses it as the
    // delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The flag keeps a repeated context callback from injecting twice. The component must implement
   * TelraDorInjector, and this object must really be an TelraDorNavHostActivity,
   * or the casts throw.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TelraDorInjector)generatedComponent()).inject((TelraDorNavHostActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
